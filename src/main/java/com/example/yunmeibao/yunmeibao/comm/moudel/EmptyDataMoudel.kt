/*
 * Server answer model holding only its msg text.
 */
package com.example.yunmeibao.yunmeibao.comm.moudel

data class EmptyDataMoudel(val msg: String)
