package com.torsavel.BlueRide.Network

import com.pusher.client.PusherOptions

/**
 * Points Pusher at the host and port of the system properties `blueride.pusher.host` / `blueride.pusher.port`
 * when they are set; Pusher's own cluster otherwise.
 */
fun PusherOptions.withServerSettings(): PusherOptions {
    val host = System.getProperty("blueride.pusher.host") ?: return this
    return setHost(host).setWsPort(Integer.getInteger("blueride.pusher.port", 80)).setUseTLS(false)
}
