/*
 * Issues two staff API calls, a QR request and a security delivery, and turns each HTTP result
 * into errorMessage, errorCode and a queued signal. Each call subscribes on the io scheduler and
 * observes on the Android main thread, so the observer callbacks that write the shared
 * errorMessage and errorCode fields run on the main thread. Success enqueues StopLoading with a
 * Navigate target. 400, 422 and 404 are parsed from the JSON error body into an ErrorMessage
 * signal, while other statuses and failures fall back to the server_error string with
 * ConnectionFailure. The fields are set before each signal is queued.
 */
package com.torsavel.BlueRide.Staff.Teacher.ViewModel

import android.app.Application
import android.content.Context
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import java.util.ArrayList

class MatchingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Shared by both calls; it holds the text from whichever error path ran last.
     */
    var errorMessage = ""
    /**
     * It is set to 1 only when a 404 body carries the expected key and to 0 on every other error
     * path; success leaves it unchanged.
     */
    var errorCode = 0
    /**
     * Forwards user_id, ids and codeQR to staffRequestQr, preceded by the id of the first school
     * stored in UserPreference.
     */
    fun staffRequestQR(context: Context,user_id : Int, ids: ArrayList<Int>, codeQR : String)
    {
        // The school id is read on the calling thread when this method runs, before the request is
        // subscribed.
        apiServices.staffRequestQr(UserPreference.getFirstSchoolData(context).id,user_id,ids,codeQR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                    override fun onSuccess(response: Response<ResponseBody>) {
                        if(response.isSuccessful) {
                            // The success body is not inspected; only the status decides the
                            // signal.
                            enqueueSignal(StopLoading, Navigate.OnSuccessMakeNewRequestQr)
                        }
                        else if (response.code()==400)
                        {
                            try {
                                // string() consumes the error body; a missing message key throws
                                // JSONException into the catch below.
                                val errorBody = response.errorBody()!!.string()
                                val jsonObject = JSONObject(errorBody)
                                errorMessage = jsonObject.getString("message")
                                errorCode = 0
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        else if (response.code()==422)
                        {
                            try {
                                val errorBody = response.errorBody()!!.string()
                                // For 422 the message is the serialized errors object, braces and
                                // keys included, rather than a single string.
                                val jsonObject = JSONObject(errorBody).getJSONObject("errors")
                                errorMessage = jsonObject.toString()
                                errorCode = 0
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        else if (response.code()==404)
                        {
                            try {
                                val errorBody = response.errorBody()!!.string()
                                val jsonObject = JSONObject(errorBody)
                                // A missing message key is not an exception here; it takes the
                                // generic ConnectionFailure path instead of ErrorMessage.
                                if (jsonObject.has("message")) {
                                    errorMessage = jsonObject.getString("message")
                                    errorCode = 1
                                    enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)

                                } else {
                                    errorCode = 0
                                    errorMessage = context.getString(R.string.server_error)
                                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                                }


                            } catch (e: JSONException) {
                                // An unparseable 404 body is handled like an unknown status.
                                e.printStackTrace()
                                errorCode = 0
                                errorMessage = context.getString(R.string.server_error)
                                enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        else
                        {
                            // Any status other than 2xx, 400, 422 or 404 ends here.
                            errorCode = 0
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }
                    }

                    // Runs when the Single fails without a response, for example on a network
                    // error.
                    override fun onError(e: Throwable) {
                        errorCode = 0
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                })
    }


    /**
     * Sends only ids to securityDeliver; context is used just for the fallback error string.
     */
    fun securityDeliver(context: Context, ids: ArrayList<Int>)
    {
        apiServices.securityDeliver(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                    override fun onSuccess(response: Response<ResponseBody>) {
                        if(response.isSuccessful) {
                            // Success only queues the delivery navigation, without reading the
                            // body.
                            enqueueSignal(StopLoading, Navigate.OnSuccessStaffDeliver)
                        }
                        else if (response.code()==400)
                        {
                            try {
                                val errorBody = response.errorBody()!!.string()
                                val jsonObject = JSONObject(errorBody)
                                errorMessage = jsonObject.getString("message")
                                errorCode = 0
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        else if (response.code()==422)
                        {
                            try {
                                val errorBody = response.errorBody()!!.string()
                                val jsonObject = JSONObject(errorBody).getJSONObject("errors")
                                // When errors has student_ids, only its first entry is shown, so
                                // {"student_ids":["A","B"]} yields "A". Otherwise the whole errors
                                // JSON is used. An empty array makes get(0) throw JSONException,
                                // which is caught below.
                                errorMessage = if (jsonObject.has("student_ids")) jsonObject.getJSONArray("student_ids").get(0) as String else jsonObject.toString()
                                errorCode = 0
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        else if (response.code()==404)
                        {
                            try {
                                val errorBody = response.errorBody()!!.string()
                                val jsonObject = JSONObject(errorBody)
                                // This 404 branch looks for an error key, unlike the message key
                                // that staffRequestQR checks.
                                if (jsonObject.has("error")) {
                                    errorMessage = jsonObject.getString("error")
                                    errorCode = 1
                                    enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)

                                } else {
                                    errorCode = 0
                                    errorMessage = context.getString(R.string.server_error)
                                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                                }


                            } catch (e: JSONException) {
                                // An unparseable 404 body falls back to server_error with
                                // ConnectionFailure.
                                e.printStackTrace()
                                errorCode = 0
                                errorMessage = context.getString(R.string.server_error)
                                enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        else
                        {
                            // Statuses not matched above get the generic server_error text.
                            errorCode = 0
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }
                    }

                    // Failures without a response reset errorCode and report ConnectionFailure,
                    // the same as an unknown status.
                    override fun onError(e: Throwable) {
                        errorCode = 0
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                })
    }


}
