/*
 * Runs the sign-in, sign-up, user lookup, password reset and partner login requests for the
 * authentication screens. Each public method enqueues Load and runs one apiServices request on the
 * IO scheduler. It handles the result on the main thread by setting errorCode and errorMessage and
 * then enqueueing a StopLoading signal paired with either a Navigate target or a
 * SomethingWentWrong kind. Because the error fields are set before the error signal is enqueued,
 * they are already in place when that signal is handled. The profile saved through UserPreference
 * seeds userModel when the view model is created.
 */
package com.torsavel.BlueRide.Authentication.ViewModel

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

class AuthenticationVM(application: Application) : BaseVerifyVM(application) {

    /**
     * Writable holder for the current user, exposed to observers read-only through userModelLive;
     * in this file it is only assigned during init.
     */
    var userModel = MutableLiveData<UserModel>()
    val userModelLive: LiveData<UserModel> = userModel

    init {
        // Starts from the locally stored profile, so observers see the last saved user before any
        // request runs.
        userModel.value = UserPreference.getSavedUserProfile(appContext)
    }

    /**
     * Signs in with phone and password; the outcome reaches the screen only through the enqueued
     * signals and the error fields, never through a return value.
     */
    fun login(context: Context, country_code: String, phone_number: String, password: String, deviceId: String) {

        enqueueSignal(Load)

        // The fixed "mobile" argument goes with the device id; the response body is parsed as a
        // UserModel.
        apiServices.login(country_code, phone_number, password, "mobile", deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<UserModel>>() {
                override fun onSuccess(value: Response<UserModel>) {
                    if (value.isSuccessful) {

                        val userModel = value.body()!!

                            // The server accepted these credentials, but accounts whose login_as
                            // is admin or bus_driver (compared ignoring case, so "Bus_Driver" also
                            // matches) are refused here. In that case nothing is saved, and the
                            // screen gets error code -1 with the not_valid_login text.
                            if (userModel.login_as.equals("admin", true) || userModel.login_as.equals("bus_driver", true)) {
                                errorCode = -1
                                errorMessage = context.getString(R.string.not_valid_login)
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)

                            } else {
                                // The user is stored before SuccessLoginNavigate is enqueued, so
                                // the saved user already exists when the navigation signal is
                                // queued.
                                saveCurrentUser(context, userModel)
                                enqueueSignal(StopLoading, Navigate.SuccessLoginNavigate)
                            }
                    }
                    else if (value.code() == 401) {

                        try {
                            // A 401 body is expected to be JSON with an integer "code" and a
                            // "message". Here the server's own code becomes errorCode, unlike the
                            // fixed codes used elsewhere.
                            val jsonObj = JSONObject(value.errorBody()!!.string())

                            errorCode = jsonObj.getInt("code")
                            errorMessage = jsonObj.getString("message")
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                    } else {
                        // Any other non-success status, such as 500, is reported the same way as a
                        // network failure: code -1 and the generic server_error text.
                        errorCode = -1
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                // Transport failures such as timeouts or no connection end here and use the same
                // -1 and server_error values as an unexpected status.
                override fun onError(e: Throwable) {
                    errorCode = -1
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }

            })
    }

    /**
     * Registers a new account. On success, the flow moves on to verification-code entry instead of
     * logging the user in.
     */
    fun signup(
        context: Context,
        id_number: String,
        country_code: String,
        phone_number: String,
        password: String
    ) {
        // Load data
        enqueueSignal(Load)

        // Create call
        apiServices.signup(
            id_number,
            country_code,
            phone_number,
            password
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(value: Response<ResponseBody>) {
                    if (value.isSuccessful) {
                        // Success enqueues SendVerificationCode by itself, with no StopLoading in
                        // front of it as the other branches have.
                        enqueueSignal(Navigate.SendVerificationCode)
                    }
                    else if (value.code() == 422){
                        try{
                            // A 422 response carries validation errors; the whole "errors" value
                            // is shown as text, under error code 1.
                            val jsonObj = JSONObject(value.errorBody()!!.string())
                            errorMessage = jsonObj.getString("errors")
                            errorCode = 1
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                    }
                    else {
                        try{

                            // Any other failure status uses the body's "message" with code 0. If
                            // that body cannot be read or parsed, the catch blocks below fall back
                            // to server_error and ConnectionFailure.
                            val jsonObj = JSONObject(value.errorBody()!!.string())
                            errorMessage = jsonObj.getString("message")
                            errorCode = 0
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorMessage = context.getString(R.string.server_error)
                            errorCode = 0
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }
                        catch (ex: IOException) {
                            ex.printStackTrace()
                            errorMessage = context.getString(R.string.server_error)
                            errorCode = 0
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Set error message
                    errorMessage = context.getString(R.string.server_error)
                    errorCode = 0
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * Looks up an existing user by national id as the first step of password reset. A found
     * profile is stored locally, then the reset-options screen is requested.
     */
    fun getUserInfo(context: Context, nationalId: String) {
        // Load data
        enqueueSignal(Load)

        // Create call
        apiServices.getUserInfo(nationalId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<UserModel>>() {
                override fun onSuccess(value: Response<UserModel>) {
                    if (value.isSuccessful) {
                        // The body is passed to saveUserProfile without a non-null assertion,
                        // unlike login.
                        val userPro = value.body()

                        // Store the returned profile locally
                        UserPreference.saveUserProfile(context, userPro)
                        enqueueSignal(StopLoading, Navigate.ToChooseResetOptions)
                    }
                    else if (value.code() == 422) {
                        try {
                            val jsonObj = JSONObject(value.errorBody()!!.string())
                            val strError = jsonObj.getString("errors")
                            // "errors" is read as a string and parsed again as an object. For
                            // example, {"errors":{"national_id":["not found"]}} yields
                            // errorMessage "not found" with code 3.
                            val jsonErrors = JSONObject(strError)

                            // Only a national_id entry produces a message, and only its first
                            // element is used. A 422 response that has other keys but no
                            // national_id enqueues no signal.
                            if (jsonErrors.has("national_id")) {
                                errorMessage = jsonErrors.getJSONArray("national_id")[0].toString()
                                errorCode = 3
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                    }
                    else {
                        errorMessage = context.getString(R.string.server_error)
                        errorCode = -1
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                override fun onError(e: Throwable) {
                    // Set error message
                    errorMessage = context.getString(R.string.server_error)
                    errorCode = -1
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * Sets a new password using the token obtained earlier in the reset flow. On success, the
     * screen is sent back to login.
     */
    fun newPassword(
        context: Context,
        token: String,
        password: String,
        confirmPassword: String
    ) {
        // Load data
        enqueueSignal(Load)

        // Create call
        apiServices.newPassword(
            token,
            password,
            confirmPassword
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(value: Response<ResponseBody>) {
                    if (value.isSuccessful) {
                        enqueueSignal(StopLoading, Navigate.ToLogin)
                    }
                    else if (value.code() == 401) {
                        try {
                            // A 401 response here is read for its "message" and reported with code
                            // 0.
                            val jsonObj = JSONObject(value.errorBody()!!.string())
                            errorMessage = jsonObj.getString("message")
                            errorCode = 0
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                    }
                    else {
                        // Other failure statuses and transport errors below both give code -1 with
                        // server_error.
                        errorMessage = context.getString(R.string.server_error)
                        errorCode = -1
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                override fun onError(e: Throwable) {
                    // Set error message
                    errorMessage = context.getString(R.string.server_error)
                    errorCode = -1
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * Partner sign-in uses the same Load, request and main-thread steps as the other methods.
     * Handling of the response is delegated to AuthenticationVMLoginPartnersClosure, which
     * receives this view model and the context.
     */
    fun loginPartners(context: Context, partner: String, partner_user_id: String) {

        enqueueSignal(Load)
        apiServices.loginPartners(partner, partner_user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AuthenticationVMLoginPartnersClosure(context, this))
    }

}
