/*
 * One found car row; every field, count and status included, is a string.
 */
package com.example.yunmeibao.yunmeibao.home.moudel

data class FoundCarData(val divernumber: String, val count: String, val vehicletype: String,
                        val drivername: String, val mobile: String, val status: String)
