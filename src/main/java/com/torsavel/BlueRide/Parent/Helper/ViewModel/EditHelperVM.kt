/*
 * Sends helper edits and deletions to the API and turns each outcome into queued signals for the
 * screen. Both methods queue Load first, run the call on the io scheduler and handle the callbacks
 * on the main thread. Every path then queues StopLoading together with a navigation event on
 * success or an error signal otherwise. Before an error signal is queued, errorCode and
 * errorMessage from BaseHelperVM are filled so the screen can read them. errorCode 1 marks a
 * message holding raw server JSON, and 0 marks plain text.
 */
package com.torsavel.BlueRide.Parent.Helper.ViewModel

import android.app.Application
import android.content.Context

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

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

class EditHelperVM (application: Application) : BaseHelperVM(application) {






    /**
     * getImageRequestPart builds the request body from helper and imagePath, and either of them
     * may be null.
     */
    fun editHelper(context: Context,helper : UpdateUser?, helper_id: Int,imagePath: String?) {
        enqueueSignal(Load)

        apiServices
            .updateHelper(getImageRequestPart(imagePath,helper), helper_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {

                        // The success body is not parsed, and OnSuccessEditHelper tells the screen
                        // to move on.
                        enqueueSignal(StopLoading, Navigate.OnSuccessEditHelper)

                    }// for validation error
                    else if (response.code() == 422) {
                        // For a 422 validation body, the "errors" object is written back as
                        // compact JSON. For example, {"errors":{"name":["required"]}} gives the
                        // message {"name":["required"]} with errorCode 1.
                        val errorBody = response.errorBody()!!

                        try {
                            val jsonObj = errorBody.string()
                            val newObj = JSONObject(jsonObj)
                            val errorMessage  = newObj.getJSONObject("errors").toString()
                            errorCode = 1
                            // The local errorMessage declared just above shadows the inherited
                            // one, so this assignment names BaseHelperVM explicitly.
                            BaseHelperVM.errorMessage  = errorMessage
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            // If "errors" is missing or is not an object, or if the body cannot be
                            // read, the generic server message is used.
                            e.printStackTrace()
                            errorCode = 0
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            errorCode = 0
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }

                    }
                    else if(response.code() == 400){

                        // For a 400, only a body containing "message" counts as a readable error.
                        // The whole object is kept, so {"message":"Taken"} stores
                        // {"message":"Taken"} rather than Taken.
                        val errorBody = response.errorBody()!!

                        try {
                            val jsonObj = errorBody.string()
                            val newObj = JSONObject(jsonObj)

                            if (newObj.has("message")){
                                errorCode = 1
                                errorMessage = newObj.toString()
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            }
                            else {
                                // A 400 JSON body without "message" is handled like a server
                                // fault.
                                errorCode = 0
                                errorMessage = context.getString(R.string.server_error)
                                enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorCode = 0
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }catch (e: IOException) {
                            e.printStackTrace()
                            errorCode = 0
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }
                    }
                    else if (response.code() == 401) {

                        // For a 401, only the "message" text is kept, with errorCode 0.
                        // HandleHelperAssign is queued in the same call, after the error signal.
                        val errorBody = response.errorBody()!!

                        try {
                            val jsonObj = errorBody.string()
                            val newObj = JSONObject(jsonObj)
                            if (newObj.has("message")){
                                errorCode = 0
                                errorMessage = newObj.getString("message").toString()

                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage,Navigate.HandleHelperAssign)
                            }
                            else {
                                errorCode = 0
                                errorMessage = context.getString(R.string.server_error)
                                enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorCode = 0
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }catch (e: IOException) {
                            e.printStackTrace()
                            errorCode = 0
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }

                    }
                    else{
                        // Any other unsuccessful status gets the generic message, and its body is
                        // not read.
                        errorCode = 0
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }

                }

                // Transport or conversion failures land here and still stop loading.
                override fun onError(e: Throwable) {
                    errorCode = 0
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }


            })

    }

    /**
     * Deletes one helper by id. Unlike editHelper, this method checks no specific status code, so
     * every unsuccessful response maps to the generic server error.
     */
    fun deleteHelper(context: Context, helper_id: Int) {
        enqueueSignal(Load)

        apiServices
            .deleteHelper( helper_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {

                        // Only a successful response queues OnSuccessDeleteHelper, together with
                        // StopLoading.
                        enqueueSignal(StopLoading, Navigate.OnSuccessDeleteHelper)

                    }

                    else{
                        // Both error paths of the delete report ConnectionFailure with errorCode
                        // 0.
                        errorCode = 0
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }

                }

                override fun onError(e: Throwable) {
                    errorCode = 0
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }


            })

    }
}
