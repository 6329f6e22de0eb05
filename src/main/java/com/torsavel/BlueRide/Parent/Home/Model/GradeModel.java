package com.torsavel.BlueRide.Parent.Home.Model;

import com.google.gson.annotations.SerializedName;
import com.torsavel.BlueRide.Staff.Model.ClassModel;

import java.io.Serializable;
import java.util.ArrayList;

public class GradeModel implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("classes")
    private ArrayList<ClassModel> classes;

    @SerializedName("gates")
    private ArrayList<GateModel> gates;

    @SerializedName("flow_id")
    private Integer flowId;

    @SerializedName("pick_start_time")
    private String pickStartTime;

    @SerializedName("start_time_buffer")
    private int startTimeBuffer;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ClassModel> getClasses() {
        return classes;
    }

    public ArrayList<GateModel> getGates() {
        return gates;
    }

    public Integer getFlowId() {
        return flowId;
    }

    public String getPickStartTime() {
        return pickStartTime;
    }

    public int getStartTimeBuffer() {
        return startTimeBuffer;
    }

    // Shown by the grade spinners (ArrayAdapter<GradeModel>)
    @Override
    public String toString() {
        return name;
    }
}
