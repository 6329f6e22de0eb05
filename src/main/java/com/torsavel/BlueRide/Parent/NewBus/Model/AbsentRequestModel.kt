package com.torsavel.BlueRide.Parent.NewBus.Model

class AbsentRequestModel() {
    var passengers = arrayListOf<AbsentModel>()
}
