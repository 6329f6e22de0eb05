package com.torsavel.BlueRide.Parent.Profile.Notification.Model;

import com.google.gson.annotations.SerializedName;
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationModel implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("school")
    private SchoolModel school;

    @SerializedName("pivot")
    private NotificationPivotModel pivot;

    @SerializedName("images")
    private ArrayList<ImageModel> imageModel;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public SchoolModel getSchool() {
        return school;
    }

    public NotificationPivotModel getPivot() {
        return pivot;
    }

    public ArrayList<ImageModel> getImageModel() {
        return imageModel;
    }
}
