/*
 * Holds one image entry decoded by Gson, keyed by the JSON names in the annotations. Implementing
 * Serializable lets whole instances pass through Java serialization.
 */
package com.torsavel.BlueRide.Parent.Profile.Notification.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageModel implements Serializable {
    /**
     * The JSON key id fills this field. It is a boxed Integer, so it stays null when the key is
     * absent.
     */
    @SerializedName("id")
    public Integer toUserId;

    @SerializedName("path")
    public String path;

    @SerializedName("type")
    public String type;

    @SerializedName("message_id")
    public Integer messageId;

    public Integer getToUserId() {
        return toUserId;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }
}
