/*
 * Tests the car choice against the test server, whose first three cars, as these tests expect, are
 * in bounds, out of bounds and without sizes. choose opens the list and taps a row, tip waits for
 * the box size dialog, and startedTiepiece takes the next activity started from the application.
 */
package com.example.yunmeibao.yunmeibao.home

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.yunmeibao.yunmeibao.AppTest
import com.example.yunmeibao.yunmeibao.R
import com.example.yunmeibao.yunmeibao.car.activity.TiepieceActivity
import com.example.yunmeibao.yunmeibao.home.activity.AppointmentUnloadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AppointmentUnloadingActivityTest : AppTest() {
    private val activity = Robolectric.buildActivity(AppointmentUnloadingActivity::class.java).setup().get()
    private val carNumber get() = activity.findViewById<TextView>(R.id.tv_choose_carnum).text.toString()

    /** Opens the car list and taps the row of the car at position. */
    private fun choose(position: Int) {
        activity.findViewById<TextView>(R.id.tv_choose_carnum).performClick()
        // The list arrives from a worker thread, so the dialog shows only after the main looper is
        // pumped.
        idleUntil { activity.carNumDialog!!.isShowing }
        tap(position)
    }

    private fun tap(position: Int) {
        val list = activity.carNumDialog!!.findViewById<RecyclerView>(R.id.rv_carnum)
        // Measuring and laying out with fixed sizes makes the RecyclerView bind its rows;
        // otherwise findViewHolderForAdapterPosition gives null and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun tip(previous: Dialog? = null): Dialog {
        // The tip is the newest dialog that is neither the car list nor the previous tip, so a
        // second tap waits for a fresh dialog.
        idleUntil { ShadowDialog.getLatestDialog().let { it !== activity.carNumDialog && it !== previous } }
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * nextStartedActivity removes the intent it returns, so each call gives the next start or
     * null.
     */
    private fun startedTiepiece() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun cancelChoosesACarWhoseSizesAreInBounds() {
        choose(0)
        val tip = tip()
        assertEquals("晋A12345", tip.text(R.id.tv_title))
        assertEquals("1.2,2.5", tip.text(R.id.tv_tiepiece))
        assertEquals("厢长：9.6m", tip.text(R.id.tv_length))
        assertEquals("底板高：1.2m", tip.text(R.id.tv_height))
        // Cancel on a car within bounds chooses it: number and mobile are set, the list closes and
        // no form starts.
        tip.findViewById<TextView>(R.id.tv_text_cancle).performClick()
        assertEquals("晋A12345", carNumber)
        assertEquals("13812345678", activity.mobile)
        assertFalse(activity.carNumDialog!!.isShowing)
        assertNull(startedTiepiece())
    }

    @Test
    fun aCarOutOfBoundsGoesToTheBoxSizeForm() {
        choose(1)
        val first = tip()
        first.findViewById<TextView>(R.id.tv_text_cancle).performClick()
        // Cancel on car 1 fails the length bound (14 against max 13), so the form starts with the
        // sizes, the bounds, checkRangeFlag 1 and from, and no car is chosen.
        assertEquals("厢长应在4-13米范围内，请修改后重试", ShadowToast.getTextOfLatestToast())
        val checked = startedTiepiece()
        assertEquals(TiepieceActivity::class.java.name, checked.component!!.className)
        assertEquals("晋B54321", checked.getStringExtra("platNum"))
        assertEquals("14", checked.getStringExtra("length"))
        assertEquals("13", checked.getStringExtra("maxBoxLong"))
        assertEquals("1", checked.getStringExtra("checkRangeFlag"))
        assertEquals("appointmentUnloadingActivity", checked.getStringExtra("from"))
        assertEquals("", carNumber)

        tap(1)
        // Sure opens the form for editing, without checkRangeFlag.
        tip(first).findViewById<TextView>(R.id.tv_text_sure).performClick()
        val edited = startedTiepiece()
        assertEquals("1.5,3", edited.getStringExtra("tiepiece"))
        assertNull(edited.getStringExtra("checkRangeFlag"))
        assertEquals("", carNumber)
    }

    @Test
    fun aCarTheServerRefusesIsChosenAtOnce() {
        choose(2)
        idleUntil { carNumber == "晋C11111" }
        // A refused car shows no tip: the latest dialog is still the car list, now closed.
        assertSame(activity.carNumDialog, ShadowDialog.getLatestDialog())
        assertFalse(activity.carNumDialog!!.isShowing)
        assertEquals("王五", activity.drivername)
    }
}
