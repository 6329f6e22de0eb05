/*
 * Holds a pick_type string and QR settings behind getters and setters, with Gson binding each
 * field to its snake_case key. The two int fields are primitives, so a payload that omits
 * is_qr_enabled or qr_version yields 0, while the strings stay null. The accessor names keep the
 * underscores of the fields.
 */
package com.torsavel.BlueRide.Parent.Helper.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HelperParent implements Serializable {

    @SerializedName("is_qr_enabled")
    private int is_qr_enabled;


    @SerializedName("pick_type")
    private String pick_type;

    @SerializedName("qr_code")
    private String qr_code;
    @SerializedName("qr_version")
    private int qr_version;

    public void setPick_type(String pick_type) {
        this.pick_type = pick_type;
    }

    public String getPick_type() {
        return pick_type;
    }

    public String getQr_code() {
        return qr_code;
    }
    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public int getIs_qr_enabled() {
        return is_qr_enabled;
    }

    public void setIs_qr_enabled(int is_qr_enabled) {
        this.is_qr_enabled = is_qr_enabled;
    }

    public int getQr_version() {
        return qr_version;
    }

    public void setQr_version(int qr_version) {
        this.qr_version = qr_version;
    }
}
