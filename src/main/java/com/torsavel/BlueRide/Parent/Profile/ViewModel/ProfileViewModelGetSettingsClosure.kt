/*
 * Handles the result of a settings request for a ProfileViewModel. From a successful response it
 * takes the first entry's pivot.is_enabled, stores it in UserPreference and publishes it through
 * notificationSettings before queuing StopLoading. An error response tries to show the server's
 * "message" field and falls back to the server_error string when the body can't be read or parsed.
 * A thrown error is reported as a connection failure.
 */
package com.torsavel.BlueRide.Parent.Profile.ViewModel

import android.content.Context
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Profile.Model.SettingsModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference
import io.reactivex.observers.DisposableSingleObserver
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class ProfileViewModelGetSettingsClosure(private val context: Context, viewModel: ProfileViewModel) : DisposableSingleObserver<Response<ArrayList<SettingsModel>>>() {
    private val viewModel: ProfileViewModel
    override fun onSuccess(response: Response<ArrayList<SettingsModel>>) {
        if (response.isSuccessful) {
            // Only the first setting (notifications) is used
            if (!response.body()!!.isEmpty() && response.body() != null) {
                UserPreference.setNotificationSettings(context, response.body()!![0].pivot.is_enabled)
                viewModel.notificationSettings.setValue(response.body()!![0].pivot.is_enabled)
            }
            // StopLoading is queued even when the list is empty, so loading stops without changing
            // the stored setting.
            viewModel.enqueueSignal(StopLoading)
        } else {
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                // Unlike the edit-profile handler, this reads "message" rather than "errors" and
                // leaves errorCode untouched.
                viewModel.errorMessage = jObjError.getString("message")
                viewModel.enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
            } catch (e: JSONException) {
                e.printStackTrace()
                viewModel.errorMessage = context.getString(R.string.server_error)
                viewModel.enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
            } catch (e: IOException) {
                e.printStackTrace()
                viewModel.errorMessage = context.getString(R.string.server_error)
                viewModel.enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
            }
        }
    }

    /**
     * Only transport failures use ConnectionFailure; unreadable error bodies above are reported as
     * ErrorMessage.
     */
    override fun onError(e: Throwable) {
        viewModel.errorMessage = context.getString(R.string.server_error)
        viewModel.enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
    }

    init {
        this.viewModel = viewModel
    }
}
