/*
 * Loads one assistant's details and removes an assistant's assignment through apiServices,
 * reporting progress through enqueueSignal. Each request runs on the io scheduler and delivers its
 * result on the main thread. Load is queued before the call, and every outcome queues StopLoading
 * paired with either a result or SomethingWentWrong.ConnectionFailure. On failure, errorMessage is
 * first set to the server_error string. Fetched details land in _assistant, which screens read
 * through the read-only assistantLive.
 */
package com.torsavel.BlueRide.Parent.Assistant.ViewModel

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.Model.AssistantModel
import com.torsavel.BlueRide.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

class DetailsAssistantViewModel(val app: Application): BaseAssistantViewModel(app) {

    /**
     * Stays null until the first successful fetch; only this class writes it.
     */
    private val _assistant = MutableLiveData<AssistantModel?>()

    val assistantLive: LiveData<AssistantModel?>
        get() = _assistant

    /**
     * The context is used only to resolve the server_error string for errorMessage.
     */
    fun getAssistantDetails(context: Context, assistantId: Int) {
        enqueueSignal(Load)
        apiServices.getAssistantDetails(assistantId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        try {
                            // The body is parsed as a JSON object. The "data" member is then read
                            // with getString, so an object value comes back as its JSON text,
                            // which Gson maps onto AssistantModel; for {"data":{...}}, Gson
                            // receives the inner {...}.
                            val obj = JSONObject(response.body()?.string()!!)
                            val data = obj.getString("data")
                            val model = Gson().fromJson(data.toString(),
                                AssistantModel::class.java)
                            // postValue hands the model to observers; StopLoading is queued only
                            // after the model is posted.
                            _assistant.postValue(model)
                            enqueueSignal(StopLoading)
                        } catch (e: JSONException) {
                            println(e.message)
                            // A malformed body or a missing "data" key lands here and is reported
                            // the same way as a network failure.
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }
                    } else {
                        // Non-2xx HTTP status: the body is not read.
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                // Transport or conversion errors from the Single arrive here rather than in
                // onSuccess.
                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }

            })
    }

    /**
     * Same loading and error pattern as getAssistantDetails, but success carries a navigation
     * signal and the response body is ignored.
     */
    fun unAssignAssistant(context: Context, assistantId: Int) {
        enqueueSignal(Load)
        apiServices.unAssignAssistant(assistantId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // Only a 2xx status reaches this navigation signal.
                        enqueueSignal(StopLoading, Navigate.OnSuccessDeletedAssistant)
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
