package com.torsavel.BlueRide.Staff.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of requests (cursor paging): the requests and the cursor of the next page.
 */
public class PagingData implements Serializable {

    @SerializedName("data")
    private ArrayList<RequestModel> data;

    @SerializedName("meta")
    private PagingMeta meta;

    public ArrayList<RequestModel> getData() {
        return data;
    }

    public PagingMeta getMeta() {
        return meta;
    }
}
