/*
 * Family roles, each paired with the lowercase key string it uses.
 */
package com.torsavel.BlueRide.Parent.Assistant.Model

enum class UserType(val key: String) {
    FATHER("father"),
    MOTHER("mother"), HELPER("helper")
}
