// Stand-in for the base library com.mtjsoft.www.kotlinmvputils, which no reachable registry serves.
package com.mtjsoft.www.kotlinmvputils.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.mtjsoft.www.kotlinmvputils.weight.BaseTitleView

/** Shows layoutResId() below a base top bar, creates the view model, then initView() and initData(). */
abstract class BaseActivity<VM : BaseViewModel> : Activity() {
    lateinit var mContext: Context
    private var viewModel: VM? = null
    private lateinit var baseTopLayout: FrameLayout
    val mHandler = Handler(Looper.getMainLooper()) { processHandlerMsg(it); true }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        baseTopLayout = FrameLayout(this)
        baseTopLayout.addView(BaseTitleView(this).apply { setTitle(title.toString()); setOnBack() })
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(baseTopLayout)
        layoutInflater.inflate(layoutResId(), root)
        setContentView(root)
        viewModel = providerVMClass()?.newInstance()
        initView()
        initData()
    }

    fun getViewModel(): VM = viewModel!!

    fun removeAllBaseTopLayout() = baseTopLayout.removeAllViews()

    abstract fun providerVMClass(): Class<VM>?
    abstract fun layoutResId(): Int
    abstract fun processHandlerMsg(msg: Message)
    abstract fun initView()
    abstract fun initData()
}
