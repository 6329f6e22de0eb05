/*
 * Holds the two paged lists of pickup requests that staff screens show: the current queue in
 * `requests` and the pending queue in `pendingRequests`. The lists are filled from paginated REST
 * calls and kept up to date by real-time events. The loaders append each page to a backing
 * `ArrayList` and publish it through `LiveData`. The deliver calls drop the delivered request from
 * the current list. `initializePusher` routes each incoming event by `request_status` to a handler
 * that patches or removes entries, or raises a "show more" flag. `errorMessage` and `errorCode`
 * are shared with the UI, which reads them after a `SomethingWentWrong` signal; a first page must
 * be requested with `next = null` after one of the clear methods.
 */
package com.torsavel.BlueRide.Staff.Teacher.ViewModel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Staff.Model.PagingData
import com.torsavel.BlueRide.Staff.Model.RequestModel
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response
import com.torsavel.BlueRide.Network.withServerSettings

/**
 * Every network call runs on the io scheduler and delivers its result on the main thread, so
 * `onSuccess` can set `LiveData.value` directly, while event handlers and clears use `postValue`.
 */
class StaffViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Backing list for the current queue. `data` is always given this same list object, not a
     * copy, so it is mutated in place and then republished.
     */
    private val requests = ArrayList<RequestModel>()
    private val data = MutableLiveData<ArrayList<RequestModel>>()
    /**
     * Read-only view of `data` for observers. The same pattern is used for the other `*Live`
     * properties below.
     */
    var dataLive: LiveData<ArrayList<RequestModel>> = data

    private val pendingRequests = ArrayList<RequestModel>()
    private val pendingData = MutableLiveData<ArrayList<RequestModel>>()
    var pendingDataLive: LiveData<ArrayList<RequestModel>> = pendingData

    /**
     * Holds the last request fetched by `getSingleGuardRequest`.
     */
    private val singleGuardRequest = MutableLiveData<RequestModel>()
    val singleGuardRequestLive: LiveData<RequestModel> = singleGuardRequest

    /**
     * Each flag is set to `true` when a real-time event refers to a request that is not in the
     * loaded page, so the UI can offer to reload. The `change*` methods set it back to `false`.
     */
    private val showMoreFlagPending = MutableLiveData<Boolean>()
    var showMoreFlagPendingLive: LiveData<Boolean> = showMoreFlagPending
    private val showMoreFlagNewRequests = MutableLiveData<Boolean>()
    var showMoreFlagNewRequestsLive: LiveData<Boolean> = showMoreFlagNewRequests

    /**
     * Set to `true` when the real-time connection reaches `DISCONNECTED`, after both lists have
     * been emptied. `changePusherDisconnectFlag` resets it.
     */
    private val connectionLostToPusherFlag = MutableLiveData<Boolean>()
    var connectionLostToPusherFlagLive: LiveData<Boolean> = connectionLostToPusherFlag

    /**
     * `errorMessage` is either the server's own text or the generic `server_error` string.
     * `errorCode` is written only by `guardDeliver` and `getSingleGuardRequest`, and it is 1 only
     * for a 404 whose body has an `error` key.
     */
    var errorMessage = ""
    var errorCode = 0
    /**
     * Page cursors copied from `meta.next_page` of the last response. They become `null` when the
     * server sends none, and the clear methods also reset them.
     */
    var nextPageInRequests: String? = null
    var nextPagePendingRequests: String? = null
    private var pusher: Pusher? = null

    /**
     * Resets the cursor and list and also publishes an empty list, so observers go blank at once.
     */
    fun clearPendingDataOnInit() {
        nextPagePendingRequests = null
        pendingRequests.clear()
        pendingData.postValue(arrayListOf())
    }
    fun clearRequestsDataOnInit() {
        nextPageInRequests = null
        requests.clear()
        data.postValue(arrayListOf())
    }
    /**
     * Unlike `clearRequestsDataOnInit`, this posts nothing, so the old rows stay visible until the
     * next page arrives and replaces them.
     */
    fun clearForRefresh() {
        nextPageInRequests = null
        requests.clear()
    }
    fun clearPendingForRefresh() {
        nextPagePendingRequests = null
        pendingRequests.clear()
    }
    /**
     * These reset methods use `postValue`, so they may be called from any thread.
     */
    fun changePusherDisconnectFlag() {
        connectionLostToPusherFlag.postValue(false)
    }
    fun changeShowMoreFlagNewRequests() {
        showMoreFlagNewRequests.postValue(false)
    }
    fun changeShowMoreFlagPendingRequests() {
        showMoreFlagPending.postValue(false)
    }

    /**
     * Loads one page of the current queue. Passing `next = null` replaces the list with the first
     * page, while a cursor appends to it. Example: a first page of 10 rows and then a page of 10
     * for the returned cursor leave 20 rows in `requests`. The bottom-nav badge is cleared before
     * the request is sent.
     */
    fun getCurrentQueuePaginated(context: Context, searchQuery: String?, role: String, schoolId: Int, next: String?) {
        enqueueSignal(Navigate.RemoveBottomNavBadgeInRequest)
        apiServices.getCurrentQueuePaginated(role, searchQuery, schoolId, next).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            DisposableSingleObserver<Response<PagingData>>() {
            override fun onSuccess(response: Response<PagingData>) {
                if (response.isSuccessful) {
                    // A null cursor marks a fresh load, so earlier pages are dropped before this
                    // one is added.
                    if (next == null) requests.clear()
                    // An empty page adds nothing, but the list is still republished and the cursor
                    // still updated below.
                    if (response.body()?.data?.isNotEmpty()!!) {
                        response.body()?.data?.let { requests.addAll(it) }
                    }
                    data.value = requests
                    // `null` here when the response has no `meta` or no next page, which the
                    // caller can treat as the last page.
                    nextPageInRequests = response.body()?.meta?.next_page
                    enqueueSignal(StopLoading,Navigate.CallNextPage)
                } else {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading,SomethingWentWrong.ErrorMessage)
                }
            }

            // Transport or parsing failures report `ConnectionFailure`, which is kept separate
            // from the `ErrorMessage` used for HTTP errors.
            override fun onError(e: Throwable) {
                errorMessage = context.getString(R.string.server_error)
                enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
            }
        })
    }
    /**
     * Same flow as `getCurrentQueuePaginated`, but it uses the pending endpoint, clears the
     * pending badge, and fills `pendingRequests` and `nextPagePendingRequests`.
     */
    fun getPendingQueuePaginated(context: Context, searchQuery: String?, role: String, schoolId: Int, next: String?) {
        enqueueSignal(Navigate.RemoveBottomNavBadgePendingRequest)
        apiServices.getPendingQueuePaginated(role, searchQuery, schoolId, next).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            DisposableSingleObserver<Response<PagingData>>() {
            override fun onSuccess(response: Response<PagingData>) {
                if (response.isSuccessful) {
                    if (next == null) pendingRequests.clear()
                    if (response.body()?.data?.isNotEmpty()!!) {
                        response.body()?.data?.let { pendingRequests.addAll(it) }
                    }
                    pendingData.value = pendingRequests
                    nextPagePendingRequests = response.body()?.meta?.next_page
                    enqueueSignal(StopLoading,Navigate.CallNextPage)
                } else {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading,SomethingWentWrong.ErrorMessage)
                }
            }

            override fun onError(e: Throwable) {
                errorMessage = context.getString(R.string.server_error)
                enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
            }
        })
    }

    /**
     * Marks the given students as delivered through the teacher endpoint. `requestId` is used only
     * to remove the matching row from the current list on success. For a 400 the message comes
     * from the body's `message` field. For a 422 it is the first entry of `errors.student_ids`.
     */
    fun teacherDeliverRequest(context: Context, student_ids: ArrayList<Int>, requestId: Int) {
        enqueueSignal(Load)
        apiServices.teacherDeliverRequest(student_ids).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            DisposableSingleObserver<Response<ResponseBody>>() {
            override fun onSuccess(response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // The row is removed before the success signal is sent, so the screen that
                    // reacts to `OnSuccessStaffDeliver` sees the shortened list.
                    deleteDeliveredRequest(requestId)
                    enqueueSignal(StopLoading,Navigate.OnSuccessStaffDeliver)
                } else {
                    if (response.code() == 400) {
                        try {
                            // An OkHttp error body can be read only once, so `string()` is called
                            // a single time and parsed here.
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            errorMessage = jsonObject.getString("message")
                            enqueueSignal(StopLoading,SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else if (response.code() == 422) {
                        try {
                            val jsonObjectOfErrors =
                                JSONObject(response.errorBody()!!.string()).getJSONObject("errors")
                            errorMessage =
                                jsonObjectOfErrors.getJSONArray("student_ids").get(0) as String
                            enqueueSignal(StopLoading,SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading,SomethingWentWrong.ErrorMessage)
                    }
                }
            }

            override fun onError(e: Throwable) {
                errorMessage = context.getString(R.string.server_error)
                enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
            }
        })
    }
    /**
     * Removes the request with this id from the current list and republishes it. The work runs in
     * `viewModelScope`, whose dispatcher is the main thread, so it does not race the main-thread
     * loaders. If the id is not present, nothing changes, and any exception is swallowed.
     */
    fun deleteDeliveredRequest(requestId: Int) {
        viewModelScope.launch {
            try {
                val pos = requests.indexOfFirst { s -> s.id == requestId }
                if (pos != -1) {
                    if (requests[pos].id == requestId) {
                        requests.removeAt(pos)
                        data.postValue(requests)
                    }
                }
            }catch (e:Exception){}
        }
    }
    /**
     * Identical to `teacherDeliverRequest` except that it calls the supervisor delivery endpoint.
     */
    fun supervisorDeliverRequest(
        context: Context,
        student_ids: ArrayList<Int>,
        requestId: Int
    ) {
        enqueueSignal(Load)
        apiServices.supervisorDeliverRequest(student_ids).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            DisposableSingleObserver<Response<ResponseBody>>() {
            override fun onSuccess(response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    deleteDeliveredRequest(requestId)
                    enqueueSignal(StopLoading,Navigate.OnSuccessStaffDeliver)
                } else {
                    if (response.code() == 400) {
                        try {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            errorMessage = jsonObject.getString("message")
                            enqueueSignal(StopLoading,SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else if (response.code() == 422) {
                        try {
                            val jsonObjectOfErrors =
                                JSONObject(response.errorBody()!!.string()).getJSONObject("errors")
                            errorMessage =
                                jsonObjectOfErrors.getJSONArray("student_ids").get(0) as String
                            enqueueSignal(StopLoading,SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading,SomethingWentWrong.ErrorMessage)
                    }
                }
            }

            override fun onError(e: Throwable) {
                errorMessage = context.getString(R.string.server_error)
                enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
            }
        })
    }
    /**
     * Delivery through the security endpoint. It adds 404 handling, sets `errorCode` on every
     * failure path, and reports non-handled statuses as `ConnectionFailure` rather than
     * `ErrorMessage`.
     */
    fun guardDeliver(context: Context, ids: ArrayList<Int>, requestId: Int) {
        enqueueSignal(Load)
        apiServices.securityDeliver(ids).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            DisposableSingleObserver<Response<ResponseBody>>() {
            override fun onSuccess(response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    deleteDeliveredRequest(requestId)
                    enqueueSignal(StopLoading,Navigate.OnSuccessStaffDeliver)
                } else {
                    if (response.code() == 400) {
                        try {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            errorMessage = jsonObject.getString("message")
                            errorCode = 0
                            enqueueSignal(StopLoading,SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else if (response.code() == 422) {
                        try {
                            val jsonObjectOfErrors =
                                JSONObject(response.errorBody()!!.string()).getJSONObject("errors")
                            errorMessage =
                                jsonObjectOfErrors.getJSONArray("student_ids").get(0) as String
                            errorCode  = 0
                            enqueueSignal(StopLoading,SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else if (response.code() == 404) {
                        try {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            if (jsonObject.has("error")) {
                                errorMessage = jsonObject.getString("error")
                                errorCode = 1
                                enqueueSignal(StopLoading,SomethingWentWrong.ErrorMessage)
                            } else {
                                errorCode = 0
                                errorMessage = context.getString(R.string.server_error)
                                enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        errorCode = 0
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
                    }
                }
            }

            override fun onError(e: Throwable) {
                errorCode = 0
                errorMessage = context.getString(R.string.server_error)
                enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
            }
        })
    }
    /**
     * Fetches one request by id for the given role and publishes the response body to
     * `singleGuardRequest`. A 422 shows the body's `message` field, and other failures show the
     * generic message.
     */
    fun getSingleGuardRequest (context: Context, role: String?, request_id: Int) {
        enqueueSignal(Load)
        apiServices.getGuardRequest(request_id, role).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableSingleObserver<Response<RequestModel>>() {
            override fun onSuccess(response: Response<RequestModel>) {
                if (response.isSuccessful) {
                    // Retrofit's `body()` can be `null` on a success with no content, and that
                    // `null` is published as is.
                    singleGuardRequest.value = response.body()
                    enqueueSignal(StopLoading)
                } else {
                    if (response.code() == 422) {
                        try {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            errorCode = 0
                            errorMessage = jsonObject.getString("message").toString()
                            enqueueSignal(StopLoading,SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        errorCode = 0
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
                    }
                }
            }
            override fun onError(e: Throwable) {
                errorCode = 0
                errorMessage = context.getString(R.string.server_error)
                enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
            }
        })
    }

    /**
     * Opens the real-time connection at most once per ViewModel, because of the `pusher == null`
     * check, and only when a user profile is saved. It subscribes to a channel named after the
     * user id; for example, id 42 gives `request_event_42`.
     */
    fun initializePusher() {
        val loggedInUser = UserPreference.getSavedUserProfile(getApplication())
        if (loggedInUser != null && pusher == null) {
            val options = PusherOptions()
            options.setCluster("eu")
            val pusher = Pusher("YOUR_PUSHER_APP_KEY", options.withServerSettings())
            // The field is set before connecting so that repeat calls are skipped and `onCleared`
            // can disconnect it.
            this.pusher = pusher
            pusher.connect(object: ConnectionEventListener {
                override fun onConnectionStateChange(change: ConnectionStateChange) {
                    println("Teacher RT State changed to " + change.currentState + " from " + change.previousState)
                    // On disconnect, both lists and cursors are wiped and published empty, and the
                    // flag is raised so the UI knows to reload. The clear methods use `postValue`,
                    // so they work from a non-main thread.
                    if(change.currentState == ConnectionState.DISCONNECTED) {
                        clearRequestsDataOnInit()
                        clearPendingDataOnInit()
                        connectionLostToPusherFlag.postValue(true)
                    }
                }
                // Connection errors are only printed. The `DISCONNECTED` state change above is
                // what triggers the reset.
                override fun onError(message: String?, code: String?, e: Exception?) {
                    println("There was a problem connecting!")
                }
            }, ConnectionState.ALL)
            val channel = pusher.subscribe("request_event_${loggedInUser.id}")
            // Each event payload is parsed by Gson into a `RequestModel`. A payload that fails to
            // parse is swallowed by the outer catch.
            channel.bind("App\\Events\\RequestAction") { event ->
                try {
                    val newRequest = Gson().fromJson(event.data.toString(), RequestModel::class.java)
                    // Logging is wrapped on its own, so an event with no students (where
                    // `students[0]` throws) is still processed.
                    try {
                        Log.d("realTimeLog", newRequest.request_status)
                        Log.d("realTimeLog", newRequest.students[0].name)
                    }catch (_:Exception){}
                    // List changes are moved onto `viewModelScope` (main thread). Statuses other
                    // than the four listed are ignored, and any exception from a handler is
                    // swallowed.
                    viewModelScope.launch {
                        try {
                            when (newRequest.request_status) {
                                "with_teacher" -> { handleWithTeacher(newRequest) }
                                "pending" -> { handlePending(newRequest) }
                                "with_supervisor" -> { handleWithSuperVisor(newRequest) }
                                "with_security" -> { handleWithSecurity(newRequest) }
                            }
                        }catch (_:Exception){ }
                    }
                }catch (_:Exception){ }
            }
        }
    }

    /**
     * Closes the real-time connection when the ViewModel is destroyed.
     */
    override fun onCleared() {
        pusher?.disconnect()
    }

    /**
     * Touches only the current list. A live event updates only `is_late` on a row already present,
     * or raises the new-requests flag if the row is absent. A deleted event removes the row if it
     * is present.
     */
    private fun handleWithSecurity(newRequest: RequestModel) {
        if (newRequest.deleted_at.isNullOrEmpty()) {
            val posNew = requests.indexOfFirst { s -> s.id == newRequest.id }
            if (posNew != -1) {
                //request exist in the current requests
                requests[posNew].is_late = newRequest.is_late
                data.postValue(requests)
            } else {
                // request not exist
                showMoreFlagNewRequests.postValue(true)
            }
        } else {
            // deleted
            val pos = requests.indexOfFirst { s -> s.id == newRequest.id }
            if (pos != -1) {
                // exists in the current requests
                if (requests[pos].id == newRequest.id) {
                    requests.removeAt(pos)
                    data.postValue(requests)
                }
            } else {
                //not exist on my requests
            }
        }
    }
    /**
     * Same current-list handling as `handleWithSecurity`, and then it also removes the event's
     * students from the matching pending entry.
     */
    private fun handleWithSuperVisor(newRequest: RequestModel) {
        if (newRequest.deleted_at.isNullOrEmpty()) {
            val posNew = requests.indexOfFirst { s -> s.id == newRequest.id }
            if (posNew != -1) {
                //request exist in the current requests
                requests[posNew].is_late = newRequest.is_late
                data.postValue(requests)
            } else {
                // request not exist
                showMoreFlagNewRequests.postValue(true)
            }
        } else {
            // deleted
            val pos = requests.indexOfFirst { s -> s.id == newRequest.id }
            if (pos != -1) {
                // exists in the current requests
                if (requests[pos].id == newRequest.id) {
                    requests.removeAt(pos)
                    data.postValue(requests)
                }
            } else {
                //not exist on my requests
            }
        }

        // This step runs whether or not the event is marked deleted.
        val pos = pendingRequests.indexOfFirst { s -> s.id == newRequest.id }// check if on my pending page or not
        // Example: a pending entry with students {1,2,3} and an event with {1,2} keeps the entry
        // with {3}. An event with {1,2,3} empties it, so it is removed. In both cases the list is
        // republished.
        if (pos != -1) {
            for(stu in newRequest.students) {
                pendingRequests[pos].students.removeIf { s -> s.id == stu.id } // check if student of the new exist on my request
            }
            if( pendingRequests[pos].students.isEmpty() && pendingRequests[pos].id == newRequest.id) { // after check students, check the id again
                pendingRequests.removeAt(pos) // if empty then delete this request
                pendingData.postValue(pendingRequests)
            }else{
                // this request still has other students
                pendingData.postValue(pendingRequests)
            }
        }
    }
    /**
     * Behaviour depends on the saved role. For "teacher", an unknown live request raises the
     * new-requests flag, and the same id is always removed from the pending list. For any other
     * role there is no flag, and the pending entry is either updated or stripped of the event's
     * students.
     */
    private fun handleWithTeacher(newRequest: RequestModel) {
        if (newRequest.deleted_at.isNullOrEmpty()) {
            val posNew = requests.indexOfFirst { s -> s.id == newRequest.id }
            if (posNew != -1) {
                //request exist in the current requests
                requests[posNew].is_late = newRequest.is_late
                data.postValue(requests)
            } else {
                // request not exist
                if (UserPreference.getUserRole(getApplication()) == "teacher") showMoreFlagNewRequests.postValue(true)
            }
        } else {
            // deleted
            val pos = requests.indexOfFirst { s -> s.id == newRequest.id }
            if (pos != -1) {
                // exists in the current requests
                if (requests[pos].id == newRequest.id) {
                    requests.removeAt(pos)
                    data.postValue(requests)
                }
            } else {
                //not exist on my requests
            }
        }
        // Teacher: the request has reached this teacher's queue, so its pending copy is dropped
        // whether or not `deleted_at` is set.
        if (UserPreference.getUserRole(getApplication()) == "teacher") {
            val pos = pendingRequests.indexOfFirst { s -> s.id == newRequest.id }
            if (pos != -1) {
                if (pendingRequests[pos].id == newRequest.id) {
                    pendingRequests.removeAt(pos)
                    pendingData.postValue(pendingRequests)
                }
            } else {
                //not exist on my pending requests
            }
        } else {
            // Other roles keep the pending row and update it in place while it is live.
            if (newRequest.deleted_at.isNullOrEmpty()) {
                val posPending = pendingRequests.indexOfFirst { s -> s.id == newRequest.id }
                if (posPending != -1) {
                    //request exist in the current pending requests
                    pendingRequests[posPending].is_late = newRequest.is_late
                    pendingRequests[posPending].request_status = newRequest.request_status
                    pendingRequests[posPending].pickup_at = newRequest.pickup_at
                    pendingData.postValue(pendingRequests)
                }
            } else {
                // deleted
                val posPendingInside =
                    pendingRequests.indexOfFirst { s -> s.id == newRequest.id }// check if on my pending page or not
                if (posPendingInside != -1) {
                    for(stu in newRequest.students) {
                        pendingRequests[posPendingInside].students.removeIf { s -> s.id == stu.id } // check if student of the new exist on my request
                    }
                    if (pendingRequests[posPendingInside].students.isEmpty() && pendingRequests[posPendingInside].id == newRequest.id) {
                        // after check students, check the id again
                        pendingRequests.removeAt(posPendingInside) // if empty then delete this request .
                        pendingData.postValue(pendingRequests)
                    } else {
                        // this request still has other students
                        pendingData.postValue(pendingRequests)
                    }
                }
            }
        }
    }
    /**
     * Touches only the pending list. A live event updates `is_late` on a known row or raises the
     * pending flag for an unknown one. A deleted event removes the row if it is present.
     */
    private fun handlePending(newRequest: RequestModel) {
        if (newRequest.deleted_at.isNullOrEmpty()) {
            val posNew =
                pendingRequests.indexOfFirst { s -> s.id == newRequest.id }// check if on my pending page or not
            if (posNew != -1) {
                pendingRequests[posNew].is_late = newRequest.is_late
                pendingData.postValue(pendingRequests)
            } else {
                // not exist on my pending requests
                showMoreFlagPending.postValue(true)
            }
        } else {
            val pos = pendingRequests.indexOfFirst { s -> s.id == newRequest.id }
            if (pos != -1) {
                if (pendingRequests[pos].id == newRequest.id) {
                    pendingRequests.removeAt(pos)
                    pendingData.postValue(pendingRequests)
                }
            } else {
                //not exist on my pending requests
            }
        }
    }

}
