/*
 * Function object usable wherever a `() -> Unit` value is expected.
 */
package com.torsavel.BlueRide

internal object MainActivityInitFireBaseRemoteConfig : () -> Unit {
    // No-op callback.
    override fun invoke() {}
}
