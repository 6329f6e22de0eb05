/*
 * Loads the parent's schools and outgoing student requests together, then publishes the filtered
 * schools, a flat list of requested students and an empty-state flag as LiveData.
 * createMultipleApiCall zips both requests, stores the two responses in fields, and on the main
 * thread parses outgoing requests before schools. That order matters because filterSchools reads
 * outgoingRequestsList to decide the empty state. Loading and failure are reported through
 * enqueueSignal, with errorMessage and errorCode set before the signal so an observer can read
 * them.
 */
package com.torsavel.BlueRide.Parent.Students.ViewModel

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.Model.IncomingRequestModel
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.BaseAssistantViewModel
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import okhttp3.ResponseBody

import retrofit2.Response

class StudentsVM(application: Application) : BaseViewModel(application) {

    /**
     * Only written as 0 here, in the schools error path.
     */
    var errorCode: Int = 0

    /**
     * Assigned by the zip combiner before the success block reads them, so they are never read
     * uninitialized on that path.
     */
    private lateinit var schoolsResponse: Response<ArrayList<SchoolModel>>
    private lateinit var outgoingRequestsResponse: Response<ResponseBody>

    var schoolModels = MutableLiveData<ArrayList<SchoolModel>>()
    val schoolModelsLive: LiveData<ArrayList<SchoolModel>> = schoolModels

    var errorMessage: String = ""
    var userRole: String = ""

    // Outgoing Requests
    private val _outgoingRequests = MutableLiveData<List<StudentModel>>()
    val outgoingRequestsLive: LiveData<List<StudentModel>> = _outgoingRequests
    /**
     * Reused across calls; cleared at the start of each successful parse and read later by
     * filterSchools for the empty-state check.
     */
    private val outgoingRequestsList = ArrayList<StudentModel>()

    init {

        // Read once at construction; filterSchools matches role names against this value.
        userRole = UserPreference.getUserRole(application.applicationContext)
    }

    /**
     * Posting null resets both streams, so observers must accept a null list.
     */
    fun clear() {
        _outgoingRequests.postValue(null)
        schoolModels.postValue(null)
    }

    fun createMultipleApiCall(context: Context) {

        // Every path below that finishes ends by sending StopLoading.
        enqueueSignal(Load)

        // Both requests run on the io scheduler in parallel and zip waits for both; if either
        // errors, only the error handler runs and neither response is parsed.
        apiServices.getAllSchools().subscribeOn(Schedulers.io())
            .zipWith(apiServices.getOutgoingRequests().subscribeOn(Schedulers.io()),
                { schools, outgoingRequests ->
                    schoolsResponse = schools
                    outgoingRequestsResponse = outgoingRequests
                })

            .observeOn(AndroidSchedulers.mainThread())

            .subscribe({

                // Must run before getAllSchools so the students are in place when filterSchools
                // computes the empty state.
                getOutgoingRequests(context, outgoingRequestsResponse)

                getAllSchools(context, schoolsResponse)

                enqueueSignal(StopLoading)

            }, {
                errorMessage = context.getString(R.string.server_error)
                enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
            })
    }

    private fun getAllSchools(context: Context, schoolResponse: Response<ArrayList<SchoolModel>>) {

        if (schoolResponse.isSuccessful) {
            val model: ArrayList<SchoolModel>? = schoolResponse.body()
            model?.let { filterSchools(it) }

        } else {
            try {
                // Expects an error body that is a JSON object with a "message" field; parse or
                // read failures are only printed.
                val jsonObject = JSONObject(schoolResponse.errorBody()!!.string())
                errorMessage = jsonObject.getString("message")
                errorCode = 0
                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun getOutgoingRequests(
        context: Context,
        response: Response<ResponseBody>
    ) {

        if (response.isSuccessful) {
            try {
                outgoingRequestsList.clear()

                // The body is an object whose "data" array holds request objects; each one's
                // students are appended, so requests with 2 and 3 students yield a list of 5.
                val jsonObj = JSONObject(response.body()!!.string())
                val jsonArray = jsonObj.getJSONArray("data")

                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.getJSONObject(i)

                    val incomingRequestItem = Gson().fromJson(
                        obj.toString(),
                        IncomingRequestModel::class.java
                    )

                    for (item in incomingRequestItem.students!!) {
                        outgoingRequestsList.add(item)
                    }

                }
                _outgoingRequests.postValue(outgoingRequestsList)

            } catch (e: JSONException) {
                println(e.message)
            }
        } else {
            // Any non-success code is shown as the generic server error.
            errorMessage = context.getString(R.string.server_error)
            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
        }
    }

    private fun filterSchools(schools: ArrayList<SchoolModel>) {
        val allSchools = arrayListOf<SchoolModel>()
        // A school is kept when one of its roles has the user's role name and the same id as
        // pivot.role_id, e.g. role {id 3, name equal to userRole} with pivot.role_id 3 keeps it,
        // pivot.role_id 5 drops it.
        if (schools.isNotEmpty()) {
            schools.forEach { schoolItem ->
                schoolItem.roles?.forEach { rolesItem ->
                    if (rolesItem.name == userRole && schoolItem.pivot.role_id == rolesItem.id) {
                        allSchools.add(schoolItem)
                    }
                }
            }
        }

        schoolModels.postValue(allSchools)
        // The same filtered list is also shared through UserManager.allSchools.
        UserManager.allSchools = allSchools

        // The empty state shows only when there are neither schools nor requested students.
        if (allSchools.isEmpty() && outgoingRequestsList.isEmpty()) {
            _isEmptyState.postValue(true)
        } else {
            _isEmptyState.postValue(false)
        }
    }

    /**
     * Initialized with the class, so it exists before any network callback reaches filterSchools.
     */
    private val _isEmptyState = MutableLiveData<Boolean>()
    val isEmptyStateLive: LiveData<Boolean> = _isEmptyState
}
