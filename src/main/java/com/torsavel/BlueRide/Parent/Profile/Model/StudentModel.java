/*
 * Represents one student as Gson reads it from JSON, and is the element type of the student lists
 * in RouteModel and GroupedStudents. Scalar identity fields sit beside nested data: the class,
 * attendance lists, pivot, pending and request statuses, helpers, and the bus-related route
 * attendance and trip timeline. Most fields are private with getters and setters. The four bus
 * fields are public and also have accessors, so code may reach the same value by either path.
 * toString dumps every field as text.
 */
package com.torsavel.BlueRide.Parent.Profile.Model;

import com.google.gson.annotations.SerializedName;
import com.torsavel.BlueRide.Authentication.Model.UserModel;
import com.torsavel.BlueRide.Parent.Bus.Model.RouteAttendance;
import com.torsavel.BlueRide.Parent.Bus.Model.TripTimeLine;
import com.torsavel.BlueRide.Parent.Helper.Model.UserStudentPivot;
import com.torsavel.BlueRide.Parent.Home.Model.StudentPendingRequestStatus;
import com.torsavel.BlueRide.Staff.Model.AttendanceModel;
import com.torsavel.BlueRide.Staff.Model.ClassModel;
import com.torsavel.BlueRide.Staff.Model.RequestModel;
import com.torsavel.BlueRide.Staff.Model.RequestStatusModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of a StudentModel also writes every nested object and list element, and
 * throws NotSerializableException if any of those types is not Serializable.
 */
public class StudentModel implements Serializable
{
    /**
     * These fields carry no annotation, so Gson matches them by their exact Java names,
     * underscores included, and renaming one breaks the binding to its JSON key. The int fields
     * read as 0 when the key is missing.
     */
    private int id;
    private int class_id;
    private int is_active;
    private int school_id;
    private int school_confirmed;
    private String name;
    private String national_id;
    private String gender;
    private String image_path;
    private String state;
    /**
     * Boxed Integer, so an absent or null is_present stays null instead of the 0 an int would
     * give. Unboxing it without a check throws NullPointerException.
     */
    @SerializedName("is_present")
    private Integer isPresent;
    /**
     * The Java name cannot be class, which is a keyword, so the field is named classes and the
     * annotation keeps the JSON key.
     */
    @SerializedName("class")
    private ClassModel classes;
    /**
     * List fields stay null when their key is absent. Getters return the stored list itself, so
     * edits made through a getter change this object.
     */
    @SerializedName("class_attendance")
    private ArrayList<ClassModel> class_attendance;
    @SerializedName("attendance")
    private ArrayList<AttendanceModel> attendance;
    @SerializedName("pivot")
    private UserStudentPivot pivot;
    @SerializedName("related_pending_parents_status")
    private ArrayList<StudentPendingRequestStatus> pendingRequestStatus;
    @SerializedName("requests")
    private ArrayList<RequestModel> requests;
    @SerializedName("request_status")
    private ArrayList<RequestStatusModel> requestStatus;
    @SerializedName("pending_type")
    private String pendingType;
    /**
     * These counters are primitive ints, so missing totals read as 0 and cannot be told apart from
     * a real zero.
     */
    @SerializedName("total_present")
    private int total_present;
    @SerializedName("total_absent")
    private int total_absent;
    @SerializedName("total_late")
    private int total_late;

    @SerializedName("helpers")
    private ArrayList<UserModel> helpers;


    /**
     * Public fields that also have accessors; writing a field directly and writing it through its
     * setter have the same effect.
     */
    @SerializedName("joined_bus")
    public Integer joinedBus;
    @SerializedName("route_id")
    public Integer routeId;
    /**
     * Set to null explicitly; Gson replaces it only when route_attendance or trip_time_line is
     * present, so a missing array leaves null, not an empty list.
     */
    @SerializedName("route_attendance")
    public ArrayList<RouteAttendance> routeAttendance = null;
    @SerializedName("trip_time_line")
    public ArrayList<TripTimeLine> tripTimeLine = null;

    public void setClass_attendance(ArrayList<ClassModel> class_attendance) {
        this.class_attendance = class_attendance;
    }

    public int getTotal_present() {
        return total_present;
    }

    public void setTotal_present(int total_present) {
        this.total_present = total_present;
    }

    public int getTotal_absent() {
        return total_absent;
    }

    public void setTotal_absent(int total_absent) {
        this.total_absent = total_absent;
    }

    public int getTotal_late() {
        return total_late;
    }

    public void setTotal_late(int total_late) {
        this.total_late = total_late;
    }

    public ArrayList<UserModel> getHelpers() {
        return helpers;
    }

    public void setHelpers(ArrayList<UserModel> helpers) {
        this.helpers = helpers;
    }

    public String getPendingType() {
        return pendingType;
    }

    public void setPendingType(String pendingType) {
        this.pendingType = pendingType;
    }

    public ArrayList<AttendanceModel> getAttendance() {
        return attendance;
    }

    public void setAttendance(ArrayList<AttendanceModel> attendance) {
        this.attendance = attendance;
    }
    public ArrayList<RequestModel> getRequests() {
        return requests;
    }

    public ArrayList<ClassModel> getClass_attendance() {
        return class_attendance;
    }

    public void setRequests(ArrayList<RequestModel> requests) {
        this.requests = requests;
    }
    public ArrayList<RequestStatusModel> getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(ArrayList<RequestStatusModel> requestStatus) {
        this.requestStatus = requestStatus;
    }

    public ArrayList<StudentPendingRequestStatus> getPendingRequestStatus() {
        return pendingRequestStatus;
    }

    public void setPendingRequestStatus(ArrayList<StudentPendingRequestStatus> pendingRequestStatus) {
        this.pendingRequestStatus = pendingRequestStatus;
    }

    public UserStudentPivot getPivot() {
        return pivot;
    }

    public void setPivot(UserStudentPivot pivot) {
        this.pivot = pivot;
    }

    /**
     * class_id is a plain number set separately from the nested classes object, and nothing in
     * this class keeps the two in step.
     */
    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getSchool_confirmed() {
        return school_confirmed;
    }

    public void setSchool_confirmed(int school_confirmed) {
        this.school_confirmed = school_confirmed;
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

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public ClassModel getClasses() {
        return classes;
    }

    public void setClasses(ClassModel classes) {
        this.classes = classes;
    }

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

    /**
     * isPresent() and getIsPresent() both read the same field, and setPresent and setIsPresent
     * both write it, so either pair can be used.
     */
    public Integer isPresent() {
        return isPresent;
    }

    public void setPresent(Integer isPresent) {
        this.isPresent = isPresent;
    }
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(Integer isPresent) {
        this.isPresent = isPresent;
    }

    public Integer getJoinedBus() {
        return joinedBus;
    }

    public void setJoinedBus(Integer joinedBus) {
        this.joinedBus = joinedBus;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public ArrayList<RouteAttendance> getRouteAttendance() {
        return routeAttendance;
    }

    public void setRouteAttendance(ArrayList<RouteAttendance> routeAttendance) {
        this.routeAttendance = routeAttendance;
    }

    public ArrayList<TripTimeLine> getTripTimeLine() {
        return tripTimeLine;
    }

    public void setTripTimeLine(ArrayList<TripTimeLine> tripTimeLine) {
        this.tripTimeLine = tripTimeLine;
    }

    /**
     * Builds the text by plain concatenation. String fields are wrapped in single quotes and a
     * null string prints as name='null'. Nested objects and lists appear through their own
     * toString. For example, id 7 with name A and the other ints unset starts the output as
     * StudentModel{id=7, class_id=0, is_active=0, and later includes name='A'.
     */
    @Override
    public String toString() {
        return "StudentModel{" +
                "id=" + id +
                ", class_id=" + class_id +
                ", is_active=" + is_active +
                ", school_id=" + school_id +
                ", school_confirmed=" + school_confirmed +
                ", name='" + name + '\'' +
                ", national_id='" + national_id + '\'' +
                ", gender='" + gender + '\'' +
                ", image_path='" + image_path + '\'' +
                ", state='" + state + '\'' +
                ", isPresent=" + isPresent +
                ", classes=" + classes +
                ", class_attendance=" + class_attendance +
                ", attendance=" + attendance +
                ", pivot=" + pivot +
                ", pendingRequestStatus=" + pendingRequestStatus +
                ", requests=" + requests +
                ", requestStatus=" + requestStatus +
                ", pendingType='" + pendingType + '\'' +
                ", total_present=" + total_present +
                ", total_absent=" + total_absent +
                ", total_late=" + total_late +
                ", helpers=" + helpers +
                ", joinedBus=" + joinedBus +
                ", routeId=" + routeId +
                ", routeAttendance=" + routeAttendance +
                ", tripTimeLine=" + tripTimeLine +
                '}';
    }
}
