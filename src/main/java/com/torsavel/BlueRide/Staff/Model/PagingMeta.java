/*
 * Holds the paging value Gson reads from a next_page key. The getter yields null when the payload
 * carries no such key.
 */
package com.torsavel.BlueRide.Staff.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PagingMeta implements Serializable {

    @SerializedName("next_page")

    private String next_page = null;

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
