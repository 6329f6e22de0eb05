/*
 * Holds a named setting with its id and the nested SettingPivot that carries the per-user enabled
 * flag; it exposes getters only.
 */
package com.torsavel.BlueRide.Parent.Profile.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingsModel implements Serializable {

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public SettingPivot getPivot() {
        return pivot;
    }

    int id;
    String name;
    @SerializedName("pivot")
    SettingPivot pivot;
}
