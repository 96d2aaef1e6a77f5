/*
 * Handles the reply to the tiepiece submit request: on success it shows the server message in a
 * long toast and finishes the listener's activity, while errors are ignored.
 */
package com.example.yunmeibao.yunmeibao.car.activity

import com.example.yunmeibao.yunmeibao.comm.moudel.EmptyDataMoudel
import com.example.yunmeibao.yunmeibao.utils.Utils
import com.mtjsoft.www.kotlinmvputils.imp.AndCallBackImp

internal class TiepieceAddCallback(private val listener: TiepieceClickListener) : AndCallBackImp<EmptyDataMoudel> {
    override fun onError(data: EmptyDataMoudel) {

    }

    override fun onSuccess(data: EmptyDataMoudel) {
        Utils.ToastNewLong(data.msg)
        listener.activity.finish()
    }
}
