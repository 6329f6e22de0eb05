/*
 * Holds a notification setting with a name and an is_enabled int. With no annotations, Gson
 * matches the package-private fields by their own names.
 */
package com.torsavel.BlueRide.Parent.Profile.Model;

import java.io.Serializable;

public class SettingObject implements Serializable
{
    public int getIs_enabled() {
        return is_enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_enabled(int is_enabled) {
        this.is_enabled = is_enabled;
    }

    public String getName() {
        return name;
    }

    int is_enabled;
    String name;
}
