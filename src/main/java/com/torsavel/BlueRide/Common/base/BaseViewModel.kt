/*
 * Base for the app's view models that pairs AndroidViewModel with the Emitter contract for Signal.
 * Each instance gets its own SignalsEmitter, named after the concrete subclass, and an ApiServices
 * built from the application-scoped ApiClient.
 */
package com.torsavel.BlueRide.Common.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import artifact.signals_bus.SignalsEmitter
import artifact.signals_bus.contract.Emitter
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Network.ApiClient
import com.torsavel.BlueRide.Network.ApiServices

abstract class BaseViewModel(app: Application) : AndroidViewModel(app),Emitter<Signal> {

    override fun acknowledgeSignal(signal: Signal) {
        super.acknowledgeSignal(signal)
    }

    override fun enqueueSignal(vararg signals: Signal) {
        super.enqueueSignal(*signals)
    }

    /**
     * this::class resolves to the runtime subclass, so the name is the subclass's fully qualified
     * class name.
     */
    override val signalsEmitter: SignalsEmitter<Signal> =
        SignalsEmitter(this::class.java.name)
    /**
     * It is created eagerly, once per view model instance, when the view model is constructed.
     */
    val apiServices: ApiServices =
        ApiClient.getClient(app).create<ApiServices>(ApiServices:: class.java)
}
