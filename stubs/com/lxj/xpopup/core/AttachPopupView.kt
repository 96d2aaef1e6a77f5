// Stand-in for XPopup's AttachPopupView, which no reachable registry serves.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

/** A popup over the activity: its layout no higher than getMaxHeight(); dismiss() takes it away. */
abstract class AttachPopupView(context: Context) : FrameLayout(context) {
    protected abstract fun getImplLayoutId(): Int
    protected open fun getMaxHeight(): Int = 0
    protected open fun initPopupContent() {}

    fun show() {
        LayoutInflater.from(context).inflate(getImplLayoutId(), this)
        (context as Activity).findViewById<ViewGroup>(android.R.id.content)
            .addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        initPopupContent()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val max = getMaxHeight()
        val height = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec,
            if (max > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || height > max))
                MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) else heightMeasureSpec)
    }

    /**
     * Removes the view at once, whereas XPopup's dismiss first plays a closing animation and
     * removes the popup after it.
     */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
