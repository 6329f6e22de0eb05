/*
 * Sends nothing itself: it observes the response of a student create-request call and turns it
 * into signals on AddEditStudentVM. A 2xx response navigates to a confirmation screen chosen by
 * whether the request was made as a helper or as a parent. A 400 response has its body read as
 * JSON before the outcome is picked. Other status codes and transport errors store the
 * server_error text in errorMessage and signal ConnectionFailure.
 */
package com.torsavel.BlueRide.Parent.Students.ViewModel

import android.content.Context

import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.Model.UserType
import com.torsavel.BlueRide.R

import io.reactivex.observers.DisposableSingleObserver

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * requestType is compared only against UserType.HELPER.key, so any other value, including an
 * unexpected one, takes the parent branches.
 */
class AddEditStudentVMCreateRequestClosure internal constructor(private val requestType: String, private val viewModel: AddEditStudentVM, private val context: Context) : DisposableSingleObserver<Response<*>>() {

    override fun onSuccess(response: Response<*>) {
        if (response.isSuccessful) {
            if (requestType == UserType.HELPER.key) {
                viewModel.enqueueSignal(StopLoading, Navigate.OnSuccessSentRequestASAssistant)
            } else
                viewModel.enqueueSignal(StopLoading, Navigate.OnSuccessSentRequestASParent)
        } else {
            if (response.code() == 400) {
                try {
                    // The error body must parse as JSON before either branch runs, but for a
                    // parent request the parsed content is never read.
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    if (requestType == UserType.HELPER.key) {
                        viewModel.errorMessage = jObjError.getString("message")
                        viewModel.enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                    } else {
                        viewModel.enqueueSignal(StopLoading, Navigate.ThisStudentHasAlreadyTwoParent)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                // Any non-2xx code other than 400, such as 403 or 500, is reported with the same
                // signal as a network failure.
                viewModel.errorMessage = context.getString(R.string.server_error)
                viewModel.enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
            }
        }
    }

    override fun onError(e: Throwable) {
        viewModel.errorMessage = context.getString(R.string.server_error)
        viewModel.enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
    }
}
