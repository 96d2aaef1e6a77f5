/*
 * Posts the given form fields to car/tiepieceAdd and passes the answer, read as EmptyDataMoudel,
 * to the callback.
 */
package com.example.yunmeibao.yunmeibao.car.viewmoudel

import com.example.yunmeibao.yunmeibao.comm.moudel.EmptyDataMoudel
import com.mtjsoft.www.kotlinmvputils.base.BaseViewModel
import com.mtjsoft.www.kotlinmvputils.imp.AndCallBackImp

class TiepieceViewMoudel : BaseViewModel() {
    fun tiepieceAdd(map: Map<String, String>, callBack: AndCallBackImp<EmptyDataMoudel>) =
        post("car/tiepieceAdd", map, EmptyDataMoudel::class.java, callBack)
}
