/*
 * Uploads a new helper's profile as a multipart request and turns the server's reply into signals
 * for the view. addHelper builds the parts with the inherited getImageRequestPart, sends them
 * through apiServices on an IO thread and handles the result on the main thread. A successful
 * reply stores the returned user in the shared selectedHelper, which assignHelper in the base
 * class later reads. Failures fill the shared errorMessage and errorCode before a
 * SomethingWentWrong signal is enqueued, and every outcome path enqueues StopLoading after the
 * initial Load.
 */
package com.torsavel.BlueRide.Parent.Helper.ViewModel

import android.app.Application
import android.content.Context

import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Profile.Model.UpdateUser
import com.torsavel.BlueRide.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * Adds no state of its own; the helper result and the error details live in the companion fields
 * of BaseHelperVM, which every instance shares.
 */
class AddHelperVM(application: Application) : BaseHelperVM(application) {
    /**
     * image_path and user go straight to getImageRequestPart, so its rules on null and empty paths
     * apply here; context is used only to read the server_error string.
     */
    fun addHelper(context: Context, image_path: String?, user: UpdateUser?) {
        enqueueSignal(Load)
        apiServices.addHelper(getImageRequestPart(image_path, user)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<UserModel>>() {
                override fun onSuccess(response: Response<UserModel>) {
                    if (response.isSuccessful) {
                        selectedHelper = response.body()
                        enqueueSignal(StopLoading, Navigate.OnSuccessAddHelper)
                    } else {
                        // A 422 reply carries an error object: a body such as
                        // {"errors":{"phone":["taken"]}} makes errorMessage {"phone":["taken"]}
                        // and errorCode 1, and every other path in these view models sets
                        // errorCode to 0.
                        if (response.code() == 422) {
                            try {
                                val jObjError = JSONObject(response.errorBody()!!.string())
                                errorMessage = jObjError.getJSONObject("errors").toString()
                                errorCode = 1
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                errorMessage = context.getString(R.string.server_error)
                                errorCode = 0
                                enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                errorMessage = context.getString(R.string.server_error)
                                errorCode = 0
                                enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                            }
                        } else if (response.code() == 400) {
                            try {
                                val jObjError = JSONObject(response.errorBody()!!.string())
                                // A 400 reply such as {"message":"Invalid phone"} yields
                                // errorMessage "Invalid phone", errorCode 0 and the ErrorMessage
                                // signal; without a message key the generic server error is used.
                                if (jObjError.has("message")) {
                                    errorCode = 0
                                    errorMessage = jObjError.getString("message").toString()
                                    enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                                } else {
                                    errorMessage = context.getString(R.string.server_error)
                                    errorCode = 0
                                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                errorMessage = context.getString(R.string.server_error)
                                errorCode = 0
                                enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                errorMessage = context.getString(R.string.server_error)
                                errorCode = 0
                                enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                            }
                        } else {
                            errorMessage = context.getString(R.string.server_error)
                            errorCode = 0
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    errorCode = 0
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }
}
