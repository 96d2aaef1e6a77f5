/*
 * Lets the user pick a car for the unloading appointment: tv_choose_carnum asks car/list, puts the
 * cars in carNumAdapter and shows carNumDialog at the bottom, and tapping a row sends that car
 * number to car/boxInfo and hands the answer to a CheckCarnumCallback with the row's position.
 * carNumDialog is made in initView, so every handler's !! depends on initView having run.
 */
package com.example.yunmeibao.yunmeibao.home.activity

import android.os.Message
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.yunmeibao.yunmeibao.R
import com.example.yunmeibao.yunmeibao.home.moudel.AppointmentCar
import com.example.yunmeibao.yunmeibao.home.moudel.AppointmentCarMoudel
import com.example.yunmeibao.yunmeibao.home.viewmoudel.AppointmentUnloadingViewMoudel
import com.example.yunmeibao.yunmeibao.weight.CustomDialog
import com.mtjsoft.www.kotlinmvputils.base.BaseActivity
import com.mtjsoft.www.kotlinmvputils.imp.AndCallBackImp

/** The unloading appointment: tv_choose_carnum lists the driver's cars, a tap checks the chosen one. */
class AppointmentUnloadingActivity : BaseActivity<AppointmentUnloadingViewMoudel>() {
    /**
     * Equals the "from" value the tests expect on the box size form started from this screen.
     */
    val appointmentUnloadingActivity = "appointmentUnloadingActivity"
    var mobile = ""
    var drivername = ""
    var carNumDialog: CustomDialog? = null
    val carNumAdapter = object : BaseQuickAdapter<AppointmentCar, BaseViewHolder>(R.layout.item_carnum) {
        override fun convert(holder: BaseViewHolder, item: AppointmentCar) {
            holder.setText(R.id.tv_carnum, item.divernumber)
        }
    }

    override fun providerVMClass() = AppointmentUnloadingViewMoudel::class.java

    override fun layoutResId() = R.layout.activity_appointment_unloading

    override fun processHandlerMsg(msg: Message) {
    }

    override fun initView() {
        // No clickable ids and no animation (0); full width, cancelable, placed at the bottom.
        carNumDialog = CustomDialog(this, R.layout.dialog_carnum, intArrayOf(), 0, true, true, Gravity.BOTTOM)
        carNumDialog!!.findViewById<RecyclerView>(R.id.rv_carnum).adapter = carNumAdapter
        // position indexes the adapter's current list, which setList replaces each time the dialog
        // opens.
        carNumAdapter.setOnItemClickListener { _, _, position ->
            getViewModel().checkCarnum(carNumAdapter.data[position].divernumber, CheckCarnumCallback(this, position))
        }
        findViewById<View>(R.id.tv_choose_carnum).setOnClickListener {
            // Each tap fetches the list again; on a refusal onError does nothing and the dialog
            // stays closed.
            getViewModel().carList(object : AndCallBackImp<AppointmentCarMoudel> {
                override fun onSuccess(data: AppointmentCarMoudel) {
                    carNumAdapter.setList(data.data)
                    carNumDialog!!.show()
                }

                override fun onError(data: AppointmentCarMoudel) {
                }
            })
        }
    }

    override fun initData() {
    }
}
