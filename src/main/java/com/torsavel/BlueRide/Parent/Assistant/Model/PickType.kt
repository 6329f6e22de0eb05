package com.torsavel.BlueRide.Parent.Assistant.Model

enum class PickType(val key: String) {
    ALWAYS("always"),
    ONE_TIME("one_time"),
    NONE("none")
}
