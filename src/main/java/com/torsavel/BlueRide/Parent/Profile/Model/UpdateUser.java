package com.torsavel.BlueRide.Parent.Profile.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Profile fields sent when completing or editing a profile (and when adding or editing a helper).
 */
public class UpdateUser implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("country_code")
    private String country_code;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("national_id")
    private String national_id;

    @SerializedName("password")
    private String password;

    @SerializedName("address")
    private String address;

    @SerializedName("lat")
    private Double lat;

    @SerializedName("long")
    private Double lng;

    @SerializedName("login_as")
    private String login_as;

    @SerializedName("platform")
    private String platform;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNational_id() {
        return national_id;
    }

    public void setNational_id(String national_id) {
        this.national_id = national_id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getLogin_as() {
        return login_as;
    }

    public void setLogin_as(String login_as) {
        this.login_as = login_as;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
