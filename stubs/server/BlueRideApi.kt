/*
 * Replacement for the BlueRide API server (it can't be had here): answers on 127.0.0.1 from an in-memory
 * state seeded from blueride-seed.json, and changes that state. Error bodies are what the app parses.
 */
package com.torsavel.BlueRide.stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStreamReader
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BlueRideApi : Dispatcher() {

    private val server = MockWebServer()
    val state: JsonObject = JsonParser.parseReader(
        InputStreamReader(BlueRideApi::class.java.getResourceAsStream("/blueride-seed.json")!!)
    ).asJsonObject

    /** While set, every call answers 500, as a server that is down behind its proxy. */
    @Volatile
    var failing = false

    /** Starts on 127.0.0.1 and points the app at it; returns the base URL. */
    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val url = server.url("/api/").toString()
        System.setProperty("blueride.api.url", url)
        return url
    }

    fun stop() = server.shutdown()

    fun takeRequest(): RecordedRequest = server.takeRequest()

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (failing) return answer(500, message("Server Error"))
        val url = request.requestUrl!!
        val path = url.encodedPath.removePrefix("/api/")
        return synchronized(this) {
            when {
                request.method == "GET" && path == "app_version" -> appVersion(url.queryParameter("type"))
                else -> answer(404, message("Not found"))
            }
        }
    }

    private fun appVersion(type: String?): MockResponse {
        val version = state.getAsJsonObject("app_version").getAsJsonObject(type ?: "")
            ?: return answer(422, message("Unknown app type"))
        return answer(200, version)
    }

    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    private fun answer(code: Int, body: JsonObject) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())
}
