/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 (the port
 * of the manifest's BASE_URL_1). It answers the token, agreement, config and feedback calls from
 * backend.json and the request.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID

class StubBackend(port: Int = 18080) {

    private val gson = Gson()
    private val data = javaClass.getResourceAsStream("/backend.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
    private val tokens = HashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The feedback received, in order. */
    val feedback = ArrayList<JsonObject>()

    init {
        // One token per device, kept for it.
        answer("/app/token") { ok(mapOf("token" to tokens.getOrPut(it["reqimei"].asString) { UUID.randomUUID().toString() })) }
        answer("/app/agreement") { ok(data["agreements"]) }
        // The value kept under configKey for that appSource and channel, its info as a JSON string.
        answer("/app/config") {
            val config = data.getAsJsonObject("configs").getAsJsonObject(it["appSource"].asString)
                ?.getAsJsonObject(it["channelName"].asString)?.getAsJsonObject(it["configKey"].asString)
            if (config == null) mapOf("code" to 404, "message" to "没有该配置")
            else ok(mapOf("status" to config["status"], "configValue" to config["value"].toString()))
        }
        answer("/app/feedback") {
            feedback.add(it)
            ok(null)
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun ok(data: Any?) = mapOf("code" to 200, "message" to "成功", "data" to data)

    private fun answer(path: String, reply: (JsonObject) -> Any) = server.createContext(path) { exchange ->
        val text = exchange.requestBody.reader().readText()
        val bytes = gson.toJson(reply(if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
