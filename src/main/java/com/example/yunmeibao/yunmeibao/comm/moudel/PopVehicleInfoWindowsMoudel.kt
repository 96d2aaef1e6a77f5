/*
 * Answer of car/boxInfo: a car's box sizes and each size's min and max bound, all kept as strings,
 * so callers must parse them before comparing.
 */
package com.example.yunmeibao.yunmeibao.comm.moudel

/** A car's box sizes with the bounds they are checked against. */
data class PopVehicleInfoWindowsMoudel(val data: Data) {
    data class Data(
        val tiepiece: String, val length: String, val width: String, val boxheight: String, val height: String,
        val checkRangeFlag: String,
        val minBoxLong: String, val maxBoxLong: String, val minBoxWidth: String, val maxBoxWidth: String,
        val minBoxHeight: String, val maxBoxHeight: String,
        val minBottomBoardHeight: String, val maxBottomBoardHeight: String,
        val minTiepiece: String, val maxTiepiece: String
    )
}
