package com.example.yunmeibao.yunmeibao

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.mtjsoft.www.kotlinmvputils.base.BaseViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** Each test runs the app with the server stand-in on a free localhost port. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server = StandInServer().also { BaseViewModel.serverUrl = it.url }

    @After
    fun tearDown() {
        server.stop()
        ARouter.getInstance().destroy()
    }

    /** Runs the main looper until the server's answer has been handled. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }
}
