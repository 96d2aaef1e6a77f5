/*
 * An order record carried between screens as a Serializable intent extra; every field is a
 * nullable string that starts null, except tempList, which starts empty.
 */
package com.example.yunmeibao.yunmeibao.home.moudel

import java.io.Serializable

class PopSourceData : Serializable {
    var orderNum: String? = null
    var createDate: String? = null
    var loadingAddress: String? = null
    var unloadingAddress: String? = null
    var orderDistance: String? = null
    var unloadingDate: String? = null
    var companyName: String? = null
    var product: String? = null
    var tons: String? = null
    var status: String? = null
    var carsCount: String? = null
    var carType: String? = null
    /**
     * Writing the object serializes each Temp in this list, so Temp must stay Serializable or
     * NotSerializableException is thrown.
     */
    var tempList: ArrayList<Temp> = ArrayList()
    var transportationRequire: String? = null
    var remark: String? = null
    var type: String? = null
    var shipper: String? = null
    var shipperMobile: String? = null
    var publisher: String? = null
    var publisherMobile: String? = null

    /** The order's counts of cars. */
    class Temp : Serializable {
        var allCount: String? = null
        var daiyuyue: String? = null
        var yunshu: String? = null
        var yijiesuan: String? = null
        var shibai: String? = null
    }
}
