package com.torsavel.BlueRide.Parent.Home.Model;

import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One group of students shown on the pickup screens (built in the view models, not read from JSON).
 */
public class PickupModel implements Serializable {

    private String name;
    private String gate_name;
    private GateModel gate;
    private ArrayList<StudentModel> students;
    private int request_id;
    private String request_status;
    private boolean enablePickup;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGate_name() {
        return gate_name;
    }

    public void setGate_name(String gate_name) {
        this.gate_name = gate_name;
    }

    public GateModel getGate() {
        return gate;
    }

    public void setGate(GateModel gate) {
        this.gate = gate;
    }

    public ArrayList<StudentModel> getStudents() {
        return students;
    }

    public void setStudents(ArrayList<StudentModel> students) {
        this.students = students;
    }

    public int getRequest_id() {
        return request_id;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public String getRequest_status() {
        return request_status;
    }

    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    public boolean isEnablePickup() {
        return enablePickup;
    }

    public void setEnablePickup(boolean enablePickup) {
        this.enablePickup = enablePickup;
    }
}
