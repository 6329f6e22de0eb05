/*
 * Function object that applies fixed settings to a Remote Config settings builder handed to it.
 */
package com.torsavel.BlueRide

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object MainActivityInitFireBaseRemoteConfigSettings : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(
        remoteConfigSettings: FirebaseRemoteConfigSettings.Builder
    ) {
        // Fetched values stay cached for at least 3600 seconds between fetches.
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(3600L)
    }
}
