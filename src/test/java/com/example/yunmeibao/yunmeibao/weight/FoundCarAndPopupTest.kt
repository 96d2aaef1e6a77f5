/*
 * Tests FoundCarAdapter rows and CustomAttachPopup on a plain Activity, which hosts both the
 * RecyclerView and the popup.
 */
package com.example.yunmeibao.yunmeibao.weight

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.yunmeibao.yunmeibao.AppTest
import com.example.yunmeibao.yunmeibao.R
import com.example.yunmeibao.yunmeibao.home.moudel.FoundCarAdapter
import com.example.yunmeibao.yunmeibao.home.moudel.FoundCarData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

class FoundCarAndPopupTest : AppTest() {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun foundCarRowsMaskTheMobileOnlyForStatusZero() {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = FoundCarAdapter().apply {
            setList(listOf(FoundCarData("晋A12345", "3", "半挂", "张三", "13812345678", "0"),
                FoundCarData("晋B54321", "1", "厢式", "李四", "13812345678", "1")))
        }
        // Layout with fixed sizes binds the rows so their view holders can be found.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
        // Status "0" masks the four middle digits, 13812345678 to 138****5678, and hides the
        // vehicle type; status "1" shows both as given.
        assertEquals("138****5678", row(0).text(R.id.mobile))
        assertEquals("预约总次数：3次", row(0).text(R.id.count))
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.vehicletype).visibility)
        assertEquals("13812345678", row(1).text(R.id.mobile))
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.vehicletype).visibility)
    }

    @Test
    fun attachPopupShowsItsLayoutAndCancelDismissesIt() {
        val popup = CustomAttachPopup(activity)
        popup.show()
        assertNotNull(activity.findViewById<View>(R.id.cancel))
        activity.findViewById<View>(R.id.cancel).performClick()
        // dismiss takes the popup out of the content view, so it has no parent and its cancel view
        // is gone from the activity.
        assertNull(popup.parent)
        assertNull(activity.findViewById<View>(R.id.cancel))
    }
}
