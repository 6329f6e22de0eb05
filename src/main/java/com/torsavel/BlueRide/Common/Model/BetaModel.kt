package com.torsavel.BlueRide.Common.Model

data class BetaModel(
    val isForAll: Boolean = false,
    val schoolIds: List<Int> = emptyList()
)
