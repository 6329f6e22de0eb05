/*
 * Sets up the application when it starts: Firebase first, then the Freshchat chat SDK with camera
 * capture and gallery selection enabled. Freshchat then receives the Firebase instance ID token
 * for push delivery.
 */
package com.torsavel.BlueRide

import android.app.Application
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

class App : Application() {

    override fun onCreate() {
        // Firebase is initialized before anything else so the instance ID lookup later in this
        // method finds a default app.
        FirebaseApp.initializeApp(this)
        super.onCreate()
        initFreshChat()
    }

    private fun initFreshChat() {
        val freshchatConfig = FreshchatConfig("FRESHCHAT_APP_ID", "FRESHCHAT_APP_KEY")
        freshchatConfig.domain = "msdk.freshchat.com"
        freshchatConfig.isCameraCaptureEnabled = true
        freshchatConfig.isGallerySelectionEnabled = true
        Freshchat.getInstance(applicationContext).init(freshchatConfig)
        // The token arrives asynchronously; if reading or registering it throws, Freshchat simply
        // gets no push token.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener {
            try {
                Freshchat.getInstance(applicationContext)
                        .setPushRegistrationToken((it.result as InstanceIdResult).token)
            } catch (ignore : Exception) { }
        }
    }

}
