/*
 * Splits students into two lists that Gson fills from the not_ready and ready_to_pick keys; the
 * Java field named ready reads the ready_to_pick key.
 */
package com.torsavel.BlueRide.Staff.Model;

import com.google.gson.annotations.SerializedName;
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel;

import java.io.Serializable;
import java.util.ArrayList;

public class StudentsMatchingModel implements Serializable {

    /**
     * Both lists start null and stay null when their keys are missing, so an empty group and an
     * absent one look different to callers.
     */
    @SerializedName("not_ready")
    private ArrayList<StudentModel> notReady = null;
    @SerializedName("ready_to_pick")
    private ArrayList<StudentModel> ready = null;

    public ArrayList<StudentModel> getNotReady() {
        return notReady;
    }

    public void setNotReady(ArrayList<StudentModel> notReady) {
        this.notReady = notReady;
    }

    public ArrayList<StudentModel> getReady() {
        return ready;
    }

    public void setReady(ArrayList<StudentModel> ready) {
        this.ready = ready;
    }

}
