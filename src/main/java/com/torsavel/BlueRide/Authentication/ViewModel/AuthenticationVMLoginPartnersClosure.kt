/*
 * Handles the result of a partner-account login request and reports the outcome to the given
 * AuthenticationVM. A successful response is rejected when its login_as is admin. Otherwise the
 * user is stored through vm.saveCurrentUser, the role is set, and a navigation signal is enqueued.
 * Failures write a message and code into the shared companion fields of BaseVerifyVM before a
 * SomethingWentWrong signal is enqueued, so the screen reading those fields shows the matching
 * text.
 */
package com.torsavel.BlueRide.Authentication.ViewModel

import android.content.Context

import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.observers.DisposableSingleObserver

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * Single-use observer: when subscribed to a Single of a Retrofit response, it receives exactly one
 * of onSuccess or onError.
 */
class AuthenticationVMLoginPartnersClosure(private val context: Context, private val vm: AuthenticationVM) :
    DisposableSingleObserver<Response<UserModel>>() {

    override fun onSuccess(response: Response<UserModel>) {
        if (response.isSuccessful) {
            val responseCode: UserModel = response.body()!!
            responseCode.also {
                // The comparison ignores case, so "Admin" or "ADMIN" is rejected too. The return
                // skips saving the user, which leaves stored preferences unchanged.
                if (responseCode.login_as != null && responseCode.login_as.equals("admin", ignoreCase = true)) {
                    BaseVerifyVM.errorMessage = context.getString(R.string.not_valid_login)
                    BaseVerifyVM.errorCode = -1
                    vm.enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                    return
                }

                vm.saveCurrentUser(context, it)
                // save user role
                if (it.login_as == null){
                    // With no login_as, the first role's name is used; for example, roles [driver,
                    // parent] gives driver. An empty role list falls back to parent.
                    if (it.roles.size > 0) UserPreference.setUserRole(context, it.roles[0].name)
                    else  UserPreference.setUserRole(context, "parent")
                }
                else  UserPreference.setUserRole(context, it.login_as)

                vm.enqueueSignal(StopLoading, Navigate.SuccessLoginWithClassera)
            }
        } else {
            // Status 401, 422 and 404 all read the message field from the JSON error body and set
            // errorCode 0 with that server text. Every other failure here sets errorCode -1 with a
            // local string.
            if (response.code() == 401) {
                try {
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    val msg = jObjError.getString("message")
                    BaseVerifyVM.errorMessage = msg
                    BaseVerifyVM.errorCode = 0
                    vm.enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            else if (response.code() == 422) {
                try {
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    val msg = jObjError.getString("message")
                    BaseVerifyVM.errorMessage = msg
                    BaseVerifyVM.errorCode = 0
                    vm.enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            else if (response.code() == 404) {
                try {
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    val msg = jObjError.getString("message")
                    BaseVerifyVM.errorMessage = msg
                    BaseVerifyVM.errorCode = 0
                    vm.enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            } else {
                // Any other unsuccessful status, for example 500, is reported as a connection
                // failure with the generic server_error text.
                val knownMessage = context.getString(R.string.server_error)
                BaseVerifyVM.errorMessage = knownMessage
                BaseVerifyVM.errorCode = -1
                vm.enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
            }
        }
    }

    /**
     * Covers errors raised before a response exists, such as a network or conversion exception. It
     * uses the same message, code and signal as an unrecognized status.
     */
    override fun onError(e: Throwable) {
        val knownMessage = context.getString(R.string.server_error)
        BaseVerifyVM.errorMessage = knownMessage
        BaseVerifyVM.errorCode = -1
        vm.enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)

    }

}
