package com.torsavel.BlueRide.Parent.Home.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddStudentModel implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("national_id")
    private String national_id;

    @SerializedName("gender")
    private String gender;

    @SerializedName("class_id")
    private int class_id;

    @SerializedName("grade_id")
    private int grade_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNational_id() {
        return national_id;
    }

    public void setNational_id(String national_id) {
        this.national_id = national_id;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }
}
