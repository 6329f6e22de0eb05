/*
 * Handles the single result of a profile-edit request on behalf of a ProfileViewModel. A
 * successful response stores the returned user and its role in UserPreference, then queues
 * StopLoading and Navigate.ToProfile. A 422 puts the server's validation text into the view model,
 * and any other status or a thrown error puts in the server_error string. Where a branch sets
 * errorMessage and errorCode, it does so before enqueueSignal, so whatever reacts to the signal
 * reads values that are already set.
 */
package com.torsavel.BlueRide.Parent.Profile.ViewModel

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

class ProfileViewModelEditUserClosure(private val context: Context, viewModel: ProfileViewModel) : DisposableSingleObserver<Response<UserModel>>() {
    private val viewModel: ProfileViewModel
    override fun onSuccess(response: Response<UserModel>) {
        var userModel: UserModel? = null
        if (response.isSuccessful) {
            userModel = response.body()
            UserPreference.saveUserProfile(context, userModel)
            // A null login_as falls back to the "parent" role, so a role is written on every
            // successful save.
            if (userModel!!.login_as == null) {
                UserPreference.setUserRole(context, "parent")
            } else UserPreference.setUserRole(context, userModel.login_as)
            viewModel.enqueueSignal(StopLoading, Navigate.ToProfile)
        } else if (response.code() == 422) {
            // Validation errors come back as JSON with an "errors" field
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                viewModel.errorMessage = jObjError.getString("errors")
                // errorCode 1 marks a server validation message, while the other failure branches
                // use 0 for server or connection failures.
                viewModel.errorCode = 1
                viewModel.enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            viewModel.errorMessage = context.getString(R.string.server_error)
            viewModel.errorCode = 0
            viewModel.enqueueSignal(
                StopLoading,
                SomethingWentWrong.ConnectionFailure
            )
        }
    }

    /**
     * Transport failures and exceptions from the Single land here and are reported the same way as
     * a non-422 error response.
     */
    override fun onError(e: Throwable) {
        viewModel.errorMessage = context.getString(R.string.server_error)
        viewModel.errorCode = 0
        viewModel.enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
    }

    init {
        this.viewModel = viewModel
    }
}
