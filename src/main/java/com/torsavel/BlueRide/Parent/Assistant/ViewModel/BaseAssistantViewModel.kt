/*
 * Shared base for the assistant view models: it assigns students to a helper and loads the
 * signed-in user's students, reporting progress and outcomes as signals enqueued through
 * BaseViewModel. Both calls run on the IO scheduler and handle results on the main thread. Failure
 * paths first write the companion-level errorMessage and then enqueue
 * SomethingWentWrong.ConnectionFailure or a Navigate signal. Subclasses inherit these calls and
 * reuse the same errorMessage field.
 */
package com.torsavel.BlueRide.Parent.Assistant.ViewModel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.Model.AssignStudentsRequest
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

open class BaseAssistantViewModel(application: Application) : BaseViewModel(application) {

    companion object{
        /**
         * A companion-object field, so a single value is shared by every instance of this class
         * and its subclasses; the latest failure overwrites it.
         */
        var errorMessage: String =""
    }
    /**
     * Filled only by getAllStudents, with the students list from the user profile response.
     */
    private val _students = MutableLiveData<List<StudentModel>>()
    val studentsLive = _students as LiveData<List<StudentModel?>>


    /**
     * Successful assignment emits Navigate.SuccessAssignStudentsToHelper. A 400 is split by its
     * message text, and any other failure falls back to ConnectionFailure.
     */
    @SuppressLint("CheckResult")
    fun assignStudentsToAssistant(
        context: Context,
        helper_id: Int,
        assignStudents: AssignStudentsRequest,
        fromViewAssistant: Boolean = false
    ) {
        enqueueSignal(Load)
        apiServices.assignStudentsToAssistant(helper_id, assignStudents)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // When fromViewAssistant is true, only the navigation signal is enqueued
                        // and StopLoading is not.
                        if(fromViewAssistant){
                            enqueueSignal(Navigate.SuccessAssignStudentsToHelper)
                        }else{
                            enqueueSignal(StopLoading, Navigate.SuccessAssignStudentsToHelper)
                        }
                      } else if(response.code() == 400){
                        // A 400 response is expected to carry a JSON body with a "message" key,
                        // and that text becomes errorMessage as it is.
                        val errorBody = JSONObject(response.errorBody()!!.string())
                        errorMessage = errorBody.getString("message")
                        // Self-assignment is reported as a plain error; any other 400 means the student already has two parents
                        if(errorMessage == "User Cannot Assign himself as helper"){
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }else{
                            enqueueSignal(StopLoading, Navigate.ThisStudentHasAlreadyTwoParent)
                        }
                    }else{
                          // For other status codes the error body is parsed if possible. For
                          // example, a 500 response with {"message":"X"} sets errorMessage to "X",
                          // while an unparsable or missing body, or one with no "message" key,
                          // falls back to server_error.
                          val errorBody = try { JSONObject(response.errorBody()!!.string()) } catch (e: Exception) { null }
                          errorMessage = errorBody?.optString("message", context.getString(R.string.server_error)) ?: context.getString(R.string.server_error)
                          enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                      }
                }

                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }

            })
    }

    /**
     * Reads the saved profile to get the user id; if no profile is saved, the method does nothing
     * and enqueues no signals.
     */
    @SuppressLint("CheckResult")
    fun getAllStudents(context: Context) {
        val user = UserPreference.getSavedUserProfile(context)
        user?.let {
            enqueueSignal(Load)
            apiServices.getUserStudents(user.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableSingleObserver<Response<UserModel>>() {
                    override fun onSuccess(response: Response<UserModel>) {
                        if (response.isSuccessful) {
                            // The students list is posted before StopLoading is enqueued.
                            _students.postValue(response.body()!!.students)
                            enqueueSignal(StopLoading)
                        } else {
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }
                    }

                    override fun onError(e: Throwable) {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }

                })
        }
    }

}
