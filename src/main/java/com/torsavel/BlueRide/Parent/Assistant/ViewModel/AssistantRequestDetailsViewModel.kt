/*
 * Loads, confirms and deletes one assistant request through apiServices; each request runs on the
 * IO scheduler and its callbacks run on the Android main thread. Each method enqueues Load first,
 * and each response or error then enqueues StopLoading along with either a Navigate signal or
 * SomethingWentWrong.ConnectionFailure. Fetched details reach the view only through
 * assistantRequestDetailsLive, while confirm and delete report success only through Navigate
 * signals. On failure, the errorMessage field shared through the base class companion object is
 * written before the failure signal is enqueued.
 */
package com.torsavel.BlueRide.Parent.Assistant.ViewModel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.Model.ConfirmStudentRequestModel
import com.torsavel.BlueRide.Parent.Assistant.Model.IncomingRequestModel
import com.torsavel.BlueRide.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

class AssistantRequestDetailsViewModel(val app: Application) : BaseAssistantViewModel(app) {

    /**
     * Backing holder for the parsed request; only getAssistantRequestDetails writes to it.
     */
    private val _assistantRequestDetails = MutableLiveData<IncomingRequestModel>()
    /**
     * Read-only view of the holder for observers; its type admits null, but this class only posts
     * models parsed from a successful response.
     */
    val assistantRequestDetailsLive = _assistantRequestDetails as LiveData<IncomingRequestModel?>

    /**
     * The context is used only to resolve the server_error string on the failure paths.
     */
    @SuppressLint("CheckResult")
    fun getAssistantRequestDetails(context: Context, requestId: Int) {
        enqueueSignal(Load)
        apiServices.getAssistantRequestDetails(requestId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // StopLoading is enqueued before parsing, so a JSONException below still
                        // clears the loading state, but it posts no data and enqueues no error
                        // signal.
                        enqueueSignal(StopLoading)
                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            // The payload sits under the "data" key; getString returns a nested
                            // object as its JSON text, which Gson then maps to
                            // IncomingRequestModel.
                            val data = jsonObject.getString("data")
                            val requestModel = Gson().fromJson(data.toString(), IncomingRequestModel::class.java)
                            // postValue hands the value over to the main thread asynchronously,
                            // even though this callback already runs on the main thread.
                            _assistantRequestDetails.postValue(requestModel)
                        } catch (e: JSONException) {
                            println(e.message)
                        }
                    } else {
                        // Any non-2xx status gets the same generic server_error text, whatever the
                        // server returned in its body.
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }

            })
    }



    /**
     * Sends the confirmation body for requestId; the response body is never read, only its success
     * status.
     */
    @SuppressLint("CheckResult")
    fun confirmAssistantRequest(context: Context, requestId: Int, studentRequestModel: ConfirmStudentRequestModel) {
        enqueueSignal(Load)
        apiServices.confirmAssistantRequest(requestId, studentRequestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // Both signals are enqueued together, so the navigation comes right after
                        // loading stops.
                        enqueueSignal(StopLoading, Navigate.OnSuccessConfirmRequest)
                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }

            })
    }

    /**
     * Same flow as confirmAssistantRequest, but its success signal is
     * Navigate.OnSuccessDeleteRequest.
     */
    @SuppressLint("CheckResult")
    fun deleteAssistantRequest(context: Context, requestId: Int) {
        enqueueSignal(Load)
        apiServices.deleteAssistantRequest(requestId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        enqueueSignal(StopLoading, Navigate.OnSuccessDeleteRequest)
                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }

            })
    }
}
