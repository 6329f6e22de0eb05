/*
 * Replacement for Pusher Channels (a hosted service): a websocket server on 127.0.0.1 speaking the part of
 * Pusher's protocol the app's client uses — connection established, subscribe → subscription succeeded,
 * events on a channel — so the API replacement can push events to the channels the app listens to.
 */
package com.torsavel.BlueRide.stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetSocketAddress
import java.nio.channels.ClosedSelectorException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

class PusherServer : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {

    private val subscriptions = ConcurrentHashMap<WebSocket, MutableSet<String>>()
    private val started = CountDownLatch(1)
    private var socketId = 0

    override fun start() {
        isReuseAddr = true
        super.start()
        started.await()
    }

    override fun onStart() = started.countDown()

    /** Stops; the selector thread may have closed its selector already, which Java-WebSocket throws for. */
    override fun stop() = try {
        super.stop()
    } catch (e: ClosedSelectorException) {
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        subscriptions[conn] = ConcurrentHashMap.newKeySet()
        val data = JsonObject().apply {
            addProperty("socket_id", "${++socketId}.${socketId}")
            addProperty("activity_timeout", 120)
        }
        conn.send(frame("pusher:connection_established", null, data.toString()))
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val frame = JsonParser.parseString(message).asJsonObject
        val data = frame.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
        when (frame.str("event")) {
            "pusher:subscribe" -> {
                val channel = data?.str("channel") ?: return
                // Any channel name is subscribed without an auth check, unlike Pusher Channels,
                // which requires an auth signature for private- and presence- channels.
                subscriptions[conn]?.add(channel)
                conn.send(frame("pusher_internal:subscription_succeeded", channel, "{}"))
            }
            "pusher:unsubscribe" -> subscriptions[conn]?.remove(data?.str("channel"))
            "pusher:ping" -> conn.send(frame("pusher:pong", null, "{}"))
        }
    }

    /** Sends an event to every connection subscribed to the channel; returns how many got it. */
    fun trigger(channel: String, event: String, data: JsonObject): Int {
        val receivers = subscriptions.filterValues { channel in it }.keys
        receivers.forEach { it.send(frame(event, channel, data.toString())) }
        return receivers.size
    }

    fun subscribed(channel: String): Boolean = subscriptions.values.any { channel in it }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        subscriptions.remove(conn)
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        started.countDown()
    }

    private fun frame(event: String, channel: String?, data: String) = JsonObject().apply {
        addProperty("event", event)
        if (channel != null) addProperty("channel", channel)
        addProperty("data", data)
    }.toString()
}
