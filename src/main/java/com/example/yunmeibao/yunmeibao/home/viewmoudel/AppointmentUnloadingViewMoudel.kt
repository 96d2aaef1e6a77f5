/*
 * Two server calls for the appointment screen: car/list with no fields and car/boxInfo with one;
 * each answer is parsed into its model and handed to the callback.
 */
package com.example.yunmeibao.yunmeibao.home.viewmoudel

import com.example.yunmeibao.yunmeibao.comm.moudel.PopVehicleInfoWindowsMoudel
import com.example.yunmeibao.yunmeibao.home.moudel.AppointmentCarMoudel
import com.mtjsoft.www.kotlinmvputils.base.BaseViewModel
import com.mtjsoft.www.kotlinmvputils.imp.AndCallBackImp

class AppointmentUnloadingViewMoudel : BaseViewModel() {
    fun carList(callBack: AndCallBackImp<AppointmentCarMoudel>) =
        post("car/list", emptyMap(), AppointmentCarMoudel::class.java, callBack)

    /**
     * The form key is the lowercase divernumber, the key car/boxInfo looks up.
     */
    fun checkCarnum(divernumber: String, callBack: AndCallBackImp<PopVehicleInfoWindowsMoudel>) =
        post("car/boxInfo", mapOf("divernumber" to divernumber), PopVehicleInfoWindowsMoudel::class.java, callBack)
}
