/*
 * Static helpers that persist session and app state in Android SharedPreferences and hold no
 * instance state of their own. Most values go to the private userProfile file. Language and the
 * first-time-login flag go to a separate App Settings file, so each value lives in one of the two
 * files and must be read from the file it was written to. Objects such as the profile, the roles
 * and the first school are stored as Gson JSON strings and decoded on read. Every write ends with
 * commit(), which writes to disk synchronously on the calling thread, and each getter supplies its
 * own default when the key is missing.
 */
package com.torsavel.BlueRide.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsavel.BlueRide.Authentication.Model.RoleModel;
import com.torsavel.BlueRide.Authentication.Model.UserModel;
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel;

import java.util.ArrayList;

public class UserPreference {
    /**
     * Name of the main preferences file, and also the key under which the profile JSON is stored
     * inside it.
     */
    private static final String SHARED_USER_PROFILE = "userProfile";
    /**
     * Second file, used only by the language and first-time-login accessors.
     */
    private static final String SHARED_PREFERENCE_NAME = "App Settings";
    private static final String Token = "Token";
    private static final String BUS_TOKEN = "BusToken";
    private static final String SHARED_USER_LOGIN_STATE = "SHARED_USER_LOGIN_STATE";
    private static final String SHARED_USER_TYPE = "SHARED_USER_TYPE";
    private static final String SHARED_USER_ROLE_STATE = "SHARED_USER_ROLE_STATE";
    /**
     * Default role returned by getUserRole when none has been saved; it is not a key.
     */
    private static final String Parent = "parent";
    private static final String SHARED_USER_LANGUAGE = "SHARED_USER_LANGUAGE";
    private static final String USER_FIRST_TIME_LOGINING = "user_first_time";
    private static final String RESTORE_ID_FRESH_CHAT = "RESTORE_ID_FRESH_CHAT";
    private static final String SHARED_ALL_ROLES = "SHARED_ALL_ROLES";
    private static final String SHARED_USER_FIRST_SCHOOL_DATA = "SHARED_USER_FIRST_SCHOOL_DATA";
    private static final String SHARED_USER_FIRST_SCHOOL = "SHARED_USER_FIRST_SCHOOL";
    private static final String SHARED_REQUEST_STATUS = "SHARED_REQUEST_STATUS";
    private static final String SHARED_REQUEST_ID = "SHARED_REQUEST_ID";
    private static final String SHARED_REQUEST_SCHOOL_ID = "SHARED_REQUEST_SCHOOL_ID";
    private static final String IS_ENABLED = "is_Enabled";
    private static final String SCHOOL_ID_FOR_BUSES = "school_id_for_buses";
    private static final String NOTIFICATION_SETTINGS = "notification_settings";
    private static final String IS_FREE_PLAN_KEY = "is_free";
    private static final String SHARED_PARTNER_USER_ID = "SHARED_PARTNER_USER_ID";

    /**
     * Each call asks the Context for the named file. Android caches the SharedPreferences object
     * per name within the process, so repeated calls are cheap and share the same state.
     */
    public static SharedPreferences getUserSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_USER_PROFILE, Context.MODE_PRIVATE);
    }

    /**
     * commit() returns whether the write reached disk; that result is dropped here and in every
     * other setter.
     */
    public static void updateLoginState(Context context, boolean isLoggedIn) {
        SharedPreferences sharedPreferences = getUserSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SHARED_USER_LOGIN_STATE, isLoggedIn);
        editor.commit();
    }

    /**
     * Returns false until updateLoginState has stored a value.
     */
    public static boolean getLoginState(Context context) {
        SharedPreferences userInfo = getUserSharedPreferences(context);
        return userInfo.getBoolean(SHARED_USER_LOGIN_STATE, false);
    }


    /**
     * saveUserProfile also calls this with the profile's login_as value, so saving a profile
     * overwrites any type set directly.
     */
    public static void setUserType(Context context, String userType) {
        SharedPreferences sharedPreferences = getUserSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SHARED_USER_TYPE, userType);
        editor.commit();
    }





    /**
     * Falls back to the Parent constant, "parent", when no role is stored, and logs the value at
     * error level on every call.
     */
    public static String getUserRole(Context context) {
        SharedPreferences userInfo = getUserSharedPreferences(context);
        String userType = userInfo.getString(SHARED_USER_ROLE_STATE, Parent);
        Log.e("userProfile", "userType " + userType);
        return userType;
    }

    public static void setUserRole(Context context, String userType) {
        SharedPreferences sharedPreferences = getUserSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SHARED_USER_ROLE_STATE, userType);
        editor.commit();
    }

    /**
     * Reads and writes the App Settings file, not userProfile; getUserLanguage returns "en" until
     * a language is saved.
     */
    public static void setUserLanguage(Context context, String language) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SHARED_USER_LANGUAGE, language).commit();
    }

    public static String getUserLanguage(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString(SHARED_USER_LANGUAGE, "en");
    }

    /**
     * Stores the given boolean under the first-time-login key; the getter returns false until this
     * has run.
     */
    public static void setUserFirstTimeLoginFLag(Context context, boolean isLoggedIn) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(USER_FIRST_TIME_LOGINING, isLoggedIn).commit();
    }

    public static boolean getUserFirstTimeLoginFlag(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getBoolean(USER_FIRST_TIME_LOGINING, false);
    }

    public static void saveRestoreIdFreshChat(Context context, String restoreId) {

        SharedPreferences.Editor editor = getUserSharedPreferences(context).edit();
        editor.putString(RESTORE_ID_FRESH_CHAT, restoreId).commit();
    }

    /**
     * An empty string, not null, means no restore id has been saved.
     */
    public static String getRestoreIdFreshChat(Context context) {
        return getUserSharedPreferences(context).getString(RESTORE_ID_FRESH_CHAT, "");
    }

    /**
     * The JSON write commits before setUserType runs. If reading login_as throws, the profile
     * stays saved but the stored type is left unchanged. Any exception is swallowed, so callers
     * get no signal of failure.
     */
    public static void saveUserProfile(Context context, UserModel userProfile) {
        try {
            SharedPreferences.Editor editor = getUserSharedPreferences(context).edit();
            editor.putString(SHARED_USER_PROFILE, new Gson().toJson(userProfile));
            editor.commit();
            setUserType(context, userProfile.getLogin_as());

        } catch (Exception e) {

        }
    }

    /**
     * A missing key yields null from getString, which Gson turns into a null result. Malformed
     * JSON throws and is also mapped to null, so callers see null in both cases.
     */
    public static UserModel getSavedUserProfile(Context context) {
        try {
            return new Gson().fromJson(getUserSharedPreferences(context).getString(SHARED_USER_PROFILE, null), UserModel.class);
        } catch (Exception e) {
            return null;
        }
    }


    public static void setAllRoles(Context context, ArrayList<RoleModel> roles) {
        try {
            SharedPreferences.Editor editor = getUserSharedPreferences(context).edit();
            editor.putString(SHARED_ALL_ROLES, new Gson().toJson(roles));
            editor.commit();
        } catch (Exception e) {

        }
    }

    /**
     * The TypeToken keeps the RoleModel element type, so Gson builds RoleModel objects rather than
     * generic maps. Returns null when nothing is stored or the JSON cannot be parsed.
     */
    public static ArrayList<RoleModel> getAllRoles(Context context) {
        try {
            return new Gson().fromJson(getUserSharedPreferences(context).getString(SHARED_ALL_ROLES, null), new TypeToken<ArrayList<RoleModel>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveFirstSchoolData(Context context, SchoolModel school) {
        try {
            SharedPreferences.Editor editor = getUserSharedPreferences(context).edit();
            editor.putString(SHARED_USER_FIRST_SCHOOL_DATA, new Gson().toJson(school));
            editor.commit();
        } catch (Exception e) {

        }
    }

    /**
     * After this, getFirstSchoolData returns null because the key is gone; the separate integer
     * saved by saveFirstUserSchool is not touched.
     */
    public static void deleteFirstSchoolData(Context context) {
        try {
            SharedPreferences.Editor editor = getUserSharedPreferences(context).edit();
            editor.remove(SHARED_USER_FIRST_SCHOOL_DATA);
            editor.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Decodes the JSON written by saveFirstSchoolData; absent or unreadable data gives null.
     */
    public static SchoolModel getFirstSchoolData(Context context) {
        try {
            return new Gson().fromJson(getUserSharedPreferences(context).getString(SHARED_USER_FIRST_SCHOOL_DATA, null), new TypeToken<SchoolModel>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores an id under its own int key, independent of the SchoolModel JSON; getFirstUserSchool
     * returns -1 when none is saved.
     */
    public static void saveFirstUserSchool(Context context, int schoolId) {
        SharedPreferences.Editor editor = getUserSharedPreferences(context).edit();
        editor.putInt(SHARED_USER_FIRST_SCHOOL, schoolId);
        editor.commit();
    }

    public static int getFirstUserSchool(Context context) {
        SharedPreferences userInfo = getUserSharedPreferences(context);
        return userInfo.getInt(SHARED_USER_FIRST_SCHOOL, -1);
    }


    public static void storeToken(Context context, String token) {
        SharedPreferences sharedPreferences = getUserSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Token, token);
        editor.commit();
    }

    /**
     * Null means no token is stored. Calling storeToken with null removes the key, since
     * SharedPreferences treats a null string as removal.
     */
    public static String getToken(Context context) {
        SharedPreferences userInfo = getUserSharedPreferences(context);
        return userInfo.getString(Token, null);
    }

    public static void setPickupRequestStatus(Context context, boolean requestStatus) {
        SharedPreferences sharedPreferences = getUserSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SHARED_REQUEST_STATUS, requestStatus);
        editor.commit();
    }

    /**
     * Returns false until setPickupRequestStatus has stored a value.
     */
    public static boolean getPickupRequestStatus(Context context) {

        SharedPreferences userInfo = getUserSharedPreferences(context);
        return userInfo.getBoolean(SHARED_REQUEST_STATUS, false);

    }

    public static void setPickupRequestId(Context context, int requestId) {
        SharedPreferences sharedPreferences = getUserSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SHARED_REQUEST_ID, requestId);
        editor.commit();
    }

    /**
     * Returns -1 when no request id has been saved.
     */
    public static int getPickupRequestId(Context context) {
        SharedPreferences sharedPreferences = getUserSharedPreferences(context);
        return sharedPreferences.getInt(SHARED_REQUEST_ID, -1);
    }


    public static void setPickupRequestSchoolId(Context context, int requestSchoolId) {
        SharedPreferences.Editor editor = getUserSharedPreferences(context).edit();
        editor.putInt(SHARED_REQUEST_SCHOOL_ID, requestSchoolId);
        editor.commit();
    }

    /**
     * Returns -1 when no school id has been saved for the request.
     */
    public static int getPickupRequestSchoolId(Context context) {
        return getUserSharedPreferences(context).getInt(SHARED_REQUEST_SCHOOL_ID, -1);
    }

    /**
     * Stored as an int under the is_Enabled key; getQrState returns 0 when nothing has been saved.
     */
    public static void setQrState(Context context, int qrState) {
        SharedPreferences.Editor editor = getUserSharedPreferences(context).edit();
        editor.putInt(IS_ENABLED, qrState);
        editor.commit();
    }

    public static int getQrState(Context context) {
        return getUserSharedPreferences(context).getInt(IS_ENABLED, 0);
    }

    public static void storeBusToken(Context context, String busToken) {
        SharedPreferences sharedPreferences = getUserSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(BUS_TOKEN, busToken);
        editor.commit();
    }

    /**
     * Kept apart from the main token under its own key; null when never stored.
     */
    public static String getBusToken(Context context) {
        SharedPreferences userInfo = getUserSharedPreferences(context);
        return userInfo.getString(BUS_TOKEN, null);
    }

    public static void setSchoolIdForBuses(Context context, int schoolId) {
        SharedPreferences.Editor editor = getUserSharedPreferences(context).edit();
        editor.putInt(SCHOOL_ID_FOR_BUSES, schoolId);
        editor.commit();
    }

    /**
     * Returns -1 when no school id has been saved for buses.
     */
    public static int getSchoolIdForBuses(Context context) {
        return getUserSharedPreferences(context).getInt(SCHOOL_ID_FOR_BUSES, -1);
    }


    public static void setNotificationSettings(Context context, int notificationSettings) {
        SharedPreferences.Editor editor = getUserSharedPreferences(context).edit();
        editor.putInt(NOTIFICATION_SETTINGS, notificationSettings);
        editor.commit();
    }

    /**
     * Unlike most int getters here, the default is 1, not -1 or 0, so a user who never saved a
     * setting reads 1.
     */
    public static int getNotificationSettings(Context context) {
        return getUserSharedPreferences(context).getInt(NOTIFICATION_SETTINGS, 1);
    }

    public static void saveIsFreePlanKey(Context context,int isFreePlan) {
        SharedPreferences.Editor editor = getUserSharedPreferences(context).edit();
        editor.putInt(IS_FREE_PLAN_KEY, isFreePlan);
        editor.commit();
    }

    /**
     * Returns -1 until saveIsFreePlanKey has stored a value.
     */
    public static int getIsFreePlanKey(Context context) {
        return getUserSharedPreferences(context).getInt(IS_FREE_PLAN_KEY, -1);
    }

    /**
     * Returns null until setPartnerUserId has stored a value; the id is kept as a String.
     */
    public static String getPartnerUserId(Context context) {
        SharedPreferences my_Prefs = getUserSharedPreferences(context);
        return my_Prefs.getString(SHARED_PARTNER_USER_ID, null);
    }


    public static void setPartnerUserId(Context context, String partnerUserId) {
        SharedPreferences sharedPreferences = getUserSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SHARED_PARTNER_USER_ID, partnerUserId);
        editor.commit();
    }
}
