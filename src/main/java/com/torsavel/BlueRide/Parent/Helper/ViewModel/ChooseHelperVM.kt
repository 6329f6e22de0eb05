/*
 * Fetches the helpers belonging to a user from the API and publishes them through LiveData,
 * reporting progress and failures as queued signals. getAllHelpers queues Load, runs the request
 * on the io scheduler and handles the result on the main thread. On success it puts the list into
 * helpersModel. On failure it fills errorMessage and errorCode, then queues StopLoading with an
 * error signal. Observers read helpersModelLive for the list and read the error fields once an
 * error signal arrives.
 */
package com.torsavel.BlueRide.Parent.Helper.ViewModel

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

class ChooseHelperVM (application: Application) : BaseViewModel(application) {

    /**
     * Only getAllHelpers writes this. helpersModelLive is the same object, typed as read-only
     * LiveData for observers.
     */
    var helpersModel: MutableLiveData<ArrayList<UserModel>> = MutableLiveData()
    val helpersModelLive: LiveData<ArrayList<UserModel>> =helpersModel

    /**
     * Every failure path in this class sets this before queuing its error signal, and always sets
     * errorCode to 0.
     */
    var errorMessage: String = ""
    var errorCode: Int = 0




    fun getAllHelpers(context: Context, user_id: Int) {
        enqueueSignal(Load)

        // The callbacks run on the main thread, which is the thread where LiveData.value may be
        // assigned.
        apiServices
            .getAllHelpers(user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ArrayList<UserModel>>>() {
                override fun onSuccess(response: Response<ArrayList<UserModel>>) {
                    if (response.isSuccessful) {

                        helpersModel.value = response.body()
                        enqueueSignal(StopLoading)

                    }// for validation error
                    else if (response.code() == 400) {
                        // A 400 body is read as JSON, and its "errors" string becomes the message.
                        // string() consumes the body stream and can throw IOException.
                        val errorBody = response.errorBody()!!

                        try {
                            val jsonObj = errorBody.string()
                            val newObj = JSONObject(jsonObj)
                            errorCode = 0
                            errorMessage = newObj.getString("errors")
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            // If the body is not JSON or lacks an "errors" string, the message
                            // falls back to the generic server error and the signal is
                            // ConnectionFailure.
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
                    else{
                        // For any other status the body is not read.
                        errorCode = 0
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }

                }

                // Transport and conversion failures still stop loading.
                override fun onError(e: Throwable) {
                    errorCode = 0
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }


            })

    }

}
