/*
 * Gson target for three integer fields of a notification link record. Only is_read has a getter;
 * the other two are read straight from the public fields.
 */
package com.torsavel.BlueRide.Parent.Profile.Notification.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationPivotModel implements Serializable {

    @SerializedName("message_id")
    public Integer messageId;

    @SerializedName("is_read")
    public Integer isRead;

    @SerializedName("to_user_id")
    public Integer toUserId;

    public Integer getIsRead() {
        return isRead;
    }
}
