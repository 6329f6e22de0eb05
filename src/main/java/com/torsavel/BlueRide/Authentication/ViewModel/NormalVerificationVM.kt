/*
 * Runs two phone-verification network calls, resending a code and checking a code, and turns each
 * outcome into signals queued for the UI. Each method queues Load, runs its Retrofit Single on the
 * IO scheduler and handles the result on the Android main thread. Error paths set the inherited
 * errorCode and errorMessage before queuing StopLoading with an error signal. A successful code
 * check also writes the token, profile, login state, roles and role into UserPreference before
 * signalling navigation.
 */
package com.torsavel.BlueRide.Authentication.ViewModel

import android.app.Application
import android.content.Context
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

/**
 * Uses apiServices, enqueueSignal, errorCode and errorMessage from BaseVerifyVM, and is open so
 * other view models can subclass it.
 */
open class NormalVerificationVM(application: Application) : BaseVerifyVM(application) {
    /**
     * Country code, phone number and channel are passed to the API exactly as given.
     */
    fun resendVerificationCodeNormal(context: Context, country_code: String?, phone_number: String?, channel: String?) {
        // Load is queued before subscribing so that progress shows while the request runs.
        enqueueSignal(Load)
        apiServices.resendVerificationCode(country_code, phone_number, channel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                // A Retrofit Response arrives here for any HTTP status, so isSuccessful is what
                // separates a 2xx reply from a server error.
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        enqueueSignal(StopLoading, Navigate.SuccessResendCode)

                    } else {
                        //error
                        if (response.code() == 422) {
                            try {
                                val jsonObject = JSONObject(response.errorBody()!!.string())
                                errorCode = 1
                                errorMessage = jsonObject.getString("errors")
                                // In the resend path, error signals also carry
                                // Navigate.OnErrorGetNormalCall, which the verify path below does
                                // not queue.
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage, Navigate.OnErrorGetNormalCall)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                val jsonObject = JSONObject(response.errorBody()!!.string())
                                errorCode = 0
                                errorMessage = jsonObject.getString("message")
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage, Navigate.OnErrorGetNormalCall)
                            } catch (e: JSONException) {
                                // An error body that is not JSON, or that has no "message" key,
                                // falls back to the server_error string with errorCode 0.
                                e.printStackTrace()
                                errorCode = 0
                                errorMessage = context.getString(R.string.server_error)
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage, Navigate.OnErrorGetNormalCall)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                errorCode = 0
                                errorMessage = context.getString(R.string.server_error)
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage, Navigate.OnErrorGetNormalCall)
                            }
                        }
                    }
                }

                // Transport failures such as a dropped connection end here and queue
                // ConnectionFailure instead of ErrorMessage, though errorMessage is still set to
                // server_error.
                override fun onError(e: Throwable) {
                    errorCode = 0
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * Sends the entered code together with the national id and token, and on success stores the
     * returned user locally.
     */
    fun verifyCodeNormalCase(
        context: Context,
        country_code: String?,
        phone_number: String?,
        code: String?,
        national_id: String?,
        token: String?
    ) {
        enqueueSignal(Load)
        apiServices.verifyCode(country_code, phone_number, code, national_id, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<UserModel>>() {
                override fun onSuccess(response: Response<UserModel>) {
                    if (response.isSuccessful) {
                        // A successful reply is expected to carry a UserModel body, and the !!
                        // throws if it is missing.
                        val userModel = response.body()!!
                        if (userModel.login_as != null) {
                            // A login_as of "admin" in any letter case, for example "Admin", is
                            // rejected with errorCode -1, and the return exits before anything is
                            // stored.
                            if (userModel.login_as.equals(
                                    "admin",
                                    ignoreCase = true
                                )
                            ) {
                                errorCode = -1
                                errorMessage = context.getString(R.string.not_valid_login)
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                                return
                            }
                        }

                        //save token to sharedPreference
                        UserPreference.storeToken(context, userModel.token)
                        //save user to sharedPreference
                        UserPreference.saveUserProfile(context, userModel)

                        UserPreference.updateLoginState(context, true)
                        UserPreference.setAllRoles(context, userModel.roles)

                        // When login_as is absent the stored role defaults to "parent"; otherwise
                        // it is stored exactly as received, so "Parent" keeps its capital letter.
                        if (userModel.login_as==null){
                            UserPreference.setUserRole(context, "parent")
                        }
                        else{
                            UserPreference.setUserRole(context, userModel.login_as!!)
                        }
                        // Navigation is queued only after every preference write above has
                        // finished.
                        enqueueSignal(StopLoading, Navigate.OnSuccessVerifyCodeNormal)

                    } else {
                        //error
                        if (response.code() == 422) {
                            try {
                                val jsonObject = JSONObject(response.errorBody()!!.string())
                                errorCode = 1
                                errorMessage = jsonObject.getString("errors")
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                val jsonObject = JSONObject(response.errorBody()!!.string())
                                errorCode = 0
                                errorMessage = jsonObject.getString("message")
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                errorCode = 0
                                errorMessage = context.getString(R.string.server_error)
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                errorCode = 0
                                errorMessage = context.getString(R.string.server_error)
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            }
                        }
                    }
                }

                // As in the resend call, a network-level failure queues ConnectionFailure and sets
                // errorCode 0 and errorMessage to the server_error string.
                override fun onError(e: Throwable) {
                    errorCode = 0
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }



}
