package com.torsavel.BlueRide.Parent.Assistant.Model

import com.google.gson.annotations.SerializedName

data class ResponseAssistant(
    @SerializedName("data")
    val assistants: List<AssistantModel>?
)
