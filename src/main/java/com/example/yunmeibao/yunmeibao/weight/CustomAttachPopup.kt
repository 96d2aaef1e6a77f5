/*
 * Attached popup that shows the item_selected layout, limits its height to 400 and closes when its
 * cancel view is tapped.
 */
package com.example.yunmeibao.yunmeibao.weight

import android.content.Context
import android.widget.TextView
import com.example.yunmeibao.yunmeibao.R
import com.lxj.xpopup.core.AttachPopupView

/**
 * 自定义对话框
 */
class CustomAttachPopup(context: Context) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.item_selected
    }

    override fun getMaxHeight(): Int {
        return 400
    }

    override fun initPopupContent() {
        // The item_selected layout must contain a TextView with id cancel, otherwise this lookup
        // returns null and the call throws.
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }

}
