/*
 * Replacement for the BlueRide API server (it can't be had here): answers on 127.0.0.1 from an in-memory
 * state seeded from blueride-seed.json, and changes that state. Error bodies are what the app parses:
 * {"message":…}, {"code":…,"message":…} on 401, {"errors":…} on 422. The routes of each part of the app
 * are in the other files of this folder; status changes are pushed through the Pusher replacement.
 */
package com.torsavel.BlueRide.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.net.URLDecoder
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class BlueRideApi : Dispatcher() {

    private val server = MockWebServer()
    val pusher = PusherServer()
    /** The seed, where `{today}` is the day the replacement starts (the dates of its requests). */
    val state: JsonObject = JsonParser.parseString(
        BlueRideApi::class.java.getResource("/blueride-seed.json")!!.readText().replace("{today}", today())
    ).asJsonObject

    /** While set, every call answers 500, as a server that is down behind its proxy. */
    @Volatile
    var failing = false

    private class Route(val method: String, val path: List<String>, val handler: (Call) -> MockResponse)

    private val routes = ArrayList<Route>()

    init {
        on("GET", "app_version") { appVersion(it.query("type")) }
        accountRoutes()
        mainRoutes()
        busRoutes()
        helperRoutes()
        profileRoutes()
        assistantRoutes()
        homeRoutes()
        studentRoutes()
        staffRoutes()
        attendanceRoutes()
    }

    /** Starts it and the Pusher replacement on 127.0.0.1 and points the app at them; returns the base URL. */
    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        pusher.start()
        val url = server.url("/api/").toString()
        System.setProperty("blueride.api.url", url)
        System.setProperty("blueride.pusher.host", "127.0.0.1")
        System.setProperty("blueride.pusher.port", pusher.port.toString())
        return url
    }

    fun stop() {
        server.shutdown()
        pusher.stop()
    }

    fun takeRequest(): RecordedRequest = server.takeRequest()

    /** A route: `{name}` segments of the path are parameters. */
    fun on(method: String, path: String, handler: (Call) -> MockResponse) {
        routes.add(Route(method, path.split('/'), handler))
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (failing) return answer(500, message("Server Error"))
        val segments = request.requestUrl!!.encodedPath.removePrefix("/api/").split('/')
        for (route in routes) {
            if (route.method != request.method || route.path.size != segments.size) continue
            val params = HashMap<String, String>()
            val matches = route.path.indices.all { i ->
                val part = route.path[i]
                if (part.startsWith("{")) {
                    params[part.trim('{', '}')] = segments[i]
                    true
                } else part == segments[i]
            }
            if (matches) return synchronized(this) { route.handler(Call(this, request, params)) }
        }
        return answer(404, message("Not found"))
    }

    private fun appVersion(type: String?): MockResponse {
        val version = state.getAsJsonObject("app_version").getAsJsonObject(type ?: "")
            ?: return answer(422, message("Unknown app type"))
        return answer(200, version)
    }

    // ---- the state ----

    fun list(name: String): JsonArray = state.getAsJsonArray(name)

    /** The rows of a list of the state, as objects. */
    fun rows(name: String): List<JsonObject> = list(name).map { it.asJsonObject }

    fun find(name: String, id: Int): JsonObject? = rows(name).firstOrNull { it.int("id") == id }

    fun nextId(name: String): Int = (rows(name).maxOfOrNull { it.int("id") } ?: 0) + 1

    // ---- answers ----

    fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    fun answer(code: Int, body: JsonElement): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

    fun ok(body: JsonElement = message("Done")) = answer(200, body)

    /** 422 with `{"errors":{field:[text]}}`. */
    fun invalid(vararg errors: Pair<String, String>): MockResponse {
        val fields = JsonObject()
        errors.forEach { (field, text) -> fields.add(field, JsonArray().apply { add(text) }) }
        return answer(422, JsonObject().apply { add("errors", fields) })
    }
}

/** One request: its path parameters, query, form or multipart fields, JSON body and signed-in user. */
class Call(val api: BlueRideApi, val request: RecordedRequest, private val params: Map<String, String>) {

    val body: String = request.body.readUtf8()

    fun param(name: String): String = params[name]!!

    fun intParam(name: String): Int = param(name).toInt()

    fun query(name: String): String? = request.requestUrl!!.queryParameter(name)

    /** Form fields, url-encoded or multipart (a file part's value is its file name). */
    val form: Map<String, List<String>> by lazy {
        val fields = LinkedHashMap<String, MutableList<String>>()
        val type = request.getHeader("Content-Type") ?: ""
        if (type.startsWith("multipart/")) {
            MultipartReader(Buffer().writeUtf8(body), type.substringAfter("boundary=")).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val disposition = part.headers["Content-Disposition"] ?: ""
                    val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
                    val file = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                    val value = file ?: part.body.readUtf8()
                    if (name.isNotEmpty()) fields.getOrPut(name) { ArrayList() }.add(value)
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            body.split('&').filter { it.isNotEmpty() }.forEach {
                val name = URLDecoder.decode(it.substringBefore('='), "UTF-8")
                fields.getOrPut(name) { ArrayList() }.add(URLDecoder.decode(it.substringAfter('=', ""), "UTF-8"))
            }
        }
        fields
    }

    fun field(name: String): String? = form[name]?.firstOrNull()

    fun fields(name: String): List<String> = form[name] ?: emptyList()

    /** The 422 errors of the named fields that are missing or blank: "The x y field is required." */
    fun missingFields(vararg names: String): List<Pair<String, String>> =
        names.filter { field(it).isNullOrBlank() }.map { it to "The ${it.replace('_', ' ')} field is required." }

    val json: JsonObject by lazy { JsonParser.parseString(body).asJsonObject }

    /** The user whose token the app sends as `Authorization: Bearer …`. */
    val user: JsonObject? by lazy {
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
        api.rows("users").firstOrNull { token != null && it.str("token") == token }
    }
}

fun JsonObject.int(name: String): Int = get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0

fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

fun JsonObject.bool(name: String): Boolean = get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
