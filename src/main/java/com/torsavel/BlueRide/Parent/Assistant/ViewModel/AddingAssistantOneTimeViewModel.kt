/*
 * Creates a one-time QR access for a named assistant and a set of students, and exposes the
 * returned assistant and the chosen students as LiveData. createOneTimeQrAccess queues Load, sends
 * the request on the IO scheduler and handles the reply on the main thread. On success it posts
 * the parsed AssistantModel before queuing the success navigation signal. Any failure sets
 * errorMessage and queues a connection-failure signal.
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
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

class AddingAssistantOneTimeViewModel(val app: Application) : BaseAssistantViewModel(app) {
    var assistantName: String? = null

    private val _assistantOneTime = MutableLiveData<AssistantModel>()
    val assistantOneTimeLive: LiveData<AssistantModel> get() = _assistantOneTime

    private val _assignedStudents = MutableLiveData<List<StudentModel>>()
    val assignedStudentsLive: LiveData<List<StudentModel>> get() = _assignedStudents
    /**
     * Posts the list, so it may be called off the main thread; observers receive it on a later
     * main-thread pass.
     */
    fun setStudents(list: List<StudentModel>) {
        _assignedStudents.postValue(list)
    }

    /**
     * studentsIds go to the API as given; the assistantName parameter is not stored in the
     * assistantName field.
     */
    fun createOneTimeQrAccess(context: Context, assistantName: String, studentsIds: ArrayList<Int>) {
        enqueueSignal(Load)

        apiServices.createOneTimeQrAccess(assistantName, studentsIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        val jsonObject = JSONObject(response.body()!!.string())

                        // The data value, whether object or string, comes back as JSON text for
                        // Gson to map.
                        val data = jsonObject.getString("data")

                        val assistantModel = Gson().fromJson(data.toString(), AssistantModel::class.java)

                        _assistantOneTime.postValue(assistantModel)

                        enqueueSignal(StopLoading, Navigate.OnSuccessCreatedOneTimeQrAccess)
                    } else {
                        if (response.code() == 422) {
                            // Validation error: show the first message reported for student_ids
                            val errors = JSONObject(response.errorBody()!!.string()).getString("errors")
                            // For errors {"student_ids":["first","second"]} this yields "first"; a
                            // missing key, a non-array value or an empty array falls back to the
                            // server_error string.
                            errorMessage = JSONObject(errors).optJSONArray("student_ids")?.opt(0)?.toString()
                                ?: context.getString(R.string.server_error)

                            // Validation failures queue the same ConnectionFailure signal as other
                            // failures; only errorMessage differs.
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        } else {
                            errorMessage = context.getString(R.string.server_error)

                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)

                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }
}
