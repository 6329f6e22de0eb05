/*
 * Lets an implementer queue signals on its SignalsEmitter one by one and acknowledge them through
 * that same emitter.
 */
package artifact.signals_bus.contract

import artifact.signals_bus.SignalsEmitter

interface Emitter<SignalsParent : Signal> {

    val signalsEmitter: SignalsEmitter<SignalsParent>

    fun enqueueSignal(vararg signals: SignalsParent) {
        signals.forEach(signalsEmitter::enqueueSignal)
    }

    fun acknowledgeSignal(signal: SignalsParent) = signalsEmitter.acknowledgeSignal(signal)
}
