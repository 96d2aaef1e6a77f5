/*
 * Tests the order detail screen: open builds a PopSourceData with one Temp row and starts
 * SourceOwnerDetailActivity with it as the sourceData extra; the tests then read texts and row
 * visibility by type and status.
 */
package com.example.yunmeibao.yunmeibao.message

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.yunmeibao.yunmeibao.AppTest
import com.example.yunmeibao.yunmeibao.R
import com.example.yunmeibao.yunmeibao.home.moudel.PopSourceData
import com.example.yunmeibao.yunmeibao.message.activity.SourceOwnerDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SourceOwnerDetailActivityTest : AppTest() {
    private fun open(type: String, status: String, yijiesuan: String?): SourceOwnerDetailActivity {
        val data = PopSourceData().apply {
            orderNum = "D001"; orderDistance = "120"; this.status = status; this.type = type
            shipper = "张三"; shipperMobile = "13812345678"; publisher = "李四"; publisherMobile = "13987654321"
            tempList.add(PopSourceData.Temp().apply { allCount = "9"; this.yijiesuan = yijiesuan })
        }
        return Robolectric.buildActivity(SourceOwnerDetailActivity::class.java,
            Intent().putExtra("sourceData", data)).setup().get()
    }

    private fun SourceOwnerDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun typeOneShowsTheShipperAndHidesTheRows() {
        // Type 1, status 1: the shipper is shown, an empty yijiesuan shows as 0, ll_1 and ll_2 are
        // invisible and ll_3 is gone.
        val activity = open("1", "1", "")
        assertEquals("D001", activity.text(R.id.tv_orderNum))
        // orderDistance "120" is shown with km appended.
        assertEquals("120km", activity.text(R.id.tv_distance))
        assertEquals("进行中", activity.text(R.id.tv_status))
        // Name and phone are joined by five spaces.
        assertEquals("张三     13812345678", activity.text(R.id.tv_namephone))
        assertEquals("0", activity.text(R.id.tv_yjd))
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.ll_1).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.ll_2).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_3).visibility)
        // A non-empty yijiesuan is shown as given.
        assertEquals("5", open("1", "1", "5").text(R.id.tv_yjd))
    }

    @Test
    fun anotherTypeShowsThePublisher() {
        // Type 2, status 2: the publisher is shown, and tv_yjd takes allCount 9, not yijiesuan 5.
        val activity = open("2", "2", "5")
        assertEquals("李四     13987654321", activity.text(R.id.tv_namephone))
        assertEquals("已完成", activity.text(R.id.tv_status))
        assertEquals("9", activity.text(R.id.tv_yjd))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_3).visibility)
        // /UI/SourceManagerOwnerActivity belongs to the larger program: the router finds no route.
        activity.findViewById<View>(R.id.tv_checkdetail).performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
