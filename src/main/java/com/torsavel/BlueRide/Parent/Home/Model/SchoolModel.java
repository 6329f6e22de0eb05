package com.torsavel.BlueRide.Parent.Home.Model;

import com.google.gson.annotations.SerializedName;
import com.torsavel.BlueRide.Authentication.Model.RoleModel;
import com.torsavel.BlueRide.Parent.Bus.Model.RouteModel;
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel;

import java.io.Serializable;
import java.util.ArrayList;

public class SchoolModel implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("image_path")
    private String image_path;

    @SerializedName("address")
    private String address;

    @SerializedName("lat")
    private double lat;

    @SerializedName("long")
    private double lng;

    @SerializedName("big_zone_radius")
    private double big_zone_radius;

    @SerializedName("gates")
    private ArrayList<GateModel> gates;

    @SerializedName("grades")
    private ArrayList<GradeModel> grades;

    @SerializedName("grouped_students")
    private GroupedStudents groupedStudents;

    @SerializedName("students")
    private ArrayList<StudentModel> students;

    @SerializedName("pending_students")
    private ArrayList<StudentModel> pendingStudents;

    @SerializedName("pivot")
    private UserSchoolPivot pivot;

    @SerializedName("roles")
    private ArrayList<RoleModel> roles;

    @SerializedName("subscription_plan")
    private SubscriptionPlanModel subscriptionPlanModel;

    @SerializedName("routes")
    private ArrayList<RouteModel> routes;

    @SerializedName("routes_count")
    private int routes_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getBig_zone_radius() {
        return big_zone_radius;
    }

    public ArrayList<GateModel> getGates() {
        return gates;
    }

    public ArrayList<GradeModel> getGrades() {
        return grades;
    }

    public GroupedStudents getGroupedStudents() {
        return groupedStudents;
    }

    public ArrayList<StudentModel> getStudents() {
        return students;
    }

    public ArrayList<StudentModel> getPendingStudents() {
        return pendingStudents;
    }

    public UserSchoolPivot getPivot() {
        return pivot;
    }

    public ArrayList<RoleModel> getRoles() {
        return roles;
    }

    public SubscriptionPlanModel getSubscriptionPlanModel() {
        return subscriptionPlanModel;
    }

    public ArrayList<RouteModel> getRoutes() {
        return routes;
    }

    public int getRoutes_count() {
        return routes_count;
    }
}
