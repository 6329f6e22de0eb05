/*
 * Sends the text of a scanned QR code to one of two endpoints, one for security and one for staff,
 * and reports the outcome through enqueued signals: Load first, then StopLoading together with
 * either a navigation signal or an error signal. Every failure path sets errorCode and
 * errorMessage before its error signal is enqueued, so an observer can read them when the signal
 * arrives. On a successful staff scan, the returned user's grouped students become PickupModel
 * groups, which are split into ready and not-ready LiveData lists, along with a flag for the empty
 * layout. Both requests run on the io scheduler and are delivered on the main thread.
 */
package com.torsavel.BlueRide.Staff.Teacher.ViewModel

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Home.Model.PickupModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Model.RequestModel
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

class ReadQrViewModel (application: Application) : BaseViewModel(application){
    /**
     * Replaced only when readQrSecurity succeeds; the guard matching screen it navigates to reads
     * it from here.
     */
    var requestsModel: RequestModel = RequestModel()
    /**
     * Replaced only when readQrStaff succeeds, and read by filterStudents to build the pickup
     * groups.
     */
    var userModel: UserModel = UserModel()
    var errorMessage: String = ""
    /**
     * Set to 0 whenever the failure did not come from a parsed server error body.
     */
    var errorCode = 0
    var codeQrReader: String? = null
    /**
     * Holds every group built by the latest filterStudents run and is cleared at the start of each
     * run.
     */
    private var pickupModels: ArrayList<PickupModel> = arrayListOf()
    private var readyPickupModels: ArrayList<PickupModel> = arrayListOf()
    /**
     * Assigned only when an in-request group has pickup enabled; filterStudents never resets it,
     * so a run that finds no such group leaves the earlier value in place.
     */
    var inRequestPickupModel: PickupModel = PickupModel()

    /**
     * Groups the staff member can act on now, exposed read-only through readyPickupsLive.
     */
    private var readyPickups = MutableLiveData<ArrayList<PickupModel>>()
    val readyPickupsLive: LiveData<ArrayList<PickupModel>> = readyPickups


    /**
     * Every group that is not in the ready list, exposed read-only through notReadyPickupsLive.
     */
    private var notReadyPickUps = MutableLiveData<ArrayList<PickupModel>>()
    val notReadyPickupsLive: LiveData<ArrayList<PickupModel>> = notReadyPickUps



    /**
     * Posted as true when filterStudents builds no groups at all, including when the user has no
     * grouped students.
     */
    private val shouldViewNoStudentLayoutMLive = MutableLiveData<Boolean>()
    val shouldViewNoStudentLayoutLive: LiveData<Boolean> = shouldViewNoStudentLayoutMLive




    /**
     * The school id comes from the first school stored in UserPreference, so that school data must
     * be saved before any scan.
     */
    fun readQrSecurity(context: Context, qr_text: String, action: String, role: String){
        this.enqueueSignal(Load)
        apiServices.readQrV2Security(UserPreference.getFirstSchoolData(context).id, qr_text, action, role ).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(object :
            DisposableSingleObserver<Response<RequestModel>>() {
            override fun onSuccess(t: Response<RequestModel>) {
                if (t.isSuccessful) {
                    requestsModel = t.body()!!
                    // StopLoading and the navigation signal are enqueued in one call, and
                    // requestsModel is already set by then.
                    enqueueSignal(StopLoading, Navigate.NavigateToMatchingFromGuard)
                } else if (t.code() == 400) {
                    try {
                        val jObjError = JSONObject(t.errorBody()!!.string())
                        errorCode = jObjError.getString("code").toInt()
                        errorMessage = jObjError.getString("message")
                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        errorCode = 0
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else if (t.code() == 422) {
                    try {
                        val jObjError = JSONObject(t.errorBody()!!.string())
                        errorCode = jObjError.getString("code").toInt()
                        errorMessage = jObjError.getString("message")
                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        errorCode = 0
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    errorCode = 0
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            }

            // Called for network failures and for exceptions thrown inside the request chain, with
            // the same generic message as an unknown status.
            override fun onError(e: Throwable) {
                errorCode = 0
                errorMessage = context.getString(R.string.server_error)
                enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
            }

        })
    }



    /**
     * Follows the same flow and error handling as readQrSecurity, but expects a UserModel and
     * builds the pickup groups before navigating.
     */
    fun readQrStaff(context: Context, qr_text: String, action: String, role: String){
        this.enqueueSignal(Load)
        apiServices.readQrV2(UserPreference.getFirstSchoolData(context).id, qr_text, action, role ).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(object :
            DisposableSingleObserver<Response<UserModel>>() {
            override fun onSuccess(t: Response<UserModel>) {
                if (t.isSuccessful) {
                    userModel = t.body()!!
                    // filterStudents runs before the navigation signal, so the lists are already
                    // posted when the matching screen starts observing; postValue delivers them on
                    // a later main-thread pass.
                    filterStudents()
                    enqueueSignal(StopLoading, Navigate.NavigateToMatchingFromStaff)
                } else if (t.code() == 400) {
                    try {
                        val jObjError = JSONObject(t.errorBody()!!.string())
                        errorCode = jObjError.getString("code").toInt()
                        errorMessage = jObjError.getString("message")
                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        errorCode = 0
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else if (t.code() == 422) {
                    try {
                        val jObjError = JSONObject(t.errorBody()!!.string())
                        errorCode = jObjError.getString("code").toInt()
                        errorMessage = jObjError.getString("message")
                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        errorCode = 0
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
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



    /**
     * Builds groups in a fixed order: one per gate for ready students, then one group each for
     * picked up, absent, beforePickTime, afterPickTime, daysClosed, noFlow and selfCheckout, and
     * finally one per in-request id. The single-list categories are added only when they are
     * non-empty.
     */
    private fun filterStudents() {
        pickupModels.clear()
        readyPickupModels.clear()
        // These calls empty the lists that observers received from the last run, in place; the
        // posts further down then replace them with new lists.
        notReadyPickUps.value?.clear()
        readyPickups.value?.clear()

        val groupedStudents = userModel.getGroupedStudents()
        var readyPickStudents:HashMap<String, ArrayList<StudentModel>>? = null


        // When groupedStudents is null, every branch is skipped, pickupModels stays empty and the
        // no-student layout is shown.
        if (groupedStudents?.getReadyPickStudents() != null) {
            readyPickStudents = groupedStudents.getReadyPickStudents()
            for ((key, value) in readyPickStudents) {
                // One group per gate; an empty key means no gate is assigned
                val pickModel = PickupModel()
                pickModel.setName("Ready for pickup")
                if (key != ""){
                    pickModel.setGate_name(key)
                }else{
                    pickModel.setGate_name("No gate assigned")
                }
                pickModel.setStudents(value)
                pickupModels.add(pickModel)
            }
        }

        // The names given to the groups below must match the strings that the two filters at the
        // end test against.
        if (groupedStudents?.getDeliveredStudents() != null) {
            if (groupedStudents.getDeliveredStudents().size > 0) {
                val pickModel = PickupModel()
                pickModel.setName("Picked up")
                pickModel.setStudents(groupedStudents.getDeliveredStudents())
                pickupModels.add(pickModel)
            }
        }


        if (groupedStudents?.getAbsentStudents() != null) {
            if (groupedStudents.getAbsentStudents().size > 0) {
                val pickModel = PickupModel()
                pickModel.setName("Absent")
                pickModel.setStudents(groupedStudents.getAbsentStudents())
                pickupModels.add(pickModel)
            }
        }

        // These groups are named with the raw category keys, not with display text.
        if (groupedStudents?.getBeforePickTime()!= null) {
            if (groupedStudents.getBeforePickTime().size > 0) {
                val pickModel = PickupModel()
                pickModel.setName("beforePickTime")
                pickModel.setStudents(groupedStudents.getBeforePickTime())
                pickupModels.add(pickModel)
            }
        }


        if (groupedStudents?.getAfterPickTime()!= null) {
            if (groupedStudents.getAfterPickTime().size > 0) {
                val pickModel = PickupModel()
                pickModel.setName("afterPickTime")
                pickModel.setStudents(groupedStudents.getAfterPickTime())
                pickupModels.add(pickModel)
            }
        }


        if (groupedStudents?.getDaysClosed()!= null) {
            if (groupedStudents.getDaysClosed().size > 0) {
                val pickModel = PickupModel()
                pickModel.setName("daysClosed")
                pickModel.setStudents(groupedStudents.getDaysClosed())
                pickupModels.add(pickModel)
            }
        }


        if (groupedStudents?.getNoFlow()!= null) {
            if (groupedStudents.getNoFlow().size > 0) {
                val pickModel = PickupModel()
                pickModel.setName("noFlow")
                pickModel.setStudents(groupedStudents.getNoFlow())
                pickupModels.add(pickModel)
            }
        }


        if (groupedStudents?.getSelfCheckout()!= null) {
            if (groupedStudents.getSelfCheckout().size > 0) {
                val pickModel = PickupModel()
                pickModel.setName("selfCheckout")
                pickModel.setStudents(groupedStudents.getSelfCheckout())
                pickupModels.add(pickModel)
            }
        }


        // Unlike the single-list categories, each map entry becomes its own group, even when its
        // student list is empty.
        if (groupedStudents?.getInRequestStudents() != null) {

            val inRequestStudents = groupedStudents.getInRequestStudents()
            for ((key, value) in inRequestStudents) {
                // The key is the request id; pickup is enabled only for the current user's own request
                val pickModel = PickupModel()
                pickModel.setName("In request")
                // The map key must be a numeric string, or toInt throws here.
                pickModel.setRequest_id(key.toInt())
                // With an empty student list, enablePickup and request_status keep their
                // PickupModel defaults.
                if (value.size > 0) {
                    // Only the first student's first request is checked; for example, picker_id 12
                    // scanned by user 12 enables pickup for the whole group.
                    if (value[0].getRequests()[0].getPicker_id() == userModel.getId()) {
                        pickModel.setEnablePickup(true)
                    } else {
                        pickModel.setEnablePickup(false)

                    }

                    // The status shown is the name of the first status entry, or an empty string
                    // when there is none.
                    if (value[0].getRequestStatus().size > 0) {
                        pickModel.setRequest_status(value[0].getRequestStatus()[0].getName())
                    } else {
                        pickModel.setRequest_status("")
                    }

                }
                pickModel.setStudents(value)
                pickupModels.add(pickModel)

                // When several in-request groups have pickup enabled, the last one iterated is
                // kept.
                if (pickModel.isEnablePickup) {
                    inRequestPickupModel = pickModel
                }
            }
        }


        // Ready means a ready group that has a real gate, or an in-request group the current user
        // may pick up.
        val ready_for_pickup: ArrayList<PickupModel> =
            pickupModels.filter {
                (
                        it.getName() == "Ready for pickup" && it.getGate_name() != "No gate assigned" && it.getGate_name() != null
                                ||
                        it.getName() == "In request" && it.isEnablePickup()
                        )
            } as ArrayList<PickupModel>

        readyPickups.postValue(ready_for_pickup)



        // This filter is the complement of the one above for the groups built here. For example,
        // for Ready(gate A), Ready(no gate), Absent and an in-request group that is not enabled,
        // the ready list is [Ready A] and this list holds the other three.
        val not_ready_for_pickup: ArrayList<PickupModel> =
            pickupModels.filter {
                (it.getName() != "Ready for pickup" && it.getName() != "In request") ||

                (
                        (
                                (it.isEnablePickup() == false) && (it.getName() == "In request")
                        ) ||
                        (
                                (it.getName() == "Ready for pickup") && it.getGate_name() == "No gate assigned"
                        )
                )
            } as ArrayList<PickupModel>

        notReadyPickUps.postValue(not_ready_for_pickup)


        // The flag comes from all groups together, so it is false whenever either list has
        // something in it.
        if (pickupModels.isEmpty()) {
            shouldViewNoStudentLayoutMLive.postValue(true)
        } else {
            shouldViewNoStudentLayoutMLive.postValue(false)
        }


        // readQrStaff enqueues StopLoading again right after this call, together with the
        // navigation signal.
        enqueueSignal(StopLoading)
    }


}
