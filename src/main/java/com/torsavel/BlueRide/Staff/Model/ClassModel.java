package com.torsavel.BlueRide.Staff.Model;

import com.google.gson.annotations.SerializedName;
import com.torsavel.BlueRide.Parent.Home.Model.GradeModel;

import java.io.Serializable;

public class ClassModel implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("grade")
    private GradeModel grade;

    @SerializedName("present_students")
    private int present_students;

    @SerializedName("absent_students")
    private int absent_students;

    @SerializedName("late_students")
    private int late_students;

    @SerializedName("total_students")
    private int total_students;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public GradeModel getGrade() {
        return grade;
    }

    public int getPresent_students() {
        return present_students;
    }

    public int getAbsent_students() {
        return absent_students;
    }

    public int getLate_students() {
        return late_students;
    }

    public int getTotal_students() {
        return total_students;
    }

    // Shown by the class spinners (ArrayAdapter<ClassModel>)
    @Override
    public String toString() {
        return name;
    }
}
