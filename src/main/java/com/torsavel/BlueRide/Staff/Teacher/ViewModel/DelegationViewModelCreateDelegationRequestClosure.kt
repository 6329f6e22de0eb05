/*
 * Handles the server's reply to creating a delegation request. The reply is typed as a
 * DelegationRequest body, but the success path does not read that body. Success shows a toast and
 * queues StopLoading followed by Navigate.DelegationRequestCreated. Failures set errorMessage and
 * queue StopLoading followed by SomethingWentWrong.DelegationError.
 */
package com.torsavel.BlueRide.Staff.Teacher.ViewModel

import android.content.Context
import android.widget.Toast
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Model.DelegationRequest
import io.reactivex.observers.DisposableSingleObserver
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class DelegationViewModelCreateDelegationRequestClosure(
    private val context: Context,
    private val delegationViewModel: DelegationViewModel
) : DisposableSingleObserver<Response<DelegationRequest>>() {

    override fun onSuccess(request: Response<DelegationRequest>) {
        if (request.isSuccessful) {
            Toast.makeText(context, R.string.toast_deleagation_created, Toast.LENGTH_LONG).show()
            delegationViewModel.enqueueSignal(
                StopLoading,
                Navigate.DelegationRequestCreated
            )

        } else {
            // A 400 body is read for its top-level message field, as in the other delegation
            // handlers. If that parse fails, only the trace is printed and no signal is queued.
            if (request.code() == 400) {
                try {
                    val jObjError: JSONObject = JSONObject(request.errorBody()!!.string())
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
            } else if (request.code() == 422) {
                // A 422 carries field errors, and only the first entry under errors.to_user is
                // shown. For {"errors":{"to_user":["a","b"]}}, errorMessage becomes "a".
                try {
                    val jObjError: JSONObject =
                        JSONObject(request.errorBody()!!.string()).getJSONObject("errors")
                    val errorarray = jObjError.getJSONArray("to_user")
                    delegationViewModel.errorMessage = errorarray.get(0) as String
                    delegationViewModel.enqueueSignal(
                        StopLoading,
                        SomethingWentWrong.DelegationError
                    )
                } catch (exc: JSONException) {
                    // Unlike in the 400 branch, a malformed 422 body still ends loading here,
                    // falling back to the server_error text.
                    exc.printStackTrace()
                    delegationViewModel.errorMessage = context.getString(R.string.server_error)
                    delegationViewModel.enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
                } catch (exc: IOException) {
                    exc.printStackTrace()
                    delegationViewModel.errorMessage = context.getString(R.string.server_error)
                    delegationViewModel.enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
                }
            } else {
                // Any other status uses the generic server_error text without reading the body.
                delegationViewModel.errorMessage = context.getString(R.string.server_error)
                delegationViewModel.enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
            }
        }
    }

    /**
     * A call that fails without any HTTP reply takes the same generic error path.
     */
    override fun onError(e: Throwable) {
        delegationViewModel.errorMessage = context.getString(R.string.server_error)
        delegationViewModel.enqueueSignal(StopLoading, SomethingWentWrong.DelegationError)
    }
}
