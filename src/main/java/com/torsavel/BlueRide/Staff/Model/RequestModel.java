/*
 * Decodes one request record from JSON through Gson. It holds scalar ids and flags, timestamps
 * kept as raw text, a nested picker user and gate, a flat student list, and a students_groups
 * object that splits students by readiness. Setters let callers patch a decoded instance. The
 * primitive int fields (id, gate_id, picker_id and is_late) read 0 when their key is absent, while
 * object and String fields read null.
 */
package com.torsavel.BlueRide.Staff.Model;

import com.google.gson.annotations.SerializedName;
import com.torsavel.BlueRide.Authentication.Model.UserModel;
import com.torsavel.BlueRide.Parent.Home.Model.GateModel;
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel;

import java.io.Serializable;
import java.util.ArrayList;

public class RequestModel implements Serializable {
    @SerializedName("id")
    private int id;

    public void setPickup_at(String pickup_at) {
        this.pickup_at = pickup_at;
    }

    public String getPickup_at() {
        return pickup_at;
    }

    @SerializedName("picker")
    private UserModel picker;

    /**
     * Timestamps are stored as the raw server strings and nothing here parses them, so any
     * formatting or comparison must parse them first.
     */
    @SerializedName("requested_at")
    private String requested_at;

    @SerializedName("pickup_at")
    private String pickup_at;

    public void setIs_late(int is_late) {
        this.is_late = is_late;
    }

    /**
     * Kept as an int rather than a boolean, so the JSON value must be a number; a true or false
     * literal would fail Gson's int parsing.
     */
    @SerializedName("is_late")
    private int is_late;

    @SerializedName("delivered_to_parent_at")
    private String delivered_to_parent_at;

    @SerializedName("deleted_at")
    private String deleted_at;

    /**
     * gate_id and the nested gate object arrive as separate keys, and nothing here keeps them in
     * agreement; setGate and setGate_id each change only their own field.
     */
    @SerializedName("gate_id")
    private int gate_id;

    @SerializedName("gate")
    private GateModel gate;

    @SerializedName("picker_id")
    private int picker_id;

    @SerializedName("type")
    private String type;

    @SerializedName("request_status")
    private String request_status;

    /**
     * students is the flat list, while students_groups below carries StudentModel entries split
     * into not-ready and ready lists.
     */
    @SerializedName("students")
    private ArrayList<StudentModel> students;

    @SerializedName("students_groups")
    private StudentsMatchingModel students_groups;

    public void setStudents_groups(StudentsMatchingModel students_groups) {
        this.students_groups = students_groups;
    }

    public GateModel getGate() {
        return gate;
    }

    public void setGate(GateModel gate) {
        this.gate = gate;
    }

    public String getRequest_status() {
        return request_status;
    }

    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    public UserModel getPicker() {
        return picker;
    }

    public void setPicker(UserModel picker) {
        this.picker = picker;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPicker_id() {
        return picker_id;
    }

    public void setPicker_id(int picker_id) {
        this.picker_id = picker_id;
    }

    public String getRequested_at() {
        return requested_at;
    }

    public void setRequested_at(String requested_at) {
        this.requested_at = requested_at;
    }

    public String getDelivered_to_parent_at() {
        return delivered_to_parent_at;
    }

    public void setDelivered_to_parent_at(String delivered_to_parent_at) {
        this.delivered_to_parent_at = delivered_to_parent_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getGate_id() {
        return gate_id;
    }

    public void setGate_id(int gate_id) {
        this.gate_id = gate_id;
    }

    public ArrayList<StudentModel> getStudents() {
        return students;
    }

    public void setStudents(ArrayList<StudentModel> students) {
        this.students = students;
    }

    public StudentsMatchingModel getStudents_groups() {
        return students_groups;
    }

    public int getIs_late() {
        return is_late;
    }
}
