package com.torsavel.BlueRide.Parent.NewBus.Model

class AbsentModel() {
    var d_t_p_id: Int? = null
}
