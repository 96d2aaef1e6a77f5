/*
 * Keeps the app context for long toasts; App.onCreate must set it first.
 */
package com.example.yunmeibao.yunmeibao.utils

import android.content.Context
import android.widget.Toast

object Utils {
    lateinit var context: Context

    fun ToastNewLong(msg: String) = Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
}
