package artifact.signals_bus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import artifact.signals_bus.contract.Navigational
import artifact.signals_bus.contract.Signal
import java.util.LinkedList

/**
 * Queues the signals of one emitter and hands them on one at a time: the next one is posted when the
 * current one is acknowledged (once, by whichever receiver acknowledges it first). A navigational signal
 * drops what is left.
 */
class SignalsEmitter<S : Signal>(private val signature: String) {

    private val queue = LinkedList<S>()
    private var current: S? = null
    private val liveSignal = MutableLiveData<S?>()
    val emitter: LiveData<S?> = liveSignal

    @Synchronized
    fun enqueueSignal(signal: S) {
        signal.signature = signature
        queue.add(signal)
        if (current == null) postNext()
    }

    @Synchronized
    fun acknowledgeSignal(signal: S) {
        if (signal is Navigational) {
            queue.clear()
            current = null
            post(null)
        } else if (signal === current) {
            postNext()
        }
    }

    private fun postNext() {
        current = queue.poll()
        post(current)
    }

    // posted, so every observer (a screen and its dialog) gets the signal before the next one replaces it
    private fun post(signal: S?) = liveSignal.postValue(signal)
}
