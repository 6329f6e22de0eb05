package artifact.signals_bus

import androidx.lifecycle.LifecycleOwner
import artifact.signals_bus.contract.Emitter
import artifact.signals_bus.contract.Signal

/** Observes emitters for as long as its lifecycle owner lives, handles each signal and acknowledges it. */
class SignalsReceiver<S : Signal>(private val lifecycleOwner: LifecycleOwner) {

    fun initializeSignalsReceiver(signalsHandler: (S) -> Unit, vararg emitters: Emitter<S>) {
        emitters.forEach { emitter ->
            emitter.signalsEmitter.emitter.observe(lifecycleOwner) { signal ->
                if (signal != null) {
                    signalsHandler(signal)
                    emitters.forEach { it.acknowledgeSignal(signal) }
                }
            }
        }
    }
}
