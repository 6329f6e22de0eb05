package com.torsavel.BlueRide.Authentication.Model;

import com.google.gson.annotations.SerializedName;
import com.torsavel.BlueRide.Parent.Helper.Model.HelperParent;
import com.torsavel.BlueRide.Parent.Home.Model.GroupedStudents;
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel;
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel;

import java.io.Serializable;
import java.util.ArrayList;

public class UserModel implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("country_code")
    private String country_code;

    @SerializedName("national_id")
    private String national_id;

    @SerializedName("email")
    private String email;

    @SerializedName("image_path")
    private String image_path;

    @SerializedName("token")
    private String token;

    @SerializedName("login_as")
    private String login_as;

    @SerializedName("is_completed_profile")
    private int profile_completed;

    @SerializedName("is_verified")
    private int isVerified;

    @SerializedName("roles")
    private ArrayList<RoleModel> roles;

    @SerializedName("lat")
    private Double lat;

    @SerializedName("long")
    private Double lng;

    @SerializedName("address")
    private String address;

    @SerializedName("is_location_required")
    private Boolean is_location_required;

    @SerializedName("qr_code")
    private String qr_code;

    @SerializedName("qr_version")
    private int qr_version;

    @SerializedName("pivot")
    private HelperParent helperParent;

    @SerializedName("schools")
    private ArrayList<SchoolModel> schools;

    @SerializedName("students")
    private ArrayList<StudentModel> students;

    @SerializedName("students_count")
    private Integer students_count;

    @SerializedName("schools_count")
    private Integer schools_count;

    @SerializedName("unreadCount")
    private Integer unreadCount;

    @SerializedName("grouped_students")
    private GroupedStudents groupedStudents;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getNational_id() {
        return national_id;
    }

    public void setNational_id(String national_id) {
        this.national_id = national_id;
    }

    public String getEmail() {
        return email;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLogin_as() {
        return login_as;
    }

    public int getProfile_completed() {
        return profile_completed;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public ArrayList<RoleModel> getRoles() {
        return roles;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Boolean getIs_location_required() {
        return is_location_required;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public int getQr_version() {
        return qr_version;
    }

    public void setQr_version(int qr_version) {
        this.qr_version = qr_version;
    }

    public HelperParent getHelperParent() {
        return helperParent;
    }

    public ArrayList<SchoolModel> getSchools() {
        return schools;
    }

    public ArrayList<StudentModel> getStudents() {
        return students;
    }

    public Integer getStudents_count() {
        return students_count;
    }

    public Integer getSchools_count() {
        return schools_count;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public GroupedStudents getGroupedStudents() {
        return groupedStudents;
    }
}
