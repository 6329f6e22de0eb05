/*
 * Base contract for signals: every signal exposes a mutable text signature.
 */
package artifact.signals_bus.contract

interface Signal {
    var signature: String
}
