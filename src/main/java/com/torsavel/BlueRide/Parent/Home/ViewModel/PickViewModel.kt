/*
 * Holds the state of a guardian's pickup screen and the network calls that move pickup requests
 * along. calculateLocation compares the device position with the school and with each selected
 * gate, and publishes which zone it falls in through LiveData flags. makeRequestV2,
 * guardianArrived, guardianRecieve and cancelRequest each send Load, call the API on an IO thread,
 * and on the main thread either merge the returned requests into the student list or store
 * errorMessage before raising an error signal. initializePusher and getInRequestStudents feed the
 * same merge step in getStudents, so live events and polled results update one shared list,
 * selectedStudentsWithStatus.
 */
package com.torsavel.BlueRide.Parent.Home.ViewModel

import android.app.Application
import android.content.Context
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.Channel
import com.pusher.client.connection.ConnectionState
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Home.Model.CreateRequestModel
import com.torsavel.BlueRide.Parent.Home.Model.GateModel
import com.torsavel.BlueRide.Parent.Home.Model.PickUpCreationModel
import com.torsavel.BlueRide.Parent.Home.Model.RequestResponse
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Model.RequestModel
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Objects

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response
import com.torsavel.BlueRide.Network.withServerSettings

class PickViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set from outside only; nothing in this class reads or writes it.
     */
    var cancelForQr = false
    /**
     * Distance in metres from schoolLocation that marks the edge of the yellow zone. While it
     * stays 0.0, every distance is >= 0, so calculateLocation always reports outside the yellow
     * zone.
     */
    var bigZoneRadius = 0.0
    /**
     * Overwritten with each gate's area during the gate loop in calculateLocation, so after a call
     * it holds the radius of the last gate checked.
     */
    var greenZoneRadius = 0.0
    /**
     * Sent as the gate argument of guardianArrived; it stays null unless the screen sets another
     * gate.
     */
    var userSelectAnotherGate: Int? = null
    var outSideYellowZone = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Read-only view of the same LiveData, for observers outside the ViewModel; the same pattern
     * is used for each Live field below.
     */
    var outSideYellowZoneLive: LiveData<Boolean> = outSideYellowZone
    var insideYellowZone = MutableLiveData<Boolean>().apply { value = false }
    var insideYellowZoneLive: LiveData<Boolean> = insideYellowZone
    var insideGreenZone = MutableLiveData<Boolean>().apply { value = false }
    var insideGreenZoneLive: LiveData<Boolean> = insideGreenZone
    var nowLocationFromRequest = MutableLiveData<Boolean>().apply { value = false }
    var nowLocationFromRequestLive: LiveData<Boolean> = nowLocationFromRequest
    /**
     * A single Location object reused for every gate in calculateLocation, and its coordinates are
     * overwritten in place; it is not a stable gate position.
     */
    var gateLocation = Location("gps")
    var nowLocation = Location("gps")
    var schoolLocation = Location("gps")
    var requestId = -1
    /**
     * Gates whose area radius defines the green zone. It is only consulted when the location is
     * already inside the yellow zone.
     */
    var selectedGatesForGreenRadius = ArrayList<GateModel>()
    /**
     * Set before each SomethingWentWrong.ErrorMessage or ConnectionFailure signal, so an observer
     * reacting to the signal finds the matching text here.
     */
    var errorMessage = ""
    /**
     * The list that getStudents updates in place and republishes. It must already hold the
     * students before responses arrive, because only entries whose id matches a returned student
     * are changed.
     */
    var selectedStudentsWithStatus = ArrayList<StudentModel>()
    var realTimeStudents = MutableLiveData<ArrayList<StudentModel>>()
    var realTimeStudentsLive: LiveData<ArrayList<StudentModel>> = realTimeStudents
    /**
     * Student ids sent by guardianArrived, guardianRecieve and cancelRequest; it must be filled
     * before any of those is called.
     */
    var selectedStudentId= arrayListOf<Int?>()
    /**
     * Sets exactly one of the outside or inside yellow flags, and sets the green flag only on top
     * of the inside-yellow case. Example: with bigZoneRadius 500, a position 300 m from the school
     * is inside yellow; if a gate with area 50 lies 40 m away, insideGreenZone also becomes true
     * while insideYellowZone stays true.
     */
    fun calculateLocation(myLocation: Location) {
        nowLocation = myLocation
        val distance = myLocation.distanceTo(schoolLocation).toDouble()
        // A distance equal to the radius counts as outside, so the yellow zone excludes its own
        // border.
        if (distance >= bigZoneRadius) {
            outSideYellowZone.value = true
            insideYellowZone.value = false
            // Green is cleared here so that leaving the yellow zone never leaves a stale green
            // state behind.
            insideGreenZone.value = false
        } else {
            outSideYellowZone.value = false
            insideYellowZone.value = true
            // Reset before the loop so a previous green result does not survive when no gate
            // matches this time.
            insideGreenZone.value = false
            // Inside the yellow zone: check whether any selected gate's green radius contains the location
            for (gate in selectedGatesForGreenRadius) {
                gateLocation.latitude = gate.lat
                gateLocation.longitude = gate.lng
                greenZoneRadius = gate.area
                val distance2 = myLocation.distanceTo(gateLocation).toDouble()
                // The gate's own border counts as inside. This is the opposite of the yellow check
                // above.
                if (distance2 <= greenZoneRadius) {
                    insideGreenZone.value = true
                    // Stops at the first matching gate, which leaves greenZoneRadius and
                    // gateLocation holding that gate's values.
                    break
                }
            }
        }
    }

    /**
     * Builds the request body first. If no student needs a new request, it only clears the loading
     * state and sends nothing.
     */
    fun makeRequestV2(context: Context,students:ArrayList<StudentModel>) {
        enqueueSignal(Load)
        val models: PickUpCreationModel = createPickUpBody(students)
        if (!models.requests.isNullOrEmpty()) {
            apiServices.makeRequestV2(models)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableSingleObserver<Response<RequestResponse?>>() {
                    // A successful reply is merged into the student list before the success
                    // navigation is signalled, so the next screen sees the updated statuses.
                    override fun onSuccess(responseBodyResponse: Response<RequestResponse?>) {
                        if (responseBodyResponse.isSuccessful) {
                            try {
                                // A null body or null list skips the merge, but the success
                                // signals are still sent.
                                val requests: ArrayList<RequestModel>? = responseBodyResponse.body()?.requestModels
                                if (requests != null)
                                    getStudents(requestModels = requests, forRefresh = false)
                                enqueueSignal(StopLoading, Navigate.OnSuccessCreateRequest)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        } else if (responseBodyResponse.code() == 422) {
                            try {
                                val json = JSONObject(responseBodyResponse.errorBody()!!.string()).getJSONObject("errors")
                                if (json.has("student_ids")) {
                                    errorMessage = json.getJSONArray("student_ids").get(0) as String
                                    enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                                } else {
                                    errorMessage = context.getString(R.string.server_error)
                                    enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        } else if (responseBodyResponse.code() == 400) {
                            try {
                                val json =
                                    JSONObject(responseBodyResponse.errorBody()!!.string())
                                errorMessage = json.getString("message")
                                enqueueSignal(
                                    StopLoading,
                                    SomethingWentWrong.ErrorMessage
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        } else if (responseBodyResponse.code() == 404) {
                            try {
                                val json =
                                    JSONObject(responseBodyResponse.errorBody()!!.string())
                                errorMessage = json.getString("message")
                                enqueueSignal(
                                    StopLoading,
                                    SomethingWentWrong.ErrorMessage
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        } else {
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        }
                    }

                    // Transport failures, as opposed to HTTP error codes, add the internet-error
                    // navigation on top of the connection-failure signal.
                    override fun onError(e: Throwable) {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(
                            StopLoading,
                            SomethingWentWrong.ConnectionFailure,
                            Navigate.ErrorInternetMakeRequest
                        )
                    }
                })
        } else {
            enqueueSignal(StopLoading)
        }
    }

    /**
     * Uses only the first student of each request. It copies that student's status, and any
     * non-empty requests list, onto every entry in selectedStudentsWithStatus with the same id.
     * Example: a reply with two requests for students 7 and 9 updates those two entries and leaves
     * the others untouched.
     */
    private fun getStudents(
        requestModels: ArrayList<RequestModel>,
        forRefresh: Boolean
    ) {
        if (requestModels.isNotEmpty()) {
            val updateStudents = arrayListOf<StudentModel>()
            requestModels.forEach {
                if (!it.students.isNullOrEmpty()) {
                    updateStudents.add(it.students!!.get(0))
                }
            }

            if (updateStudents.isNotEmpty()) {
                for (i in updateStudents) {
                    for (j in selectedStudentsWithStatus) {
                        if (i.id == j.id) {
                            j.requestStatus = i.requestStatus
                            if (!i.requests.isNullOrEmpty()) {
                                // Only replaced when the reply actually lists requests, so an
                                // empty or missing list keeps the requests already known.
                                j.requests = i.requests
                            }
                        }
                    }
                }
                // Posts the same list instance rather than a copy. postValue, unlike assigning
                // value, may be called off the main thread, which lets the Pusher event handler
                // use this method too.
                realTimeStudents.postValue(selectedStudentsWithStatus)
            }
        }
    }


    /**
     * Adds a request only for students without a request status, so students already in a request
     * are skipped. Example: of three students where one has status set, the body holds two
     * entries. Each entry uses the first gate of the student's grade.
     */
    private fun createPickUpBody(student: ArrayList<StudentModel>): PickUpCreationModel {
        val pickModel = PickUpCreationModel()
        student.forEach {
            if (it.requestStatus.isNullOrEmpty()) {
                val model = CreateRequestModel()
                model.student_id = it.id
                model.school_id = it.school_id
                model.gate_id = it.classes!!.grade!!.gates?.get(0)?.id
                pickModel.requests.add(model)
            }
        }
        return pickModel
    }


    /**
     * Reports arrival for the students in selectedStudentId, optionally at the gate in
     * userSelectAnotherGate, then merges the returned requests before signalling success.
     */
    fun guardianArrived(context: Context) {
        enqueueSignal(Load)
        apiServices.guardianArrived(
            selectedStudentId,
            userSelectAnotherGate
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<RequestResponse?>>() {
                override fun onSuccess(responseBodyResponse: Response<RequestResponse?>) {
                    if (responseBodyResponse.isSuccessful) {
                        val requests: ArrayList<RequestModel>? = responseBodyResponse.body()?.requestModels
                        if (requests != null)
                            getStudents(requests, false)
                        enqueueSignal(StopLoading, Navigate.OnSuccessPickStudent)
                    } else if (responseBodyResponse.code() == 422) {
                        try {
                            // Joins the first messages for "request_id" and "gate_id", each
                            // followed by a space. Example: both present gives "first second ".
                            val json = JSONObject(responseBodyResponse.errorBody()!!.string()).getJSONObject("errors")
                            var str = ""
                            if (json.has("request_id")) {
                                str += json.getJSONArray("request_id").get(0) as String
                                str += " "
                            }
                            if (json.has("gate_id")) {
                                str += json.getJSONArray("gate_id").get(0) as String
                                str += " "
                            }
                            errorMessage = str
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else if (responseBodyResponse.code() == 400) {
                        try {
                            val json =
                                JSONObject(responseBodyResponse.errorBody()!!.string())
                            errorMessage = json.getString("message")
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(
                        StopLoading,
                        SomethingWentWrong.ConnectionFailure
                    )
                }
            })
    }


    /**
     * Confirms receipt for the students in selectedStudentId. It follows the same flow as
     * guardianArrived, but a 422 reply only reads the "request_id" errors.
     */
    fun guardianRecieve(context: Context) {
        enqueueSignal(Load)
        apiServices.guardianRecieve(selectedStudentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<RequestResponse?>>() {
                override fun onSuccess(responseBodyResponse: Response<RequestResponse?>) {
                    if (responseBodyResponse.isSuccessful) {
                        val requests: ArrayList<RequestModel>? = responseBodyResponse.body()?.requestModels
                        if (requests != null)
                            getStudents(requests, false)
                        enqueueSignal(StopLoading, Navigate.OnSuccessFinishRequest)
                    } else if (responseBodyResponse.code() == 422) {
                        try {
                            val json = JSONObject(responseBodyResponse.errorBody()!!.string()).getJSONObject("errors")
                            var str = ""
                            if (json.has("request_id")) {
                                str += json.getJSONArray("request_id").get(0) as String
                                str += " "
                            }
                            errorMessage = str
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else if (responseBodyResponse.code() == 400) {
                        try {
                            val json =
                                JSONObject(responseBodyResponse.errorBody()!!.string())
                            errorMessage = json.getString("message")
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(
                        StopLoading,
                        SomethingWentWrong.ConnectionFailure
                    )
                }
            })
    }

    /**
     * Cancels the requests for selectedStudentId. The success reply is a raw body, so no student
     * state is merged; only the cancel navigation is signalled.
     */
    fun cancelRequest(context: Context) {
        enqueueSignal(Load)
        apiServices.cancelRequestV2(selectedStudentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody?>>() {
                override fun onSuccess(responseBodyResponse: Response<ResponseBody?>) {
                    if (responseBodyResponse.isSuccessful) {
                        enqueueSignal(StopLoading, Navigate.OnSuccessCancelPickUpRequest)
                    } else if (responseBodyResponse.code() == 422) {
                        try {
                            val json = JSONObject(responseBodyResponse.errorBody()!!.string()).getJSONObject("errors")
                            var str = ""
                            if (json.has("request_id")) {
                                str += json.getJSONArray("request_id").get(0) as String
                                str += " "
                            }
                            errorMessage = str
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else if (responseBodyResponse.code() == 400) {
                        try {
                            val json =
                                JSONObject(responseBodyResponse.errorBody()!!.string())
                            errorMessage = json.getString("message")
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(
                        StopLoading,
                        SomethingWentWrong.ConnectionFailure
                    )
                }
            })
    }

    /**
     * Holds the live connection so that it can be closed in onCleared or replaced in
     * initializePusher.
     */
    private var pusher: Pusher? = null

    /**
     * Disconnects before the ViewModel is gone, so events stop reaching a cleared ViewModel.
     */
    override fun onCleared() {
        pusher?.disconnect()
        pusher = null
        super.onCleared()
    }

    /**
     * Opens a realtime connection and listens on a channel named after the saved user's id. Each
     * incoming request event goes through getStudents like an API reply.
     */
    fun initializePusher() {
        val options = PusherOptions().setCluster("eu")
        // Closes any earlier connection first, so calling this again does not leave two
        // connections delivering events.
        this.pusher?.disconnect()
        val pusher = Pusher("YOUR_PUSHER_APP_KEY", options.withServerSettings())
        this.pusher = pusher
        pusher.connect(PickViewModelInitializePusherClosure(), ConnectionState.ALL)
        val channel: Channel =
            pusher.subscribe("request_event_" + Objects.requireNonNull(UserPreference.getSavedUserProfile(getApplication())).id)
        channel.bind(
            "App\\Events\\RequestAction"
        ) { event ->
            println("Received event with data: $event")
            try {
                // The event holds a single request, which is wrapped in a list to reuse
                // getStudents.
                var requestArray: ArrayList<RequestModel> = ArrayList()
                val modelSingle: RequestModel = Gson().fromJson(
                    event.data.toString(),
                    RequestModel::class.java
                )
                requestArray.add(modelSingle)
                // Requests with deleted_at set are ignored, so deleted requests do not overwrite a
                // student's status.
                if (requestArray.isNotEmpty() && requestArray[0].deleted_at == null) {
                    getStudents(requestArray, false)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Loads the guardian's current requests for the first saved school and merges them into the
     * student list. Unlike the other calls it sends no Load or StopLoading signals.
     */
    fun getInRequestStudents(context: Context) {
        apiServices.GuardianRequest(UserPreference.getFirstUserSchool(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<RequestResponse?>>() {
                override fun onSuccess(responseBodyResponse: Response<RequestResponse?>) {
                    if (responseBodyResponse.isSuccessful) {
                        val requests: ArrayList<RequestModel>? = responseBodyResponse.body()?.requestModels
                        if (requests != null) {
                            getStudents(requests, true)
                        }
                    } else if (responseBodyResponse.code() == 422) {
                        try {
                            val json =
                                JSONObject(responseBodyResponse.errorBody()!!.string())
                            errorMessage = json.getString("message")
                            enqueueSignal(SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else if (responseBodyResponse.code() == 404) {
                        enqueueSignal(Navigate.OnErrorInGetRequestWaitingScreen)
                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(SomethingWentWrong.ErrorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(SomethingWentWrong.ConnectionFailure)
                }
            })
    }
}
