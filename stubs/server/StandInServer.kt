// Stand-in for the app's server, which can't be had here: a small HTTP server on loopback.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Keeps the driver's cars and their box sizes in memory, seeded from cars.json beside it, with the
 * bounds and checkRangeFlag: car/list lists the cars, car/boxInfo answers a car's sizes with the
 * bounds or refuses a car with no sizes yet, car/tiepieceAdd stores the sizes sent for diverNumber.
 */
class StandInServer(port: Int = 0) {
    val cars = LinkedHashMap<String, MutableMap<String, String>>()
    private val bounds: Map<String, String>
    private val http = HttpServer.create(InetSocketAddress("localhost", port), 0)
    private val sizes = listOf("tiepiece", "length", "width", "boxheight", "height")

    init {
        val seed = Gson().fromJson(javaClass.getResource("cars.json")!!.readText(), JsonObject::class.java)
        bounds = seed.getAsJsonObject("bounds").entrySet().associate { it.key to it.value.asString }
        seed.getAsJsonArray("cars").forEach { car ->
            val fields = car.asJsonObject.entrySet().associateTo(LinkedHashMap()) { it.key to it.value.asString }
            cars[fields["divernumber"]!!] = fields
        }
        http.createContext("/") { exchange ->
            val form = exchange.requestBody.reader().readText().split("&").filter { it.contains("=") }
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val (code, answer) = synchronized(cars) { answer(exchange.requestURI.path, form) }
            val bytes = Gson().toJson(answer).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        http.start()
    }

    val url: String get() = "http://localhost:${http.address.port}/"

    fun stop() = http.stop(0)

    private fun answer(path: String, form: Map<String, String>): Pair<Int, Map<String, Any>> = when (path) {
        "/car/list" -> 200 to mapOf("msg" to "ok", "data" to cars.values.map { it.filterKeys { key -> key !in sizes } })
        "/car/boxInfo" -> {
            val car = cars[form["divernumber"]]
            if (car == null || "length" !in car) 400 to mapOf("msg" to "该车辆尚未登记车厢尺寸")
            else 200 to mapOf("msg" to "ok", "data" to car.filterKeys { it in sizes } + bounds)
        }
        "/car/tiepieceAdd" -> {
            val car = cars[form["diverNumber"]]
            if (car == null) 400 to mapOf("msg" to "车辆不存在")
            else {
                sizes.forEach { key -> form[key]?.let { car[key] = it } }
                200 to mapOf("msg" to "提交成功")
            }
        }
        else -> 404 to mapOf("msg" to "not found")
    }
}
