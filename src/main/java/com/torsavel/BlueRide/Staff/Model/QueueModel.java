/*
 * Groups request records into two lists that Gson fills from the in_queue and pending_queue keys.
 * Each list holds RequestModel entries decoded by the same rules as a single request.
 */
package com.torsavel.BlueRide.Staff.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QueueModel implements Serializable {

    /**
     * Either list is null, not empty, when its key is missing from the JSON, so callers need a
     * null check before iterating.
     */
    @SerializedName("in_queue")
    private ArrayList<RequestModel> current_queue;
    @SerializedName("pending_queue")
    private ArrayList<RequestModel> pending_queue;

    public ArrayList<RequestModel> getCurrent_queue() {
        return current_queue;
    }

    public void setCurrent_queue(ArrayList<RequestModel> current_queue) {
        this.current_queue = current_queue;
    }

    public ArrayList<RequestModel> getPending_queue() {
        return pending_queue;
    }

    public void setPending_queue(ArrayList<RequestModel> pending_queue) {
        this.pending_queue = pending_queue;
    }
}
