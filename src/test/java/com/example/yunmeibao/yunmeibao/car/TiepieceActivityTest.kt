/*
 * Tests the box size form in two modes. With no "from" extra, a submit hands the joined positions
 * and sizes back as the activity result; with from set to appointmentUnloadingActivity, it checks
 * each entry against the bound extras and posts valid sizes to the test server. open runs setup,
 * so initData has read the extras; fill types into fields and submit clicks tv_submit.
 */
package com.example.yunmeibao.yunmeibao.car

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.widget.EditText
import com.example.yunmeibao.yunmeibao.AppTest
import com.example.yunmeibao.yunmeibao.R
import com.example.yunmeibao.yunmeibao.car.activity.TiepieceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class TiepieceActivityTest : AppTest() {
    private fun open(intent: Intent) = Robolectric.buildActivity(TiepieceActivity::class.java, intent).setup().get()

    private fun TiepieceActivity.fill(vararg fields: Pair<Int, String>) =
        fields.forEach { findViewById<EditText>(it.first).setText(it.second) }

    private fun TiepieceActivity.submit() = findViewById<android.view.View>(R.id.tv_submit).performClick()

    /**
     * Values for the four size fields, enough to pass the missing-field checks.
     */
    private val sizes = arrayOf(R.id.et_length to "9.6", R.id.et_width to "2.4", R.id.et_height to "1.2", R.id.et_bottom_height to "2.2")

    @Test
    fun resultModeHandsTheJoinedPositionsAndSizesBack() {
        val activity = open(Intent())
        // et_two stays blank, so the joined positions skip it: "1.2" and "2.5" give "1.2,2.5".
        activity.fill(R.id.et_one to "1.2", R.id.et_three to "2.5", *sizes)
        activity.submit()
        val result = shadowOf(activity).resultIntent
        assertEquals(RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("1.2,2.5", result.getStringExtra("tiepiece"))
        assertEquals("9.6", result.getStringExtra("length"))
        assertEquals("2.2", result.getStringExtra("boxheight"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun submitModeChecksTheBoundsThenSendsTheSizesToTheServer() {
        val intent = Intent().putExtra("from", "appointmentUnloadingActivity").putExtra("platNum", "晋A12345")
            .putExtra("tiepiece", "1.2,2.5").putExtra("length", "14").putExtra("width", "2.4")
            .putExtra("height", "1.2").putExtra("boxheight", "2.2").putExtra("checkRangeFlag", "1")
        listOf("minBoxLong" to "4", "maxBoxLong" to "13", "minBoxWidth" to "2", "maxBoxWidth" to "2.6",
            "minBoxHeight" to "1", "maxBoxHeight" to "3", "minBottomBoardHeight" to "0.8",
            "maxBottomBoardHeight" to "1.6", "minTiepiece" to "0.5", "maxTiepiece" to "12")
            .forEach { intent.putExtra(it.first, it.second) }
        val activity = open(intent)
        assertEquals("2.5", activity.findViewById<EditText>(R.id.et_two).text.toString())
        // Length 14 from the extras exceeds maxBoxLong 13, so the first submit is refused with the
        // length toast.
        activity.submit()
        assertEquals("厢长应在4-13米范围内，请修改后重试", ShadowToast.getTextOfLatestToast())
        // Length 10 now passes, and "." in et_two is no number, so the position bound is reported
        // next.
        activity.fill(R.id.et_length to "10", R.id.et_two to ".")
        activity.submit()
        assertEquals("拉筋位置应在0.5-12米范围内，请修改后重试", ShadowToast.getTextOfLatestToast())
        // An unparsable length is reported as out of its range, not as missing.
        activity.fill(R.id.et_length to ".")
        activity.submit()
        assertEquals("厢长应在4-13米范围内，请修改后重试", ShadowToast.getTextOfLatestToast())
        // 13 exceeds maxTiepiece 12.
        activity.fill(R.id.et_length to "10", R.id.et_two to "13")
        activity.submit()
        assertEquals("拉筋位置应在0.5-12米范围内，请修改后重试", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.fill(R.id.et_two to "3")
        activity.submit()
        // The server answer comes back on a worker thread and is posted to the main looper, so the
        // looper is pumped until the form closes.
        idleUntil { activity.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // The stored positions are "1.2,3": the edited et_two replaced 2.5.
        assertEquals(mapOf("tiepiece" to "1.2,3", "length" to "10"),
            server.cars["晋A12345"]!!.filterKeys { it == "tiepiece" || it == "length" })
    }

    @Test
    fun theFormReportsTheFirstMissingField() {
        val activity = open(Intent())
        activity.submit()
        // Positions are checked before sizes; one filled position (et_four) moves the message on
        // to the length.
        assertEquals("请先填写拉筋位置", ShadowToast.getTextOfLatestToast())
        activity.fill(R.id.et_four to "2")
        activity.submit()
        assertEquals("请先填写厢长", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
