/*
 * Fetches school messages from the backend over RxJava and exposes the results as LiveData for the
 * notification screens. Each request subscribes on the IO scheduler and observes on the main
 * thread, so the LiveData values and the shared errorMessage and errorCode fields are written on
 * the main thread. Progress and failures are reported through enqueueSignal: Load before a
 * request, StopLoading after it, and an ErrorMessage or ConnectionFailure signal once errorMessage
 * has been filled in for the observer to read. userReadMessage differs, sending no loading signals
 * and reporting only success.
 */
package com.torsavel.BlueRide.Parent.Profile.Notification.ViewModel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Profile.Notification.Model.NotificationModel
import com.torsavel.BlueRide.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

class NotificationsVM(application: Application) : BaseViewModel(application) {

    /**
     * Read by the fragment's signal handler after a failure signal, so every path below sets it
     * before enqueuing that signal.
     */
    var errorMessage = ""
    /**
     * Every path shown sets this to 0.
     */
    var errorCode = 0
    /**
     * Private mutable backing field; outside code only sees the read-only notificationsListLive.
     */
    private var notificationsList = MutableLiveData<ArrayList<NotificationModel>>()
    val notificationsListLive: LiveData<ArrayList<NotificationModel>> = notificationsList
    /**
     * Holds the latest single message fetched by getMessage.
     */
    var notificationModel = MutableLiveData<NotificationModel>()
    val notificationModelLive: LiveData<NotificationModel> = notificationModel

    fun getAllNotifications(context: Context) {
        // Load goes out before the request so the screen shows its indicator while waiting.
        enqueueSignal(Load)
        apiServices
            .getAllNotifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ArrayList<NotificationModel>>>() {

                override fun onSuccess(response: Response<ArrayList<NotificationModel>>) {
                    if (response.isSuccessful) {
                        enqueueSignal(StopLoading)
                        // A successful response replaces the whole list at once; the fragment's
                        // observer then refreshes its view.
                        notificationsList.value = response.body()

                    } else {
                        try {
                            // A non-2xx response is expected to carry a JSON body with a "message"
                            // string, for example a body of {"message": "text"} sets errorMessage
                            // to "text".
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            errorCode = 0
                            errorMessage = jObjError.getString("message")
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorMessage = context.getString(R.string.server_error)
                            errorCode = 0
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                // Network or response-conversion failures land here and are reported as a
                // connection failure with the generic server error text.
                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    errorCode = 0
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    Log.d("Notification_onError: ", e.toString())
                }
            })
    }

    /**
     * Same request and error pattern as getAllNotifications, but for one message by id, published
     * to notificationModel.
     */
    fun getMessage(context: Context, messageId: Int) {
        enqueueSignal(Load)
        apiServices
            .getMessage(messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<NotificationModel>>() {

                override fun onSuccess(response: Response<NotificationModel>) {
                    if (response.isSuccessful) {
                        enqueueSignal(StopLoading)
                        notificationModel.value = response.body()

                    } else {
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            errorMessage = jObjError.getString("message")
                            errorCode = 0
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorMessage = context.getString(R.string.server_error)
                            errorCode = 0
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Log.d("Notification_onError: ", e.toString())
                    errorMessage = context.getString(R.string.server_error)
                    errorCode = 0
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * Tells the backend a message has been read; unlike the two fetches it sends no loading
     * signals.
     */
    fun userReadMessage(context: Context, messageId: Int) {

        apiServices
            .userReadMessage(messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {

                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // Only a successful response produces a signal; an error status is ignored
                        // and a failure in onError is only logged.
                        enqueueSignal(Navigate.UserReadMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.d("Notification_onError: ", e.toString())
                }
            })
    }
}
