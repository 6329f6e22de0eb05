/*
 * Reacts to the single response of a reject-delegation call, using the context for strings and
 * toasts, the DelegationViewModel whose state it edits, and the id of the rejected request. On
 * success, and on each error status whose body parses, it clears the view model's alerts and
 * removes the request with that id from delegationRequests. It then posts both lists and enqueues
 * StopLoading with either a navigation or an error signal. In onError, and on a 404 with an
 * unreadable body, it only sets the generic error text and signals.
 */
package com.torsavel.BlueRide.Staff.Teacher.ViewModel

import android.content.Context
import android.widget.Toast
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import io.reactivex.observers.DisposableSingleObserver
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import java.util.ArrayList

// Handles the server result of rejecting a delegation request.
class DelegationViewModelRejectDelegationClosure internal constructor(
    private val context: Context,
    private val viewModel: DelegationViewModel,
    private val delegationRequestId: Int
) :
    DisposableSingleObserver<Response<ResponseBody>>() {
    /**
     * Branches on HTTP status: any 2xx, then 400, 403 and 404, which are read as JSON bodies with
     * a message field, then every other status.
     */
    override fun onSuccess(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            Toast.makeText(
                context,
                R.string.toast_deleagation_rejected,
                Toast.LENGTH_LONG
            ).show()

            // The alerts list is cleared and an empty ArrayList is posted. The request is removed
            // by id: removeIf drops every matching entry and changes nothing when none match, so
            // ids [4, 7] with delegationRequestId 7 leave [4]. The same list object is then
            // posted.
            viewModel.alerts.clear()
            viewModel.alertsMutable.postValue(ArrayList())
            viewModel.delegationRequests.removeIf { it.id == delegationRequestId }
            viewModel.delegationRequestsMutable.postValue(viewModel.delegationRequests)
            // StopLoading is queued together with the navigation signal for the rejected request.
            viewModel.enqueueSignal(StopLoading, Navigate.RejectDelegationRequest)

        }
        else if (response.code() == 400) {
            try {
                // string() consumes the error body, so it is read once and then parsed.
                val errorBody = response.errorBody()!!.string()
                val jsonObject = JSONObject(errorBody)
                // getString throws JSONException when message is absent, which skips the list
                // updates and the signal below.
                viewModel.errorMessage = jsonObject.getString("message")
                viewModel.alerts.clear()
                viewModel.alertsMutable.postValue(ArrayList())
                viewModel.delegationRequests.removeIf { it.id == delegationRequestId }
                viewModel.delegationRequestsMutable.postValue(viewModel.delegationRequests)
                // errorMessage is already set when DelegationError is queued.
                viewModel.enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        else if (response.code() == 403) {
            try {
                val errorBody = response.errorBody()!!.string()
                val jsonObject = JSONObject(errorBody)
                viewModel.errorMessage = jsonObject.getString("message")
                viewModel.alerts.clear()
                viewModel.alertsMutable.postValue(ArrayList())
                viewModel.delegationRequests.removeIf { it.id == delegationRequestId }
                viewModel.delegationRequestsMutable.postValue(viewModel.delegationRequests)
                viewModel.enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        else if (response.code() == 404) {
            try {
                val errorBody = response.errorBody()!!.string()
                val jsonObject = JSONObject(errorBody)
                viewModel.errorMessage = jsonObject.getString("message")
                viewModel.alerts.clear()
                viewModel.alertsMutable.postValue(ArrayList())
                viewModel.delegationRequests.removeIf { it.id == delegationRequestId }
                viewModel.delegationRequestsMutable.postValue(viewModel.delegationRequests)
                viewModel.enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
            } catch (e: JSONException) {
                e.printStackTrace()
                // A 404 body that cannot be read or parsed still gets the generic server_error
                // text and a DelegationError signal, but alerts and delegationRequests are left as
                // they were.
                viewModel.errorMessage = context.getString(R.string.server_error)
                viewModel.enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
            } catch (e: IOException) {
                e.printStackTrace()
                viewModel.errorMessage = context.getString(R.string.server_error)
                viewModel.enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
            }

        }

        else {
            // Every other status uses the generic server_error text while still clearing alerts
            // and removing the request.
            viewModel.errorMessage = context.getString(R.string.server_error)
            viewModel.alerts.clear()
            viewModel.alertsMutable.postValue(ArrayList())
            viewModel.delegationRequests.removeIf { it.id == delegationRequestId }
            viewModel.delegationRequestsMutable.postValue(viewModel.delegationRequests)
            viewModel.enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
        }
    }
    /**
     * Runs when the Single fails instead of emitting a response, for example on a network failure;
     * neither list is changed here.
     */
    override fun onError(e: Throwable) {
        viewModel.errorMessage = context.getString(R.string.server_error)
        viewModel.enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
    }
}
