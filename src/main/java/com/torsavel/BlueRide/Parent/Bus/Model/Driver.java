/*
 * Holds one driver record read from JSON through Gson, with each field bound to its snake_case key
 * by @SerializedName. RouteModel embeds it as the route's driver. Every field is public and boxed,
 * so a key missing from the payload leaves the field null rather than zero. Serializable lets the
 * object go through Java serialization.
 */
package com.torsavel.BlueRide.Parent.Bus.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Driver implements Serializable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("username")
    public String username;
    @SerializedName("email")
    public String email;
    @SerializedName("phone")
    public String phone;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("remember_token")
    public String rememberToken;
    @SerializedName("national_id")
    public String nationalId;
    @SerializedName("address")
    public String address;
    @SerializedName("gender")
    public String gender;
    @SerializedName("is_verified")
    public Integer isVerified;
    @SerializedName("is_active")
    public Integer isActive;
    @SerializedName("image_path")
    public String imagePath;
    @SerializedName("is_completed_profile")
    public Integer isCompletedProfile;
    @SerializedName("is_qr_enabled")
    public Integer isQrEnabled;
    @SerializedName("qr_code")
    public String qrCode;
    @SerializedName("qr_version")
    public Integer qrVersion;
    @SerializedName("auth_code")
    public String authCode;
    @SerializedName("lat")
    public Double lat;
    /**
     * The JSON key is long, which is a Java keyword, so the field takes a leading underscore while
     * the annotation keeps the wire name.
     */
    @SerializedName("long")
    public Double _long;

}
