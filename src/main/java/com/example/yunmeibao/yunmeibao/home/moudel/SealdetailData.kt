/*
 * Holds one seal detail record as plain strings: an id and appointment number, eighteen picture
 * fields, an encoded and decoded code, IMEI and IMSI, a name and phone, several time values and an
 * address. Being a data class, it gets generated equals, hashCode, toString, copy and component
 * functions in declaration order.
 */
package com.example.yunmeibao.yunmeibao.home.moudel

/**
 * Every property is a non-nullable String with no default, so each constructor argument must be
 * supplied, and times stay text rather than parsed dates.
 */
data class SealdetailData(val id:String,
                          val appointmentNum: String,
                          val picOne:String,
                          val picTwo:String,
                          val picThree:String,
                          val picFour:String,
                          val picFive:String,
                          val picSix:String,
                          val picSeven:String,
                          val picEight:String,
                          val picNine:String,
                          val picTen:String,
                          val picEleven:String,
                          val picTwelve:String,
                          val picThirteen:String,
                          val picFourteen:String,
                          val picFifteen:String,
                          val picSixteen:String,
                          val picSeventeen:String,
                          val picEighteen:String,
                          val codeEnc:String,
                          val codeDec:String,
                          val createDate:String,
                          val updateDate:String,
                          val imei:String,
                          val imsi:String,
                          val name:String,
                          val phone:String,
                          val outFactoryTime:String,
                          val expireTime:String,
                          val locationTime:String,
                          val address:String)
