package com.torsavel.BlueRide.Common.base

private const val LOADING_INDICATOR_TAG = "LOADING"
