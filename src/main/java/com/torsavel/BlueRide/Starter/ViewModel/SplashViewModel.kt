/*
 * Fetches the newest app version for the "android" platform and passes the outcome to the UI as a
 * signal. The request runs on an IO thread and the result is handled on the main thread. A usable
 * reply stores latestVersion and isCritical, then enqueues Navigate.ToShowUpdateDialog. Every
 * other outcome enqueues SomethingWentWrong.ConnectionFailure. The observer reads these public
 * fields after it receives the signal.
 */
package com.torsavel.BlueRide.Starter.ViewModel

import android.app.Application
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class SplashViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Read by the observer when it gets SomethingWentWrong.ErrorMessage; nothing in this class
     * assigns it.
     */
    var errorMessage: String = ""
    /**
     * Stays 0 until a reply with "latest_version" has been parsed.
     */
    var latestVersion: Int = 0
    /**
     * Compared with 1 by the observer: 1 means an immediate update, any other value a flexible
     * one.
     */
    var isCritical: Int = 0

    /**
     * Check app current version and is_critical to show update dialog in case of updating to proper message
     */
    fun checkLatestVersion() {
        apiServices.checkLatestVersion("android").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {

                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        try {
                            try {
                                // string() reads the whole body. An IOException from that read
                                // lands in the outer catch, and malformed JSON lands in the inner
                                // one; both give the same failure signal.
                                val dataJSON = JSONObject(response.body()!!.string())
                                if (dataJSON.has("latest_version")) {
                                    // The value is read as a string and then parsed, so a reply of
                                    // "142" gives 142.
                                    latestVersion =
                                        dataJSON.getString("latest_version").toInt()
                                    // A missing or non-integer "is_critical" throws JSONException,
                                    // and the inner catch turns it into a connection failure.
                                    isCritical = dataJSON.getInt("is_critical")
                                    // Both fields are set before this signal, so the handler sees
                                    // the new values.
                                    enqueueSignal(Navigate.ToShowUpdateDialog)
                                } else {
                                    enqueueSignal(SomethingWentWrong.ConnectionFailure)
                                }
                            } catch (ex1: JSONException) {
                                enqueueSignal(SomethingWentWrong.ConnectionFailure)
                            }
                        } catch (e: IOException) {
                            enqueueSignal(SomethingWentWrong.ConnectionFailure)
                        }
                    } else {
                        enqueueSignal(SomethingWentWrong.ConnectionFailure)
                    }
                }

                // Transport errors, such as no network or a timeout, take the same failure path as
                // a bad reply.
                override fun onError(e: Throwable) = enqueueSignal(SomethingWentWrong.ConnectionFailure)
            })
    }
}
