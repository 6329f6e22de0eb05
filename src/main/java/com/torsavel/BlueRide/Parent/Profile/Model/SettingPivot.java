/*
 * Read-only view of a user's setting row: user id, notification type id and is_enabled. All three
 * are ints that read as 0 when absent.
 */
package com.torsavel.BlueRide.Parent.Profile.Model;

import java.io.Serializable;

public class SettingPivot implements Serializable {

    public int getUser_id() {
        return user_id;
    }

    public int getNotification_type_id() {
        return notification_type_id;
    }

    public int getIs_enabled() {
        return is_enabled;
    }

    int user_id;
    int notification_type_id;
    int is_enabled;
}
