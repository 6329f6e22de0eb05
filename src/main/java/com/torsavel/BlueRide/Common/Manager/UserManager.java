package com.torsavel.BlueRide.Common.Manager;

import com.torsavel.BlueRide.Authentication.Model.UserModel;
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel;

import java.util.ArrayList;

/**
 * The signed-in user and the school chosen, for the whole process.
 */
public class UserManager {

    public static UserModel userModel = null;
    public static int schoolId = -1;
    public static boolean showUpdate = false;
    public static ArrayList<SchoolModel> allSchools = new ArrayList<>();

    public static UserModel getUserModel() {
        return userModel;
    }

    public static void setSchoolId(int id) {
        schoolId = id;
    }

    public static boolean getShowUpdate() {
        return showUpdate;
    }

    public static void setAllSchools(ArrayList<SchoolModel> schools) {
        allSchools = schools;
    }
}
