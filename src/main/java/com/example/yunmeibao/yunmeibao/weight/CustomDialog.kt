package com.example.yunmeibao.yunmeibao.weight

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * A dialog showing layout; views are the views of ids, in their order, and a click on any of them
 * goes to the OnCustomDialogItemClickListener. animation is a window animation style (0 for none),
 * fullWidth stretches the window across the screen, cancelable lets back and outside taps close it,
 * and gravity places the window.
 */
class CustomDialog(context: Context, layout: Int, ids: IntArray, animation: Int, fullWidth: Boolean,
                   cancelable: Boolean, gravity: Int) : Dialog(context) {
    val views: List<View>
    private var listener: OnCustomDialogItemClickListener? = null

    init {
        setContentView(layout)
        setCancelable(cancelable)
        window!!.setGravity(gravity)
        if (animation != 0) window!!.setWindowAnimations(animation)
        if (fullWidth) window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        views = ids.map { findViewById<View>(it) }
        views.forEach { view -> view.setOnClickListener { listener?.OnCustomDialogItemClick(this, it) } }
    }

    fun setOnDialogItemClickListener(listener: OnCustomDialogItemClickListener) {
        this.listener = listener
    }

    interface OnCustomDialogItemClickListener {
        fun OnCustomDialogItemClick(dialog: CustomDialog, v: View)
    }
}
