/*
 * Handles the reply to a request that cancels a delegation and reports the outcome to the shared
 * DelegationViewModel. A 2xx reply shows a toast, calls clearAlerts and queues StopLoading
 * followed by Navigate.CancelDelegationRequest. Error replies set errorMessage first, then queue
 * StopLoading followed by SomethingWentWrong.DelegationError. Unlike the accept handler, no path
 * here edits delegationRequests.
 */
package com.torsavel.BlueRide.Staff.Teacher.ViewModel

import android.content.Context
import android.widget.Toast
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import io.reactivex.observers.DisposableSingleObserver
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class DelegationViewModelCancelDelegationClosure(
    private val context: Context,
    private val delegationViewModel: DelegationViewModel
) : DisposableSingleObserver<Response<ResponseBody>>() {

    override fun onSuccess(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            Toast.makeText(context, R.string.toast_deleagation_Canceled, Toast.LENGTH_LONG).show()
            // The view model's own clearAlerts helper is used here, rather than clearing and
            // posting alerts field by field.
            delegationViewModel.clearAlerts()
            // App flow
            delegationViewModel.enqueueSignal(
                StopLoading,
                Navigate.CancelDelegationRequest
            )
        } else {
            // The 403, 400 and 404 branches share one shape: the message field of the JSON error
            // body becomes errorMessage, and the error signal is queued only after it is set.
            if (response.code() == 403) {
                try {
                    val jObjError: JSONObject =
                        JSONObject(response.errorBody()!!.string())
                    // If the body is not JSON or lacks message, the catch below only prints the
                    // trace, and no signal is queued for this reply.
                    delegationViewModel.errorMessage = jObjError.getString("message")
                    delegationViewModel.enqueueSignal(
                        StopLoading,
                        SomethingWentWrong.DelegationError
                    )
                } catch (exc: JSONException) {
                    exc.printStackTrace()
                } catch (exc: IOException) {
                    exc.printStackTrace()
                }
            } else if (response.code() == 400) {
                try {
                    val jObjError: JSONObject =
                        JSONObject(response.errorBody()!!.string())
                    delegationViewModel.errorMessage = jObjError.getString("message")
                    delegationViewModel.enqueueSignal(
                        StopLoading,
                        SomethingWentWrong.DelegationError
                    )
                } catch (exc: JSONException) {
                    exc.printStackTrace()
                } catch (exc: IOException) {
                    exc.printStackTrace()
                }
            } else if (response.code() == 404) {
                try {
                    val jObjError: JSONObject =
                        JSONObject(response.errorBody()!!.string())
                    delegationViewModel.errorMessage = jObjError.getString("message")
                    delegationViewModel.enqueueSignal(
                        StopLoading,
                        SomethingWentWrong.DelegationError
                    )
                } catch (exc: JSONException) {
                    exc.printStackTrace()
                } catch (exc: IOException) {
                    exc.printStackTrace()
                }
            } else {
                // Statuses other than 403, 400 and 404 do not read the body and fall back to the
                // local server_error text.
                delegationViewModel.errorMessage = context.getString(R.string.server_error)
                delegationViewModel.enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
            }
        }
    }

    /**
     * Called when the call produced no HTTP reply. It ends the same way as the fallback status
     * branch.
     */
    override fun onError(e: Throwable) {
        delegationViewModel.errorMessage = context.getString(R.string.server_error)
        delegationViewModel.enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
    }
}
