package artifact.signals_bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import artifact.signals_bus.contract.Navigational
import artifact.signals_bus.contract.Signal
import java.util.LinkedList

/**
 * Queues the signals of one emitter and hands them on one at a time: the next one is posted when the
 * current one is acknowledged. A navigational signal drops what is left. Every observer (a screen and its
 * dialog) sees a signal before the next one replaces it.
 */
class SignalsEmitter<S : Signal>(private val signature: String) {

    private val queue = LinkedList<S>()
    private var current: S? = null
    private val liveSignal = MutableLiveData<S?>()
    val emitter: LiveData<S?> = liveSignal
    private var dispatching = false
    private var acknowledged = false

    @Synchronized
    fun enqueueSignal(signal: S) {
        signal.signature = signature
        queue.add(signal)
        if (current == null) postNext()
    }

    @Synchronized
    fun acknowledgeSignal(signal: S) {
        if (signal is Navigational) queue.clear()
        else if (signal !== current) return
        // acknowledged while observers still receive it: the next one waits until they all have
        if (dispatching) acknowledged = true else postNext()
    }

    private fun postNext() {
        current = queue.poll()
        post(current)
    }

    private fun post(signal: S?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { dispatch(signal) }
        } else dispatch(signal)
    }

    @Synchronized
    private fun dispatch(signal: S?) {
        dispatching = true
        liveSignal.value = signal
        dispatching = false
        if (acknowledged) {
            acknowledged = false
            postNext()
        }
    }
}
