/*
 * Loads, refreshes and edits the signed-in user's profile, QR code, password and notification
 * settings through apiServices, and reports progress to the UI as queued signals. Each public
 * method queues Load, runs its request on the io scheduler, handles the result on the main thread,
 * and then queues StopLoading along with a navigation or SomethingWentWrong signal. The user is
 * kept in currentUserModel, which starts from the profile saved in UserPreference and is replaced
 * by server responses. On failure, errorMessage, and for password changes errorCode, are set
 * before the error signal is queued, so observers can read them when they handle the signal.
 * getSettings and editUser pass their results to separate closure objects that get this view
 * model.
 */
package com.torsavel.BlueRide.Parent.Profile.ViewModel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Profile.Model.SettingObject
import com.torsavel.BlueRide.Parent.Profile.Model.UpdateUser
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

class ProfileViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the user shown on profile screens; currentUserLive is the read-only view that
     * observers use.
     */
    var currentUserModel = MutableLiveData<UserModel>()
    val currentUserLive: LiveData<UserModel> = currentUserModel
    /**
     * Internal, so code in the same module can write it while screens observe
     * notificationSettingsLive.
     */
    internal var notificationSettings = MutableLiveData<Int>()
    val notificationSettingsLive: LiveData<Int> = notificationSettings
    /**
     * Written only by changePassword: 1 means the server rejected old_password, 2 means
     * new_password, and 0 means any other failure.
     */
    var errorCode: Int = 0
    /**
     * The setter queues ToMapFragment on every assignment, including false, so only assign it when
     * navigation is wanted.
     */
    var shouldNavigateToMap = false
        set(value) {
            field = value
            enqueueSignal(Navigate.ToMapFragment)
        }


    /**
     * Seeds the user from local storage, so observers have a profile before any request returns.
     */
    init {
        currentUserModel.value = UserPreference.getSavedUserProfile(application.applicationContext)
    }

    /**
     * Set before each SomethingWentWrong signal is queued, either from the server's "message"
     * field or from the server_error string.
     */
    var errorMessage: String = ""

    /**
     * Fetches the user by id, shows it, and stores it in UserPreference so the next launch's init
     * sees it.
     */
    fun getUser(context: Context, user_id: Int) {
        enqueueSignal(Load)
        apiServices.getUser(user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<UserModel>>() {
                override fun onSuccess(t: Response<UserModel>) {
                    if (t.isSuccessful) {
                        val userModel = t.body()
                        currentUserModel.value = t.body()
                    UserPreference.saveUserProfile(context, userModel)
                        enqueueSignal(StopLoading)
                    } else {
                        // Error bodies are expected to be JSON with a "message" key, and that text
                        // is shown as ErrorMessage. Bodies that are not JSON, or have no such key,
                        // fall back to the generic server error as ConnectionFailure.
                        try {
                            val errorBody = t.errorBody()!!.string()
                            val jsonObj = JSONObject(errorBody)
                            errorMessage = jsonObj.getString("message")
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                }

                // Network or conversion failures that produce no HTTP response end up here.
                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }

            })
    }


    /**
     * Asks the server for a new QR code. isForHelper decides whether the parent's own profile or a
     * helper view of it is shown and saved.
     */
    fun regenerateQr(
        context: Context,
        user_id: Int,
        isForHelper: Boolean
    ) {
        enqueueSignal(Load)
        val observable = apiServices.regenerateQr(user_id)
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<UserModel>>() {

                override fun onSuccess(t: Response<UserModel>) {
                    if (t.isSuccessful) {
                        val userModel = t.body()
                        // The QR dialog is dismissed as soon as any successful response arrives,
                        // before the model is updated.
                        enqueueSignal(StopLoading, Navigate.ToDismissQrDialog)
                        if (isForHelper == true) {
                         // Helper view: copies the identity fields from the response but takes
                         // qr_code and qr_version from helperParent. The id!! throws if the body
                         // is null.
                         val helperUserModel = UserModel().apply {
                                id = userModel?.id!!
                                image_path = userModel.image_path
                                name = userModel.name
                                national_id = userModel.national_id
                                phone = userModel.phone
                                qr_code = userModel.helperParent.qr_code
                                qr_version = userModel.helperParent.qr_version
                            }
                            // The helper model is only shown, never saved, so UserPreference keeps
                            // the parent's own profile and QR.
                            currentUserModel.value = helperUserModel

                        } else {
                            // Parent case: the full response replaces the current user and is
                            // persisted.
                            currentUserModel.apply { value = userModel!! }
                            UserPreference.saveUserProfile(context, userModel)
                        }


                    } else {
                        try {
                            val errorBody = t.errorBody()!!.string()
                            val jsonObj = JSONObject(errorBody)
                            errorMessage = jsonObj.getString("message")

                            // On HTTP errors the dialog is still dismissed, in the same signal
                            // call as the error.
                            enqueueSignal(
                                StopLoading,
                                Navigate.ToDismissQrDialog,
                                SomethingWentWrong.ErrorMessage
                            )

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(
                                StopLoading,
                                Navigate.ToDismissQrDialog,
                                SomethingWentWrong.ConnectionFailure
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }


            })
    }


    /**
     * Sends the old and new password. On success the app goes back to app settings. A 422 reports
     * per-field validation errors through errorCode, a 401 reports the server message, and other
     * codes report a generic error.
     */
    fun changePassword(
        context: Context,
        old_password: String,
        new_password: String
    ) {
        enqueueSignal(Load)
        apiServices.changePassword(
            old_password,
            new_password
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<UserModel>>() {
                override fun onSuccess(t: Response<UserModel>) {
                    if (t.isSuccessful) {
                        enqueueSignal(StopLoading, Navigate.ToAppSettings)
                    } else if (t.code() == 422) {

                        try {
                            val errorBody = t.errorBody()!!.string()
                            // A 422 body is expected to hold an "errors" object mapping each field
                            // name to an array of messages; only the first message per field is
                            // used.
                            val jsonObj =
                                JSONObject(errorBody).getJSONObject("errors")

                            // If both fields have errors, this block runs first and the
                            // new_password block then overwrites the message and sets errorCode to
                            // 2. Two ErrorMessage signals are queued in that case.
                            if (jsonObj.has("old_password")) {
                                errorMessage = jsonObj.getJSONArray("old_password")[0] as String
                                errorCode = 1
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            }

                            if (jsonObj.has("new_password")) {
                                errorMessage = jsonObj.getJSONArray("new_password")[0] as String
                                errorCode = 2
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorMessage = context.getString(R.string.server_error)
                            errorCode = 0
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else if (t.code() == 401) {


                        // A 401 body carries a top-level "message", like the other methods, and it
                        // is not tied to a field, so errorCode is reset to 0.
                        try {
                            val errorBody = t.errorBody()!!.string()
                            val jsonObj =
                                JSONObject(errorBody)
                            errorMessage = jsonObj.getString("message")
                            errorCode = 0
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorMessage = context.getString(R.string.server_error)
                            errorCode = 0
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    } else {
                        // Any status other than 2xx, 422 or 401 gets the generic text without the
                        // body being read.
                        errorMessage =
                            context.getString(R.string.server_error)
                        errorCode = 0
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage =
                        context.getString(R.string.server_error)
                    errorCode = 0
                    enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * Sends the notification preferences as a map of lists. On success it returns from
     * notifications to app settings; the raw ResponseBody is not read.
     */
    fun setSettings(
        context: Context,
        notification_settings: HashMap<String, ArrayList<SettingObject>>
    ) {
        enqueueSignal(Load)
        apiServices.setUserSettings(
            notification_settings
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(t: Response<ResponseBody>) {
                    if (t.isSuccessful) {
                        enqueueSignal(StopLoading, Navigate.ToAppSettingsFromNotifications)
                    } else {

                        try {
                            val errorBody = t.errorBody()
                            // errorBody may be null here; the JSON parse then fails and the
                            // JSONException branch reports a generic error.
                            val jsonObj = JSONObject(errorBody?.string())
                            errorMessage = jsonObj.getString("message")
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
                }

            })
    }


    /**
     * Only Load is queued here. Stopping the loader and publishing results are left to
     * ProfileViewModelGetSettingsClosure, which gets this view model.
     */
    fun getSettings(context: Context) {
        enqueueSignal(Load)
        apiServices.getUserSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileViewModelGetSettingsClosure(context,this))
    }

    /**
     * Builds the multipart form from the optional user fields and image path, then lets
     * ProfileViewModelEditUserClosure handle the response with this view model.
     */
    fun editUser(context:Context,user: UpdateUser?,imagePath:String?) {
        enqueueSignal(Load)
        apiServices.completeProfile( editProfileGetImageRequestPart(imagePath,user))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileViewModelEditUserClosure(context,this))
    }


    /**
     * Chooses the form layout from the inputs. A non-null path with a null user gives 3 parts
     * (image, login_as, platform). A non-empty path with a user gives 11 parts. An empty path with
     * a user gives 10 parts without an image, as does a null path.
     */
    private fun editProfileGetImageRequestPart(
        filePath: String?,
        user: UpdateUser?
    ): Array<MultipartBody.Part?> {

        return if (filePath != null) {

            // The File and RequestBody are built for any non-null path, including an empty one,
            // but are attached only in the first two branches.
            val file = File(filePath)
            val requestBody: RequestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            Log.d("MULTI", filePath)


            // Image-only update: apart from platform, only login_as is sent, and it comes from the
            // current user rather than from an UpdateUser.
            if (user == null) {
                arrayOfNulls<MultipartBody.Part>(3).apply {
                    this[0] = MultipartBody.Part.createFormData(
                        "image",
                        file.name, requestBody
                    )
                    this[1] = MultipartBody.Part.createFormData(
                        "login_as",
                        currentUserLive.value?.login_as?.let { currentUserLive.value?.login_as.toString() }
                            ?: ""
                    )

                    this[2] = MultipartBody.Part.createFormData("platform", "mobile")
                }
            } else if (filePath.isNotEmpty()) {

                arrayOfNulls<MultipartBody.Part>(11).apply {
                    this[0] = MultipartBody.Part.createFormData(
                        "image",
                        file.name, requestBody
                    )
                    this[1] = MultipartBody.Part.createFormData("name", user.name ?: "")
                    this[2] = MultipartBody.Part.createFormData("country_code", user.country_code ?: "")
                    this[3] = MultipartBody.Part.createFormData("phone", user.phone ?: "")
                    // An email of "" is replaced by a part with an empty name and value, which
                    // keeps the array size and indexes fixed. A null email is not equal to "", so
                    // it is sent as "email" with an empty value.
                    this[4] =
                        if (user.email != "") MultipartBody.Part.createFormData(
                            "email",
                            user.email ?: ""
                        ) else MultipartBody.Part.createFormData("", "")

                    this[5] = MultipartBody.Part.createFormData("national_id", user.national_id ?: "")
                    this[6] = MultipartBody.Part.createFormData("address", user.address ?: "")
                    // lat and lng go out as their toString text, or "" if missing. lng is sent
                    // under the field name "long".
                    this[7] = MultipartBody.Part.createFormData("lat", user.lat?.toString()?:"")
                    this[8] = MultipartBody.Part.createFormData("long", user.lng?.toString()?:"")
                    this[9] = MultipartBody.Part.createFormData(
                        "login_as",
                        user.login_as?.toString() ?: ""
                    )

                    this[10] = MultipartBody.Part.createFormData("platform", "mobile")
                }
            } else {


                // Same fields as the 11-part layout shifted down one index, because no image part
                // is present.
                arrayOfNulls<MultipartBody.Part>(10).apply {
                    this[0] = MultipartBody.Part.createFormData("name", user.name ?: "")
                    this[1] = MultipartBody.Part.createFormData("country_code", user.country_code ?: "")
                    this[2] = MultipartBody.Part.createFormData("phone", user.phone ?: "")
                    this[3] =
                        if (user.email != "") MultipartBody.Part.createFormData(
                            "email",
                            user.email ?: ""
                        ) else MultipartBody.Part.createFormData("", "")
                    this[4] = MultipartBody.Part.createFormData("national_id", user.national_id ?: "")
                    this[5] = MultipartBody.Part.createFormData("address", user.address ?: "")
                    this[6] = MultipartBody.Part.createFormData("lat", user.lat?.toString()?:"")
                    this[7] = MultipartBody.Part.createFormData("long", user.lng?.toString()?:"")
                    this[8] = MultipartBody.Part.createFormData(
                        "login_as",
                        user.login_as?.toString() ?: ""
                    )

                    this[9] = MultipartBody.Part.createFormData("platform", "mobile")
                }
            }


        } else {

            // No image path: the user must be non-null, since user!! throws otherwise. After that
            // check the later ?. calls always find a value.
            arrayOfNulls<MultipartBody.Part>(10).apply {
                this[0] = MultipartBody.Part.createFormData("name", user!!.name ?: "")
                this[1] = MultipartBody.Part.createFormData("country_code", user?.country_code ?: "")
                this[2] = MultipartBody.Part.createFormData("phone", user?.phone ?: "")
                // If user.email is null, the check is true and an "email" part with an empty value
                // is sent, as in the other branches.
                this[3] =
                    if (user?.email != "") MultipartBody.Part.createFormData(
                        "email",
                        user?.email ?: ""
                    ) else MultipartBody.Part.createFormData("", "")
                this[4] = MultipartBody.Part.createFormData("national_id", user?.national_id ?: "")
                this[5] = MultipartBody.Part.createFormData("address", user?.address ?: "")
                this[6] = MultipartBody.Part.createFormData("lat",user?. lat?.toString()?:"")
                this[7] = MultipartBody.Part.createFormData("long", user?.lng?.toString()?:"")
                this[8] = MultipartBody.Part.createFormData(
                    "login_as",
                    user?.login_as?.toString() ?: ""
                )

                this[9] = MultipartBody.Part.createFormData("platform", "mobile")
            }
        }
    }


}
