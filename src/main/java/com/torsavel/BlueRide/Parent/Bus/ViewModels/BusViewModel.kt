/*
 * Loads school lists and submits student attendance through `apiServices`, using RxJava singles
 * that run on io threads and are observed on the main thread. Each request first enqueues `Load`.
 * On success it enqueues `StopLoading` and then either publishes data to LiveData or sends a
 * navigation signal. On an HTTP error it copies the JSON error body's "message" into
 * `errorMessage` and signals `SomethingWentWrong.ErrorMessage`, using the server_error string when
 * that body cannot be parsed. A transport failure sets the same fallback text and signals
 * `ConnectionFailure`. `getAllSchools` also filters schools by route count and the user's role
 * before publishing them.
 */
package com.torsavel.BlueRide.Parent.Bus.ViewModels

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Bus.Model.RouteModel
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Starter.view.StarterActivity
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

class BusViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The mutable backing list is written only in this class, and UI code observes the read-only
     * `schoolsListLive` below.
     */
    private val schoolsList = MutableLiveData<ArrayList<SchoolModel>>()
    val schoolsListLive: LiveData<ArrayList<SchoolModel>> = schoolsList
    /**
     * `errorMessage` and `errorCode` are set before the error signal is enqueued, so an observer
     * reacting to that signal reads the text for the current failure. Every shown path sets
     * `errorCode` to 0.
     */
    var errorMessage = ""
    var errorCode = 0
    var selectedStudent: StudentModel? = null
    var selectedRoute: RouteModel? = null

    /**
     * `school_id` is nullable and is passed to the service unchanged.
     */
    fun getUserRoutes(context: Context, school_id: Int?) {
        enqueueSignal(Load)
        apiServices
            .getUserRoutes(school_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ArrayList<SchoolModel>>>() {
                override fun onSuccess(schoolModelArrayList: Response<ArrayList<SchoolModel>>) {
                    if (schoolModelArrayList.isSuccessful) {
                        enqueueSignal(StopLoading)
                        // The response body is published as received, with no filtering, unlike
                        // `getAllSchools`.
                        schoolsList.value = (schoolModelArrayList.body())
                    } else {
                        // The error body must be a JSON object with a "message" key. For example,
                        // `{"message":"Route not found"}` sets `errorMessage` to "Route not
                        // found". A non-JSON body or a missing key throws `JSONException`, which
                        // selects the fallback below.
                        try {
                            val jObjError =
                                JSONObject(schoolModelArrayList.errorBody()!!.string())
                            errorCode = 0
                            errorMessage = jObjError.getString("message")
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorCode = 0
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                }

                // Network and conversion failures end here rather than in `onSuccess`, so they
                // signal `ConnectionFailure` instead of a server-side `ErrorMessage`.
                override fun onError(e: Throwable) {
                    errorCode = 0
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(
                        StopLoading,
                        SomethingWentWrong.ConnectionFailure
                    )
                }
            })
    }


    /**
     * `route_id` must be non-null because of the `!!` below. `action` is forwarded as given.
     */
    fun setStudentAttendance(
        context: Context,
        route_id: Int?,
        student_ids: ArrayList<Int>,
        action: String?
    ) {
        enqueueSignal(Load)
        apiServices
            .setStudentAttendance(route_id!!, student_ids, action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(schoolModelArrayList: Response<ResponseBody>) {
                    if (schoolModelArrayList.isSuccessful) {
                        // A successful response body is not read. Only the navigation signal tells
                        // the UI that attendance was saved.
                        enqueueSignal(
                            StopLoading,
                            Navigate.OnSuccessSetStudentAttendance
                        )
                    } else {
                        try {
                            val jObjError =
                                JSONObject(schoolModelArrayList.errorBody()!!.string())
                            errorCode = 0
                            errorMessage = jObjError.getString("message")
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorCode = 0
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onError(e: Throwable) {
                    errorCode = 0
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(
                        StopLoading,
                        SomethingWentWrong.ConnectionFailure
                    )
                }
            })
    }

    /**
     * `allSchools` keeps the unfiltered server list, while `allSchoolsListLive` only ever receives
     * the filtered result from `filterSchools`.
     */
    private var allSchools: ArrayList<SchoolModel>? = null
    private val allSchoolsList = MutableLiveData<ArrayList<SchoolModel>>()
    var allSchoolsListLive: LiveData<ArrayList<SchoolModel>> = allSchoolsList

    fun getAllSchools(context: Context) {
        enqueueSignal(Load)
        apiServices
            .getAllSchools()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ArrayList<SchoolModel>>>() {
                override fun onSuccess(schoolModelArrayList: Response<ArrayList<SchoolModel>>) {
                    if (schoolModelArrayList.isSuccessful) {
                        enqueueSignal(StopLoading)
                        allSchools = schoolModelArrayList.body()
                        // `filterSchools` publishes to `allSchoolsList`, so observers never see
                        // the raw list.
                        filterSchools(allSchools!!, context)
                    } else if (schoolModelArrayList.code() == 401) {
                        UserPreference.getUserSharedPreferences(context).edit().clear().apply()
                        context.startActivity(
                            Intent(
                                context,
                                StarterActivity::class.java
                            )
                        )
                    } else {
                        try {
                            val jObjError =
                                JSONObject(schoolModelArrayList.errorBody()!!.string())
                            errorMessage = jObjError.getString("message")
                            errorCode = 0
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorMessage = context.getString(R.string.server_error)
                            errorCode = 0
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onError(e: Throwable) {
                    // The exception is logged under the tag "Error" before the same fallback
                    // handling used by the other requests.
                    Log.d("Error", e.toString())
                    errorMessage = context.getString(R.string.server_error)
                    errorCode = 0
                    enqueueSignal(
                        StopLoading,
                        SomethingWentWrong.ConnectionFailure
                    )
                }
            })
    }

    // Keeps schools that have routes and where the user's role matches the pivot role
    private fun filterSchools(allSchools: ArrayList<SchoolModel>, context: Context) {
        // First pass: schools with a `routes_count` of 0 are dropped.
        val filteredSchools1 = ArrayList<SchoolModel>()
        for (school in allSchools) {
            if (school.routes_count != 0) {
                filteredSchools1.add(school)
            }
        }
        // Second pass: a school is added once for each role entry whose name equals the stored
        // user role and whose id equals `pivot.role_id`. For example, roles `[{id 3, "parent"}]`
        // with `pivot.role_id` 3 and stored role "parent" keeps the school, while `pivot.role_id`
        // 4 drops it.
        val filteredSchools = ArrayList<SchoolModel>()
        for (filteredSchool in filteredSchools1) {
            for (role in filteredSchool.roles) {
                if (role.name == UserPreference.getUserRole(context)) {
                    if (filteredSchool.pivot.role_id == role.id) {
                        filteredSchools.add(filteredSchool)
                    }
                }
            }
        }
        // This runs from `onSuccess`, which is observed on the main thread, so setting `value`
        // directly is allowed.
        allSchoolsList.value = filteredSchools
    }


}
