/*
 * Runs three calls to the bus service as RxJava Singles: fetching an API token, loading the
 * signed-in user's subscriptions and submitting absences. Each call subscribes on the io scheduler
 * and observes on the main thread. Each call except an early exit from getPassengers sends Load
 * through BaseViewModel's enqueueSignal, then sends StopLoading together with a navigation or
 * error signal. Every error path sets errorMessage before the error signal goes out, so an
 * observer can read the text when it reacts. getApiToken stores the token and rebuilds
 * busApiServices, so calls made after it use a client created once the token was stored.
 */
package com.torsavel.BlueRide.Parent.NewBus.ViewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Network.BusApiClient
import com.torsavel.BlueRide.Network.BusService
import com.torsavel.BlueRide.Parent.NewBus.Model.AbsentModel
import com.torsavel.BlueRide.Parent.NewBus.Model.AbsentRequestModel
import com.torsavel.BlueRide.Parent.NewBus.Model.Subscriptions
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class NewBusViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Every error path in this class sets this to 0, and nothing here sets any other value.
     */
    var errorCode = 0
    var ifForMakeAbsent = false
    var selectedPassenger: Subscriptions? = null
    internal lateinit var busApiServices: BusService
    var errorMessage: String = ""
    /**
     * Each assignment is also posted to shouldEnableAbsentbuttonMLive with postValue, so it may be
     * set from any thread, but observers receive the new value asynchronously rather than at once.
     */
    var shouldEnableAbsentbutton: Boolean = false
        set(value) {
            field = value
            shouldEnableAbsentbuttonMLive.postValue(value)
        }
    /**
     * Kept private and mutable, while the UI reads only the LiveData view below.
     */
    private val subscriptionsList = MutableLiveData<List<Subscriptions>>()
    val subscriptionsListLive: LiveData<List<Subscriptions>> = subscriptionsList
    /**
     * The caller fills this list before calling makeAbsent. createRequestBody sends it as it
     * stands, even when it is empty.
     */
    var absentRequestBody = ArrayList<AbsentModel>()
    private val shouldEnableAbsentbuttonMLive = MutableLiveData<Boolean>()
    val shouldEnableAbsentbuttonLive: LiveData<Boolean> = shouldEnableAbsentbuttonMLive


    init {
        // Builds the first service instance at construction. getApiToken replaces it after a token
        // is stored.
        busApiServices = BusApiClient.getClient(app).create(BusService::class.java)
    }

    fun getApiToken(context: Context) {
        // Load goes out before the request, so the UI can show progress while the call is in
        // flight.
        enqueueSignal(Load)
        busApiServices.getApiToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(response: Response<ResponseBody>) {

                    if (response.isSuccessful) {
                        // A success body is expected to look like {"data":{"token":"..."}}. "data"
                        // is read as a string and then parsed a second time as its own object.
                        val temp = response.body()!!.string()
                        val jsonResult = JSONObject(temp).getString("data").toString()
                        val token = JSONObject(jsonResult).getString("token")
                        UserPreference.storeBusToken(context, token)
                        // The client is recreated from BusApiClient only after storeBusToken has
                        // run. Calls on busApiServices from here on use the new instance.
                        busApiServices = BusApiClient.getClient(context).create(BusService::class.java)
                        // StopLoading and the navigation target are sent in one call, so the
                        // loading state ends as navigation starts.
                        enqueueSignal(StopLoading, Navigate.ToCallBusSubscription)

                    } else {
                        try {
                            // An error body is expected to carry an "Error" array, and only its
                            // first entry is shown. For example, {"Error":["Invalid phone","x"]}
                            // sets errorMessage to "Invalid phone".
                            val error = response.errorBody()!!.string()
                            val jsonObject = JSONObject(error)
                            errorCode = 0
                            val array = jsonObject.getJSONArray("Error")
                            errorMessage = array.getString(0)
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        }
                    }
                }

                // onError covers failures where no HTTP response arrived. It sends
                // ConnectionFailure instead of ErrorMessage, so the UI can tell a transport
                // failure from a server-reported one, and errorMessage is still filled.
                override fun onError(e: Throwable) {
                    errorCode = 0
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    fun getPassengers(context: Context) {
        val createdUserModel = UserPreference.getSavedUserProfile(context)
        // A request is made only when a saved profile with a phone exists. Otherwise the else
        // branch posts an empty list and sends no Load, so observers see an empty state and no
        // spinner.
        if (createdUserModel?.phone != null) {
            enqueueSignal(Load)
            busApiServices.getPassengers(
                phone = createdUserModel.phone!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                    override fun onSuccess(response: Response<ResponseBody>) {

                        if (response.isSuccessful) {
                            // The expected body is {"data":{"subscriptions":[...]}}. The array is
                            // turned back into a string and mapped by Gson to Subscriptions
                            // objects, so an empty array yields an empty list.
                            val temp = response.body()!!.string()
                            val jsonResult = JSONObject(temp).getString("data").toString()
                            val items =
                                JSONObject(jsonResult).getJSONArray("subscriptions").toString()
                            val incomingSet = Gson().fromJson(items, Array<Subscriptions>::class.java)
                            // postValue hands the list to observers on the main thread.
                            // StopLoading is sent right after.
                            subscriptionsList.postValue(incomingSet.toMutableList())
                            enqueueSignal(StopLoading)

                        } else {
                            try {
                                val error = response.errorBody()!!.string()
                                val jsonObject = JSONObject(error)
                                errorCode = 0
                                val array = jsonObject.getJSONArray("Error")
                                errorMessage = array.getString(0)
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)

                            } catch (e: JSONException) {
                                e.printStackTrace()
                                errorMessage = context.getString(R.string.server_error)
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                errorMessage = context.getString(R.string.server_error)
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            }
                        }
                    }

                    // Same handling as in getApiToken: the generic server_error text plus a
                    // ConnectionFailure signal.
                    override fun onError(e: Throwable) {
                        errorCode = 0
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                })
        } else {
            subscriptionsList.postValue(ArrayList())
        }
    }
    /**
     * Sends whatever absentRequestBody holds at call time. On success the response body is not
     * read, and only the OnSuccessSetAbsent navigation signal is sent.
     */
    fun makeAbsent(context: Context) {
        enqueueSignal(Load)
        busApiServices.makeAbsentInTrips(createRequestBody(absentRequestBody))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        enqueueSignal(StopLoading, Navigate.OnSuccessSetAbsent)
                    } else {
                        // Error bodies are parsed the same way as in the other two calls, with the
                        // first "Error" entry becoming errorMessage.
                        try {
                            val error = response.errorBody()!!.string()
                            val jsonObject = JSONObject(error)
                            errorCode = 0
                            val array = jsonObject.getJSONArray("Error")
                            errorMessage = array.getString(0)
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        }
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
     * Wraps the absentee list in a fresh AbsentRequestModel by assigning it to passengers, which
     * is the shape makeAbsentInTrips takes.
     */
    private fun createRequestBody(listOfAbsentees: ArrayList<AbsentModel>): AbsentRequestModel {
        val obj = AbsentRequestModel()
        obj.passengers = listOfAbsentees
        return obj
    }
}
