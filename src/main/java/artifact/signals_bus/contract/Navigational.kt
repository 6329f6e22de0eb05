/*
 * Marker interface with no members, used to tag types as navigational.
 */
package artifact.signals_bus.contract

interface Navigational
