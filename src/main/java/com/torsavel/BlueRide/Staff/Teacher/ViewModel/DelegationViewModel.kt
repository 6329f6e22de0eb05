/*
 * Loads staff by role, a user's delegation requests and alerts, sends create, accept, reject and
 * cancel actions to the server, and listens for live alerts over a Pusher channel. Each REST call
 * runs on the io scheduler and delivers its result on the main thread. There it either fills a
 * private MutableLiveData, exposed as read-only LiveData, or sets errorMessage and enqueues a
 * SomethingWentWrong.DelegationError signal, often paired with Load and StopLoading. The alerts
 * and delegationRequests lists are shared buffers reused on every update, so observers get the
 * same list instance each time. Call initUserRole before live alerts arrive, because incoming
 * alerts are filtered against the role it stores.
 */
package com.torsavel.BlueRide.Staff.Teacher.ViewModel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.connection.ConnectionState
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Model.AlertModel
import com.torsavel.BlueRide.Staff.Model.DelegationRequest
import com.torsavel.BlueRide.Staff.Model.ListUserDelegationResponse
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response
import com.torsavel.BlueRide.Network.withServerSettings

class DelegationViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Read after a DelegationError signal; holds either the "message" field of a JSON error body
     * or the generic server_error string.
     */
    var errorMessage = ""
    var errorCode = 0
    /**
     * Compared with the first delegationRoleId of each live alert; it stays 0 until initUserRole
     * sets it.
     */
    private var roleId:Int = 0
    private var delegateStaffData = MutableLiveData<ArrayList<UserModel>>()
    var delegateStaffDataLive: LiveData<ArrayList<UserModel>?> = delegateStaffData
    /**
     * Cleared and refilled on each successful getUserDelegations, then posted as the same
     * instance.
     */
    val delegationRequests = ArrayList<DelegationRequest>()
    var delegationRequestsMutable =
        MutableLiveData<ArrayList<DelegationRequest>>()
    var delegationRequestsLive:LiveData<ArrayList<DelegationRequest>> =
        delegationRequestsMutable

    /**
     * Shared buffer for alerts, filled by getUserAlerts and by live events and emptied by
     * clearAlerts; each change posts this same instance.
     */
    val alerts = ArrayList<AlertModel>()
    var alertsMutable = MutableLiveData<ArrayList<AlertModel>>()
    var alertsLive: LiveData<ArrayList<AlertModel>> = alertsMutable

    /**
     * Created once by initializePusherDelegation, whose null check blocks a second connection, and
     * disconnected in onCleared.
     */
    private var pusher: Pusher? = null

    /**
     * Set to true when the cancellation event arrives. removeDelegationCancelledLive resets it to
     * false, so a LiveData observer that re-subscribes does not get the old true again.
     */
    private var delegationCanceled = MutableLiveData<Boolean>()
    var delegationCanceledLive:LiveData<Boolean> = delegationCanceled

    /**
     * Posts the emptied shared list so observers show no alerts.
     */
    fun clearAlerts(){
        alerts.clear()
        alertsMutable.postValue(alerts)
    }
    fun removeDelegationCancelledLive(){
        delegationCanceled.postValue(false)
    }
    fun initUserRole(userid:Int){
        roleId=userid
    }
    /**
     * On success the body, which may be null, is published as it is. Every failure, HTTP or
     * transport, ends in the same server_error message.
     */
    fun getUserByRole(context: Context, schoolId: Int, roleName:String) {
        enqueueSignal(Load)
        apiServices.getUsersByRole(schoolId,roleName).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            DisposableSingleObserver<Response<ArrayList<UserModel>>>() {
            override fun onSuccess(value: Response<ArrayList<UserModel>>) {
                if (value.isSuccessful) {
                    // Assigned directly rather than posted, since observeOn puts this callback on
                    // the main thread.
                    delegateStaffData.value = value.body()
                    enqueueSignal(StopLoading)
                }
                else{
                    errorMessage=context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
                }
            }
            override fun onError(e: Throwable) {
                errorMessage=context.getString(R.string.server_error)
                enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
            }
        })
    }

    /**
     * Result handling is in DelegationViewModelCreateDelegationRequestClosure, which receives the
     * context and this view model.
     */
    fun createDelegationRequest(
        context: Context,
        schoolId: Int,
        toUser: Int,
        roleType: String
    ) {
        enqueueSignal(Load)
        apiServices
            .createDelegationRequest(schoolId,toUser,roleType).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DelegationViewModelCreateDelegationRequestClosure(context, this))
    }

    /**
     * The request id is passed to the result handler as well as to the API call.
     */
    fun acceptDelegation(context: Context,schoolId: Int,delegationRequestId:Int){
        enqueueSignal(Load)
        apiServices.acceptDelegationRequest(schoolId,delegationRequestId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DelegationViewModelAcceptDelegationClosure(context, this,delegationRequestId))
    }

    fun rejectDelegation(context: Context,schoolId: Int,delegationRequestId:Int){
        enqueueSignal(Load)
        apiServices.rejectDelegationRequest( schoolId, delegationRequestId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DelegationViewModelRejectDelegationClosure(context, this, delegationRequestId))
    }

    /**
     * Unlike accept and reject, the result handler here gets no request id.
     */
    fun cancelDelegation(context: Context, schoolId: Int, delegationRequestId: Int) {
        enqueueSignal(Load)
        apiServices.cancelDelegationRequest(schoolId, delegationRequestId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DelegationViewModelCancelDelegationClosure(context, this))
    }

    /**
     * Three outcomes: success replaces the request list, a 400 uses the server's own message, and
     * any other failure uses the generic server_error text.
     */
    fun getUserDelegations(context: Context, schoolId: Int, userRole: String) {
        enqueueSignal(Load)
        apiServices.getListUserDelegations(schoolId, userRole).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ListUserDelegationResponse>>() {
                override fun onSuccess(value: Response<ListUserDelegationResponse>) {
                    if (value.isSuccessful) {
                        // Clearing first means a null body or null list posts an empty list
                        // instead of stale entries. For example, 3 old requests followed by a
                        // response with a null list gives an empty list.
                        delegationRequests.clear()
                        value.body()?.list?.run {
                            delegationRequests.addAll(this)
                        }
                        delegationRequestsMutable.postValue(delegationRequests)
                        enqueueSignal(StopLoading)
                    } else if (value.code() == 400) {
                        try {
                            val error: String = value.errorBody()!!.string()
                            val jObjError = JSONObject(error)
                            errorMessage = jObjError.getString("message")
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.DelegationError
                            )

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
                }
            })
    }

    /**
     * No Load or StopLoading is sent, so this call shows no loading state. A successful response
     * with a null body leaves the current alerts as they are, unlike getUserDelegations.
     */
    fun getUserAlerts(context: Context, schoolId: Int, role_type: String) {
        apiServices.getListUserAlerts(schoolId, role_type).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ArrayList<AlertModel>>>() {
                override fun onSuccess(value: Response<ArrayList<AlertModel>>) {
                    if (value.isSuccessful) {
                        value.body()?.let {
                            alerts.clear()
                            alerts.addAll(it)
                            alertsMutable.postValue(alerts)
                        }
                    } else if (value.code() == 400) {
                        try {
                            val error: String = value.errorBody()!!.string()
                            val jObjError = JSONObject(error)
                            errorMessage = jObjError.getString("message")
                            enqueueSignal(
                                SomethingWentWrong.DelegationError
                            )

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(SomethingWentWrong.DelegationError)
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(SomethingWentWrong.DelegationError)
                }
            })
    }

    /**
     * A successful response is ignored. Only failures produce a signal, and a 404 takes its text
     * from the error body's "message" field.
     */
    fun markAlertAsRead(context: Context, alertId: Int) {
        apiServices.markAlertAsRead(alertId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(value: Response<ResponseBody>) {
                    if (!value.isSuccessful) {
                        if (value.code() == 404) {
                            try {
                                val error: String = value.errorBody()!!.string()
                                val jObjError = JSONObject(error)
                                errorMessage = jObjError.getString("message")
                                enqueueSignal(
                                    SomethingWentWrong.DelegationError
                                )

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                        } else {
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(SomethingWentWrong.DelegationError)
                        }

                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
                }
            })
    }

    /**
     * Does nothing if no user profile is saved or a connection already exists. Otherwise it
     * connects and subscribes to the channel named after the user id, so user 42 listens on
     * "alert_user_42", and binds two events whose handler exceptions are swallowed.
     */
    fun initializePusherDelegation() {
        val userLogged = UserPreference.getSavedUserProfile(getApplication<Application>())
        userLogged?.takeIf { pusher == null }?.let {
            val options = PusherOptions()
            options.setCluster("eu")
            val pusher = Pusher("YOUR_PUSHER_APP_KEY", options.withServerSettings())
            this.pusher = pusher
            pusher.connect(DelegationViewModelInitializePusherDelegationClosure(), ConnectionState.ALL)
            val channel = pusher.subscribe("alert_user_" + it.id)
            // The event payload is parsed into an AlertModel and then filtered by role in
            // handleDelegationRealTime.
            channel.bind("App\\Events\\AlertRealtimeEvent") { event ->
                try {
                    val data = Gson().fromJson(
                        event.data.toString(),
                        AlertModel::class.java
                    )
                    handleDelegationRealTime(data)
                } catch (e: Exception) {
                }
            }
            // The payload of this event is not read; receiving it only raises the cancellation
            // flag.
            channel.bind("App\\Events\\Delegation\\DelegationRequestCanceled") {
                try {
                    handleDelegationCancellation()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Closes the live connection when the view model is discarded.
     */
    override fun onCleared() {
        pusher?.disconnect()
    }

    /**
     * Uses postValue because it is called from the channel listener rather than the main-thread Rx
     * path.
     */
    private fun handleDelegationCancellation() {
        delegationCanceled.postValue(true)
    }

    /**
     * Only the first role id counts. With roleId 3, an alert whose delegationRoleId is [3,5]
     * replaces all alerts with just this one, while [5,3] is ignored. clearAlerts posts the same
     * list instance before the add, so observers may only see the final one-item list.
     */
    private fun handleDelegationRealTime(newRequest: AlertModel) {
        val roleIds = newRequest.delegationData?.delegationRoleId
        val roleId = roleIds!![0]
        if (roleId == this.roleId){
            Log.d("hereeeeee", "real time")
            clearAlerts()
            alerts.add(newRequest)
            alertsMutable.postValue(alerts)
        }
    }

}
