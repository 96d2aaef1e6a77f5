/*
 * Handles the vehicle-info lookup result for one row of the activity's carNumAdapter, identified
 * by position. On success it shows a tip dialog with the returned body dimensions, and the two
 * dialog buttons lead to different outcomes. Cancel checks the dimensions against the returned
 * ranges when checkRangeFlag is "1". If any dimension is out of range it routes to
 * /UI/TiepieceActivity; otherwise it writes the row's mobile, driver name and number into the
 * activity and closes carNumDialog. On error the row is applied to the activity without showing
 * any dialog.
 */
package com.example.yunmeibao.yunmeibao.home.activity

import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.example.yunmeibao.yunmeibao.R
import com.example.yunmeibao.yunmeibao.comm.moudel.PopVehicleInfoWindowsMoudel
import com.example.yunmeibao.yunmeibao.utils.Utils
import com.example.yunmeibao.yunmeibao.weight.CustomDialog
import com.mtjsoft.www.kotlinmvputils.imp.AndCallBackImp

/**
 * position indexes activity.carNumAdapter.data and is read again on every click, so the adapter's
 * list must still hold that row when the callbacks and the dialog buttons run, or the lookup
 * throws IndexOutOfBoundsException.
 */
class CheckCarnumCallback(val activity: AppointmentUnloadingActivity, val position: Int) :
    AndCallBackImp<PopVehicleInfoWindowsMoudel> {
    override fun onSuccess(data: PopVehicleInfoWindowsMoudel) {
        val customDialog =
            CustomDialog(
                activity.mContext, R.layout.dialog_custom_tip,
                intArrayOf(
                    R.id.tv_title, R.id.tv_tiepiece, R.id.tv_length,
                    R.id.tv_width, R.id.tv_boxheight,
                    R.id.tv_height, R.id.tv_message, R.id.tv_text_cancle, R.id.tv_text_sure
                ),
                0, false, true,
                Gravity.CENTER
            )
        customDialog.show()
        // views is read by index in the same order as the id array passed above, so index 0 is
        // tv_title and index 6 is tv_message; reordering that array without changing these indices
        // breaks the casts or fills the wrong fields.
        val textViews = customDialog.views
        val tv_title = textViews[0] as TextView
        val tv_tiepiece = textViews[1] as TextView
        val tv_length = textViews[2] as TextView
        val tv_width = textViews[3] as TextView
        val tv_boxheight = textViews[4] as TextView
        val tv_height = textViews[5] as TextView
        // The title shows the plate from the adapter row, not from the lookup result.
        tv_title.setText(
            activity.carNumAdapter.data[position].divernumber
        )
        tv_tiepiece.setText(data.data.tiepiece)
        tv_length.setText("厢长：" + data.data.length + "m")
        tv_width.setText("厢宽：" + data.data.width + "m")
        tv_boxheight.setText("厢高：" + data.data.boxheight + "m")
        tv_height.setText("底板高：" + data.data.height + "m")

        val tv_message = textViews[6] as TextView
        tv_message.setText(Html.fromHtml("<font color=\"#ff0000\">如更换/改装车厢，需厂家确认后再扫码登记。</font>"))
        customDialog.setOnDialogItemClickListener(object :
            CustomDialog.OnCustomDialogItemClickListener {
            override fun OnCustomDialogItemClick(dialog: CustomDialog, v: View) {
                // Only the cancel and sure ids are handled; a click on any other registered view
                // does nothing.
                when (v.id) {
                    R.id.tv_text_cancle -> {
                        //取消弹框
                        dialog.dismiss()
                        // 检查车厢尺寸是否在允许范围内
                        var outOfRange = false
                        try {
                            // Any flag value other than "1" skips validation, and the selection is
                            // applied directly.
                            if (data.data.checkRangeFlag == "1") {
                                // Every dimension is checked even after one fails, so each failing
                                // one shows its own toast and outOfRange records that any failed.
                                if (data.data.length.toDouble() < data.data.minBoxLong.toDouble() || data.data.length.toDouble() > data.data.maxBoxLong.toDouble()) {
                                    outOfRange = true
                                    Utils.ToastNewLong("厢长应在" + data.data.minBoxLong + "-" + data.data.maxBoxLong + "米范围内，请修改后重试")
                                }
                                if (data.data.width.toDouble() < data.data.minBoxWidth.toDouble() || data.data.width.toDouble() > data.data.maxBoxWidth.toDouble()) {
                                    Utils.ToastNewLong("厢宽应在" + data.data.minBoxWidth + "-" + data.data.maxBoxWidth + "米范围内，请修改后重试")
                                    outOfRange = true
                                }
                                if (data.data.boxheight.toDouble() < data.data.minBoxHeight.toDouble() || data.data.boxheight.toDouble() > data.data.maxBoxHeight.toDouble()) {
                                    Utils.ToastNewLong("厢高应在" + data.data.minBoxHeight + "-" + data.data.maxBoxHeight + "米范围内，请修改后重试")
                                    outOfRange = true
                                }
                                if (data.data.height.toDouble() < data.data.minBottomBoardHeight.toDouble() || data.data.height.toDouble() > data.data.maxBottomBoardHeight.toDouble()) {
                                    Utils.ToastNewLong("底板高应在" + data.data.minBottomBoardHeight + "-" + data.data.maxBottomBoardHeight + "米范围内，请修改后重试")
                                    outOfRange = true
                                }
                                // The comma list is trimmed and empty entries are dropped, so
                                // "1.2, 3.4,," yields ["1.2", "3.4"] and a trailing comma does not
                                // cause a parse failure.
                                val tiepiece =
                                    data.data.tiepiece.split(",").map { it.trim() }.filter { it.length > 0 }
                                // Each entry is checked against the same bounds, so two bad
                                // entries show the same toast twice.
                                tiepiece.forEach { s ->
                                    if (s.toDouble() < data.data.minTiepiece.toDouble() || s.toDouble() > data.data.maxTiepiece.toDouble()) {
                                        Utils.ToastNewLong("拉筋位置应在" + data.data.minTiepiece + "-" + data.data.maxTiepiece + "米范围内，请修改后重试")
                                        outOfRange = true
                                    }
                                }
                                // All the ranges and checkRangeFlag are forwarded along with the
                                // measured values, so the next screen receives the same data used
                                // for the check here.
                                if (outOfRange) {
                                    ARouter.getInstance().build("/UI/TiepieceActivity")
                                        .withString("from", activity.appointmentUnloadingActivity)
                                        .withString("platNum", activity.carNumAdapter.data[position].divernumber)
                                        .withString("tiepiece", data.data.tiepiece)
                                        .withString("boxheight", data.data.boxheight)
                                        .withString("height", data.data.height)
                                        .withString("length", data.data.length)
                                        .withString("width", data.data.width)
                                        .withString("checkRangeFlag", data.data.checkRangeFlag)
                                        .withString("minBoxLong", data.data.minBoxLong)
                                        .withString("maxBoxLong", data.data.maxBoxLong)
                                        .withString("minBoxWidth", data.data.minBoxWidth)
                                        .withString("maxBoxWidth", data.data.maxBoxWidth)
                                        .withString("minBoxHeight", data.data.minBoxHeight)
                                        .withString("maxBoxHeight", data.data.maxBoxHeight)
                                        .withString("minBottomBoardHeight", data.data.minBottomBoardHeight)
                                        .withString("maxBottomBoardHeight", data.data.maxBottomBoardHeight)
                                        .withString("minTiepiece", data.data.minTiepiece)
                                        .withString("maxTiepiece", data.data.maxTiepiece)
                                        .navigation()
                                    // Returning here leaves mobile, drivername and the
                                    // chosen-plate text unchanged and keeps carNumDialog open, so
                                    // the row is not selected until it passes the check.
                                    return
                                }
                            }
                        } catch (e: Exception) {

                        }
                        // The same adapter row supplies mobile, driver name and plate, so the
                        // activity's fields stay consistent with what tv_choose_carnum shows.
                        activity.mobile =
                            activity.carNumAdapter.data[position].mobile
                        activity.drivername =
                            activity.carNumAdapter.data[position].divername
                        activity.findViewById<TextView>(R.id.tv_choose_carnum)
                            .setText(activity.carNumAdapter.data[position].divernumber)
                        // carNumDialog is force-unwrapped, so it must have been created before
                        // this callback runs; the isShowing check avoids dismissing a dialog that
                        // is already closed.
                        if (activity.carNumDialog!!.isShowing) {
                            activity.carNumDialog!!
                                .dismiss()
                        }

                    }
                    R.id.tv_text_sure -> {
                        //确定弹框
                        dialog.dismiss()
                        // This path does not validate and does not apply the selection to the
                        // activity. It forwards only the plate and the measured values, without
                        // checkRangeFlag or any range bounds.
                        ARouter.getInstance().build("/UI/TiepieceActivity")
                            .withString("from", activity.appointmentUnloadingActivity)
                            .withString("platNum", activity.carNumAdapter.data[position].divernumber)
                            .withString("tiepiece", data.data.tiepiece)
                            .withString("boxheight", data.data.boxheight)
                            .withString("height", data.data.height)
                            .withString("length", data.data.length)
                            .withString("width", data.data.width)
                            .navigation()
                    }

                }
            }
        })
    }

    /**
     * The error payload is not read; a failed lookup still selects the row, in the same way as the
     * in-range cancel path.
     */
    override fun onError(data: PopVehicleInfoWindowsMoudel) {
        activity.mobile =
            activity.carNumAdapter.data[position].mobile
        activity.drivername =
            activity.carNumAdapter.data[position].divername
        activity.findViewById<TextView>(R.id.tv_choose_carnum)
            .setText(activity.carNumAdapter.data[position].divernumber)
        if (activity.carNumDialog!!.isShowing) {
            activity.carNumDialog!!
                .dismiss()
        }

    }
}
