/*
 * Groups pickup requests into one payload whose type starts as "flow" and whose list starts empty.
 */
package com.torsavel.BlueRide.Parent.Home.Model

class PickUpCreationModel() {
    var type = "flow"
    var requests = arrayListOf<CreateRequestModel>()
}
