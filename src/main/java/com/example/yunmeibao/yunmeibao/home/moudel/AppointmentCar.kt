package com.example.yunmeibao.yunmeibao.home.moudel

data class AppointmentCar(val divernumber: String, val divername: String, val mobile: String)

/** The server's answer listing the driver's cars. */
data class AppointmentCarMoudel(val data: List<AppointmentCar>)
