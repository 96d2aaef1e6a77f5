// Stand-in for the base library com.mtjsoft.www.kotlinmvputils, which no reachable registry serves.
package com.mtjsoft.www.kotlinmvputils.weight

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A title bar: a back button and the title. */
class BaseTitleView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val back = TextView(context).apply { text = "返回"; setPadding(24, 24, 24, 24) }
    private val title = TextView(context).apply { setPadding(24, 24, 24, 24) }

    init {
        addView(back)
        addView(title)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    /** The back button closes the screen. */
    fun setOnBack() = back.setOnClickListener { (context as Activity).finish() }
}
