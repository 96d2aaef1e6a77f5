/*
 * Fills the box size form from intent extras in initData and hands the submit click to a
 * TiepieceClickListener that holds this activity.
 */
package com.example.yunmeibao.yunmeibao.car.activity

import android.os.Message
import android.view.View
import android.widget.EditText
import com.example.yunmeibao.yunmeibao.R
import com.example.yunmeibao.yunmeibao.car.viewmoudel.TiepieceViewMoudel
import com.mtjsoft.www.kotlinmvputils.base.BaseActivity

/** The box size form: positions et_one to et_six and the four sizes, started from the extras. */
class TiepieceActivity : BaseActivity<TiepieceViewMoudel>() {
    override fun providerVMClass() = TiepieceViewMoudel::class.java

    override fun layoutResId() = R.layout.activity_tiepiece

    override fun processHandlerMsg(msg: Message) {
    }

    override fun initView() {
        findViewById<View>(R.id.tv_submit).setOnClickListener(TiepieceClickListener(this))
    }

    override fun initData() {
        val positions = intArrayOf(R.id.et_one, R.id.et_two, R.id.et_three, R.id.et_four, R.id.et_five, R.id.et_six)
        // The comma list spreads over the six position fields in order: "1.2,2.5" fills et_one and
        // et_two and leaves the rest as they are; take stops a seventh part from indexing past
        // positions, and a missing extra fills nothing.
        intent.getStringExtra("tiepiece")?.split(",")?.take(positions.size)?.forEachIndexed { index, s ->
            findViewById<EditText>(positions[index]).setText(s)
        }
        // A missing extra gives null, which the EditText shows as empty text.
        findViewById<EditText>(R.id.et_length).setText(intent.getStringExtra("length"))
        findViewById<EditText>(R.id.et_width).setText(intent.getStringExtra("width"))
        findViewById<EditText>(R.id.et_height).setText(intent.getStringExtra("height"))
        findViewById<EditText>(R.id.et_bottom_height).setText(intent.getStringExtra("boxheight"))
    }
}
