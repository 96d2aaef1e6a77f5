// Stand-in for the base library com.mtjsoft.www.kotlinmvputils, which no reachable registry serves.
package com.mtjsoft.www.kotlinmvputils.base

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.mtjsoft.www.kotlinmvputils.imp.AndCallBackImp
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * Posts form fields to the server and reads its JSON answer into the callback's model, calling
 * back on the main thread: onSuccess for HTTP 200, onError otherwise.
 */
open class BaseViewModel {
    companion object {
        /** The server's address, a setting: the system property server.url. */
        var serverUrl: String = System.getProperty("server.url", "http://localhost:8080/")
    }

    fun <T> post(path: String, params: Map<String, String>, model: Class<T>, callBack: AndCallBackImp<T>) {
        thread {
            val connection = URL(serverUrl + path).openConnection() as HttpURLConnection
            connection.doOutput = true
            connection.outputStream.use { out ->
                out.write(params.entries.joinToString("&") {
                    URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
                }.toByteArray())
            }
            val ok = connection.responseCode == 200
            val answer = (if (ok) connection.inputStream else connection.errorStream).reader().use { it.readText() }
            val data = Gson().fromJson(answer, model)
            Handler(Looper.getMainLooper()).post {
                if (ok) callBack.onSuccess(data) else callBack.onError(data)
            }
        }
    }
}
