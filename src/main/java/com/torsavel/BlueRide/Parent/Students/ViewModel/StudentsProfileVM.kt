/*
 * Fetches a student's profile for display and uploads a replacement profile image. Both requests
 * enqueue Load, run on the io scheduler and deliver on the main thread, and every outcome enqueues
 * StopLoading. getStudentProfile publishes the returned StudentModel through LiveData. For a 403
 * it shows the server's message. updateStudentImage builds an optional multipart image part and
 * clears the shared Utils.SHared_image_path whatever the outcome. It does not publish the model
 * the upload returns.
 */
package com.torsavel.BlueRide.Parent.Students.ViewModel

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

class StudentsProfileVM : BaseViewModel {
    var errorCode: Int = 0
    var errorMessage: String = ""
    /**
     * Mutable backing field, written only on the main thread; studentModelLive exposes the same
     * object read-only.
     */
    var studentModel: MutableLiveData<StudentModel> = MutableLiveData()
    val studentModelLive: LiveData<StudentModel> = studentModel

    constructor(application: Application) : super(application)


    fun getStudentProfile(context: Context, student_id: Int) {
        enqueueSignal(Load)
        apiServices.getStudentProfile(student_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<StudentModel>>() {
                override fun onSuccess(response: Response<StudentModel>) {
                    if (response.isSuccessful) {
                        enqueueSignal(StopLoading)
                        studentModel.value = response.body()
                    } else {
                        // For a 403, the server's "message" is used when present. A body of
                        // {"message":"text"} shows that text, while a non-JSON body parses to an
                        // empty object, so optString falls back to server_error. Other codes
                        // always use server_error.
                        if (response.code() == 403) {
                            errorCode = 0
                            val jObjError = try { JSONObject(response.errorBody()!!.string()) } catch (e: JSONException) { JSONObject() }
                            errorMessage = jObjError.optString("message", context.getString(R.string.server_error))
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        } else {
                            errorCode = 0
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorCode = 0
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })

    }

    fun updateStudentImage(context: Context, student_id: Int, image: String?) {

        enqueueSignal(Load)
        // A null image yields a null part from getImageRequestPart, and the request is still sent
        // with it.
        apiServices.studentImage(student_id, getImageRequestPart(image))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<StudentModel>>() {
                override fun onSuccess(response: Response<StudentModel>) {
                    // On success the returned StudentModel is not read, so studentModel keeps its
                    // previous value until getStudentProfile runs again.
                    if (response.isSuccessful) {
                        // The shared image path is cleared on all outcomes: here, at the start of
                        // the error branch, and in onError.
                        Utils.SHared_image_path = null
                        enqueueSignal(StopLoading)
                    } else {
                        Utils.SHared_image_path = null
                        // Unlike getStudentProfile, an error body that is not JSON or that lacks
                        // "message" does not reach the user as a connection failure. getString
                        // throws JSONException for a missing key, and both catches fall back to
                        // server_error with the ErrorMessage signal.
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            errorCode = 0
                            errorMessage = jObjError.getString("message")
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorCode = 0
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            errorCode = 0
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Utils.SHared_image_path = null
                    errorCode = 0
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })

    }

    /**
     * Wraps the file at filePath as a multipart/form-data body under the form field "image", using
     * the file's own name. For example, a path ending in pic.jpg gives the field "image" with the
     * filename pic.jpg. The file's existence is not checked here.
     */
    private fun getImageRequestPart(filePath: String?): MultipartBody.Part? {
        return if (filePath != null) {
            val file = File(filePath)
            val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            MultipartBody.Part.createFormData("image", file.name, requestFile)
        } else {
            null
        }
    }
}
