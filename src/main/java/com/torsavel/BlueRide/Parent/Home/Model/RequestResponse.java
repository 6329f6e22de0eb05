package com.torsavel.BlueRide.Parent.Home.Model;

import com.google.gson.annotations.SerializedName;
import com.torsavel.BlueRide.Staff.Model.RequestModel;

import java.io.Serializable;
import java.util.ArrayList;

public class RequestResponse implements Serializable {

    @SerializedName("requests")
    private ArrayList<RequestModel> requestModels;

    public ArrayList<RequestModel> getRequestModels() {
        return requestModels;
    }
}
