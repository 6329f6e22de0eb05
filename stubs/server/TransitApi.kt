/*
 * Replacement for the transit (bus) integration API that the new bus screen calls through BusService (it can't
 * be had here): answers on 127.0.0.1 from an in-memory state seeded from transit-seed.json, and changes that
 * state. A client gets a bearer token for its id and secret; every other call needs one. The students'
 * subscriptions and daily trips are kept per parent phone. Errors are `{"Error":[…]}`, as the app parses them.
 */
package com.torsavel.BlueRide.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.URLDecoder
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class TransitApi : Dispatcher() {

    private val server = MockWebServer()
    val state: JsonObject = JsonParser.parseReader(
        InputStreamReader(TransitApi::class.java.getResourceAsStream("/transit-seed.json")!!)
    ).asJsonObject

    /** Starts it on 127.0.0.1 and points the app at it; returns the base URL. */
    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val url = server.url("/api/").toString()
        System.setProperty("blueride.bus.url", url)
        return url
    }

    fun stop() = server.shutdown()

    fun rows(name: String): List<JsonObject> = state.getAsJsonArray(name).map { it.asJsonObject }

    fun row(name: String, id: Int): JsonObject? = rows(name).firstOrNull { it.int("id") == id }

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        val path = request.requestUrl!!.encodedPath.removePrefix("/api/")
        val body = request.body.readUtf8()
        if (request.method == "POST" && path == "integration/getToken") return token(form(body))
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
        if (state.getAsJsonArray("tokens").none { it.asString == token }) return error(401, "Unauthenticated")
        when ("${request.method} $path") {
            "GET integration/getPassengerTripsByPhone" -> passengerTrips(request.requestUrl!!.queryParameter("phone_no"))
            "POST integration/addPassengerAction" -> absent(JsonParser.parseString(body).asJsonObject)
            else -> error(404, "Not found")
        }
    }

    private fun token(form: Map<String, String>): MockResponse {
        rows("clients").firstOrNull { it.str("client_id") == form["client_id"] && it.str("client_secret") == form["client_secret"] }
            ?: return error(401, "Invalid client credentials")
        val token = UUID.randomUUID().toString()
        state.getAsJsonArray("tokens").add(token)
        return data(JsonObject().apply { addProperty("token", token) })
    }

    /** The subscriptions of the phone's students, each with its daily trips and the last action on each. */
    private fun passengerTrips(phone: String?): MockResponse {
        val subscriptions = JsonArray()
        rows("subscriptions").filter { it.str("phone_no") == phone }.forEach { subscription ->
            val json = subscription.deepCopy()
            json.add("daily_trip_passengers", JsonArray().apply {
                rows("daily_trip_passengers").filter { it.int("subscription_id") == subscription.int("id") }.forEach { passenger ->
                    add(JsonObject().apply {
                        addProperty("id", passenger.int("id"))
                        add("last_d_t_p_log", passenger.getAsJsonArray("logs").lastOrNull())
                        add("daily_trip", row("daily_trips", passenger.int("daily_trip_id")))
                    })
                }
            })
            subscriptions.add(json)
        }
        return data(JsonObject().apply { add("subscriptions", subscriptions) })
    }

    /** Marks each chosen daily trip absent; a trip that already has an action can't be. */
    private fun absent(request: JsonObject): MockResponse {
        val ids = request.getAsJsonArray("passengers")?.map { it.asJsonObject.int("d_t_p_id") } ?: emptyList()
        if (ids.isEmpty()) return error(422, "Choose at least one trip")
        val passengers = ids.map { row("daily_trip_passengers", it) ?: return error(404, "Passenger trip not found") }
        if (passengers.any { it.getAsJsonArray("logs").size() > 0 }) return error(422, "The trip already has an action")
        val now = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        passengers.forEach { passenger ->
            passenger.getAsJsonArray("logs").add(JsonObject().apply {
                addProperty("action", "absent")
                addProperty("action_date", now)
            })
        }
        return data(JsonObject().apply { addProperty("message", "Done") })
    }

    private fun form(body: String): Map<String, String> = body.split('&').filter { it.contains('=') }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun data(body: JsonElement) = answer(200, JsonObject().apply { add("data", body) })

    fun error(code: Int, text: String) = answer(code, JsonObject().apply { add("Error", JsonArray().apply { add(text) }) })

    private fun answer(code: Int, body: JsonElement): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())
}
