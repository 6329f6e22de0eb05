/*
 * Pairs an id with a pick_type string behind getters and setters, mapped by Gson. id is a
 * primitive int, so a missing key reads as 0.
 */
package com.torsavel.BlueRide.Parent.Helper.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssignStudentModel implements Serializable {

    @SerializedName("pick_type")
    private String pick_type;
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPick_type() {
        return pick_type;
    }

    public void setPick_type(String pick_type) {
        this.pick_type = pick_type;
    }
}
