/*
 * Mirrors one row linking a request to a student, decoded by Gson. It holds the two ids, a status
 * id, and for each of three roles (teacher, supervisor, security) a person id, a reported marker
 * and a delivery time. Every field is private and has a plain getter and setter with no checks, so
 * values change only through those setters or through decoding.
 */
package com.torsavel.BlueRide.Staff.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestStudentPivot implements Serializable {
    /**
     * request_id and student_id together name the pairing. As ints they default to 0 when absent,
     * which cannot be told apart from a real 0 sent in the payload.
     */
    @SerializedName("request_id")
    private int request_id;

    @SerializedName("student_id")
    private int student_id;

    @SerializedName("status_id")
    private int status_id;

    /**
     * Each role id stays 0 when the JSON omits it or gives null, because Gson leaves primitive
     * fields untouched in that case.
     */
    @SerializedName("teacher_id")
    private int teacher_id;

    @SerializedName("supervisor_id")
    private int supervisor_id;

    @SerializedName("security_id")
    private int security_id;

    /**
     * The reported markers are Strings, not booleans, so whatever text, number or boolean form
     * arrives is kept as text, and any check must compare strings.
     */
    @SerializedName("teacher_is_reported")
    private String teacher_is_reported;

    @SerializedName("supervisor_is_reported")
    private String supervisor_is_reported;

    @SerializedName("security_is_reported")
    private String security_is_reported;

    /**
     * Delivery times are raw strings per role; null means the key was absent or null in the
     * payload.
     */
    @SerializedName("teacher_delivered_at")
    private String teacher_delivered_at;

    @SerializedName("supervisor_delivered_at")
    private String supervisor_delivered_at;

    @SerializedName("security_delivered_at")
    private String security_delivered_at;

    public int getRequest_id() {
        return request_id;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    /**
     * status_id is a bare number; nothing in this class maps it to a status name.
     */
    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public int getSupervisor_id() {
        return supervisor_id;
    }

    public void setSupervisor_id(int supervisor_id) {
        this.supervisor_id = supervisor_id;
    }

    public int getSecurity_id() {
        return security_id;
    }

    public void setSecurity_id(int security_id) {
        this.security_id = security_id;
    }

    public String getTeacher_is_reported() {
        return teacher_is_reported;
    }

    public void setTeacher_is_reported(String teacher_is_reported) {
        this.teacher_is_reported = teacher_is_reported;
    }

    public String getSupervisor_is_reported() {
        return supervisor_is_reported;
    }

    public void setSupervisor_is_reported(String supervisor_is_reported) {
        this.supervisor_is_reported = supervisor_is_reported;
    }

    public String getSecurity_is_reported() {
        return security_is_reported;
    }

    public void setSecurity_is_reported(String security_is_reported) {
        this.security_is_reported = security_is_reported;
    }

    public String getTeacher_delivered_at() {
        return teacher_delivered_at;
    }

    public void setTeacher_delivered_at(String teacher_delivered_at) {
        this.teacher_delivered_at = teacher_delivered_at;
    }

    public String getSupervisor_delivered_at() {
        return supervisor_delivered_at;
    }

    public void setSupervisor_delivered_at(String supervisor_delivered_at) {
        this.supervisor_delivered_at = supervisor_delivered_at;
    }

    public String getSecurity_delivered_at() {
        return security_delivered_at;
    }

    public void setSecurity_delivered_at(String security_delivered_at) {
        this.security_delivered_at = security_delivered_at;
    }
}
