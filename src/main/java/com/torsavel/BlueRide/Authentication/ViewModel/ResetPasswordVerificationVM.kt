/*
 * Runs the two network steps of a password reset, requesting a code and then verifying it, and
 * turns each HTTP response into signals for the screen. Each method enqueues Load, subscribes to
 * an apiServices Single on the IO scheduler and handles the result on the Android main thread. Its
 * outcome branches enqueue StopLoading together with either a Navigate target or a
 * SomethingWentWrong kind. Failure branches first set the inherited errorCode and errorMessage
 * fields so the receiver of the signal can read them. A successful verification also stores the
 * returned token in the saved user profile.
 */
package com.torsavel.BlueRide.Authentication.ViewModel

import android.app.Application
import android.content.Context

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

class ResetPasswordVerificationVM(application: Application) : BaseVerifyVM(application) {

    /**
     * Sends the entered code, the identifying fields and the given token to
     * verifyCodeResetPassword. On success the token from the response replaces the one in the
     * saved profile, and navigation is signalled.
     */
    fun verifyCodeReset(
        context: Context,
        country_code: String?,
        phone_number: String?,
        email: String?,
        nationalId: String?,
        channel: String?,
        code: String?,
        token: String?) {

        // Enqueued before the request starts; the outcome branches below pair StopLoading with
        // their result signal.
        enqueueSignal(Load)
        // The request runs on the IO scheduler and the callbacks on the main thread, so
        // context.getString and the writes to errorCode and errorMessage happen on the UI thread.
        apiServices.verifyCodeResetPassword( country_code, phone_number, email, nationalId, channel, code, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(t: Response<ResponseBody>) {
                    when {
                        t.isSuccessful -> {
                            try {
                                // string() consumes the body, so it is read once here; a missing
                                // "token" key throws JSONException, which the catch below absorbs.
                                val token = JSONObject(
                                    t.body()!!.string()).getString("token")

                                // The stored profile is loaded, only its token is changed, and it
                                // is saved back, so its other fields are kept.
                                val userModel = UserPreference.getSavedUserProfile(context)
                                userModel.token = token
                                UserPreference.saveUserProfile(context, userModel)

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }catch (e: IOException) {
                                e.printStackTrace()
                            }

                            // This sits outside the try, so navigation is signalled even when the
                            // token could not be parsed or stored.
                            enqueueSignal(StopLoading, Navigate.OnSuccessVerifyCodeReset)
                        }
                        // Validation errors arrive under "errors". That value is read as a string
                        // and parsed again as an object. For example, {"errors":{"phone":["Invalid
                        // phone"]}} gives errorCode 2 and errorMessage "Invalid phone".
                        t.code() == 422 -> {
                            try {
                                val errorObject = JSONObject(
                                    t.errorBody()!!.string()).getString("errors")

                                val jsonObject = JSONObject(errorObject)
                                // The first matching key wins. An object with both "phone" and
                                // "national_id" yields errorCode 2. Only the first message in each
                                // array is used. Any other key, such as "email", reaches else with
                                // -1.
                                when {
                                    jsonObject.has("country_code") -> {
                                        errorCode = 1
                                        errorMessage =
                                            jsonObject.getJSONArray("country_code")[0].toString()
                                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                                    }
                                    jsonObject.has("phone") -> {
                                        errorCode = 2
                                        errorMessage = jsonObject.getJSONArray("phone")[0].toString()
                                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                                    }
                                    jsonObject.has("national_id") -> {
                                        errorCode = 3
                                        errorMessage =
                                            jsonObject.getJSONArray("national_id")[0].toString()
                                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                                    }
                                    else -> {
                                        errorCode = -1
                                        errorMessage = context.getString(R.string.server_error)
                                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        // For an unauthorized response the top-level "message" field is shown,
                        // with errorCode 0 to set it apart from the field errors 1 to 3.
                        t.code() == 401 -> {
                            try {
                                val errorObject = JSONObject(t.errorBody()!!.string())
                                errorCode = 0
                                errorMessage = errorObject.getString("message")
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        else -> {
                            errorCode = -1
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }
                    }
                }

                // Non-2xx statuses arrive in onSuccess because the Single emits the Response
                // itself. This callback covers failures to get any response, such as no network or
                // a timeout.
                override fun onError(e: Throwable) {
                    errorCode = -1
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * Asks the backend to send a reset code over the given channel. On success only navigation is
     * signalled and the response body is ignored.
     */
    fun sendCodeByEmailOrByCall(
        context: Context,
        country_code: String?,
        phone_number: String?,
        email: String?,
        nationalId: String?,
        channel: String?) {
        enqueueSignal(Load)
        apiServices.resetPassword( country_code, phone_number, email, nationalId, channel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {

                override fun onSuccess(t: Response<ResponseBody>) {

                    when {
                        t.isSuccessful -> {

                            // A successful send just stops loading and moves on; no profile data
                            // changes here.
                            enqueueSignal(StopLoading, Navigate.OnSuccessSendCodeByEmaiOrCall)
                        }
                        // Uses the same errors mapping as the verification call: country_code 1,
                        // phone 2, national_id 3, and anything else -1 with ConnectionFailure.
                        t.code() == 422 -> {
                            try {
                                val jsonObject = JSONObject(
                                    t.errorBody()!!.string()).getString("errors")

                                val errorObject = JSONObject(jsonObject)
                                when {
                                    errorObject.has("country_code") -> {
                                        errorCode = 1
                                        errorMessage =
                                            errorObject.getJSONArray("country_code")[0].toString()
                                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                                    }
                                    errorObject.has("phone") -> {
                                        errorCode = 2
                                        errorMessage = errorObject.getJSONArray("phone")[0].toString()
                                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                                    }
                                    errorObject.has("national_id") -> {
                                        errorCode = 3
                                        errorMessage =
                                            errorObject.getJSONArray("national_id")[0].toString()
                                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                                    }
                                    else -> {
                                        errorCode = -1
                                        errorMessage = context.getString(R.string.server_error)
                                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        else -> {
                            errorCode = -1
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }
                    }
                }


                // Transport-level failures are reported like an unexpected status: errorCode -1
                // and the server_error string.
                override fun onError(e: Throwable) {
                    errorCode = -1
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal( StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }
}
