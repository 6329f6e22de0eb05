/*
 * Holds the gate, student and school ids for one pickup request; each id starts as null.
 */
package com.torsavel.BlueRide.Parent.Home.Model

class CreateRequestModel(){
    var gate_id : Int? = null
    var student_id : Int? = null
    var school_id : Int? = null
}
