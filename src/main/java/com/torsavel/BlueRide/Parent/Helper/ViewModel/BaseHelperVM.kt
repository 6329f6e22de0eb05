/*
 * Holds the shared state of the helper screens and the requests they have in common: assigning
 * students to the selected helper, loading the signed-in user's students and building multipart
 * parts for helper data. Each request enqueues Load, runs through apiServices on an IO thread and
 * is observed on the main thread. It then ends by enqueueing StopLoading, with a Navigate or
 * SomethingWentWrong signal where one applies. Error details and the selected helper sit in
 * companion fields, so this class and all its subclasses share them. assignHelper depends on
 * selectedHelper having been set earlier, for example by AddHelperVM.addHelper.
 */
package com.torsavel.BlueRide.Parent.Helper.ViewModel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.Parent.Profile.Model.UpdateUser
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import retrofit2.Response

open class BaseHelperVM(application: Application) : BaseViewModel(application) {

    /**
     * These values are shared by the whole process: a write from one view model is seen by all
     * others and stays until it is overwritten.
     */
    companion object {
        var errorMessage:String = ""
        /**
         * 0 marks generic or plain-text errors; only AddHelperVM sets 1, for a 422 error object.
         */
        var errorCode:Int = 0
        var selectedHelper:UserModel? = null
    }

    /**
     * Only getStudents fills this; observers use studentModelLive, the read-only view of the same
     * data.
     */
    var studentModel = MutableLiveData<ArrayList<StudentModel>>()
    val studentModelLive: LiveData<ArrayList<StudentModel>> = studentModel


    /**
     * assign is passed unchanged to assignStudentsToHelper along with the id of selectedHelper.
     */
    fun assignHelper(context: Context, assign: HashMap<String, Any>) {
        enqueueSignal(Load)
        Log.d("asd",assign.toString())
        // The companion value is copied into a local so the smart cast to non-null holds; if no
        // helper is selected, no request is sent.
        val helper = selectedHelper
         if (helper != null) {
            apiServices.assignStudentsToHelper(helper.id,assign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                    override fun onSuccess(response: Response<ResponseBody>) {
                        if (response.isSuccessful) {
                            enqueueSignal(StopLoading, Navigate.SuccessAssignHelper)
                        } else {
                            errorCode = 0
                            errorMessage = context.getString(R.string.server_error)
                            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                        }
                    }

                    override fun onError(e: Throwable) {
                        errorCode = 0
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                })
        }
    }

    fun getStudents(context: Context) {
        // With no saved profile, nothing is enqueued and no request is made.
        val user = UserPreference.getSavedUserProfile(context)
        user?.let { user ->
            enqueueSignal(Load)
            apiServices.getUserStudents(user.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableSingleObserver<Response<UserModel>>() {
                    override fun onSuccess(response: Response<UserModel>) {
                        if (response.isSuccessful) {
                            // This runs on the main thread, so setting value directly is allowed;
                            // each load replaces the whole list.
                            studentModel.value = response.body()!!.students
                            enqueueSignal(StopLoading)
                        } else {
                            // A 400 status and every other failed status are handled the same way.
                            if (response.code() == 400) {
                                errorCode = 0
                                errorMessage = context.getString(R.string.server_error)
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
    }


    /**
     * The parts depend on both inputs, checked in order. A non-null path with a null user gives
     * only the image part. A non-empty path with a user gives the image plus name, country_code,
     * phone, email and national_id. An empty path with a user, or a null path, gives only those
     * five text parts. Because user is checked before emptiness, an empty path with a null user
     * still yields an image part. A null path requires a user, and the !! in that branch throws
     * without one.
     */
    fun getImageRequestPart(
        filePath: String?,
        user: UpdateUser?
    ): Array<MultipartBody.Part> {

        // Every branch reassigns this, so the empty starting array is never returned.
        var imageReqArray = arrayOf<MultipartBody.Part>()
        if (filePath != null) {

            val file = File(filePath)
            val mFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            Log.d("MULTI", filePath)

            if (user == null){
                val image =  MultipartBody.Part.createFormData("image", file.name, mFile)
                imageReqArray = arrayOf(image)

            }else if (filePath.isNotEmpty()){

                val image =  MultipartBody.Part.createFormData("image", file.name, mFile)
                val name = MultipartBody.Part.createFormData("name", user.name)
                val countryCode = MultipartBody.Part.createFormData("country_code", user.country_code)
                val phone = MultipartBody.Part.createFormData("phone", user.phone)
                // A missing email is sent as an empty field rather than left out.
                val email = MultipartBody.Part.createFormData("email", user.email ?:"")
                val default_lang = MultipartBody.Part.createFormData("national_id", user.national_id)

                imageReqArray = arrayOf(image, name, countryCode, phone, email, default_lang)
            }else{
                val name = MultipartBody.Part.createFormData("name", user.name ?:"")
                val countryCode = MultipartBody.Part.createFormData("country_code", user.country_code ?:"")
                val phone = MultipartBody.Part.createFormData("phone", user.phone ?:"")
                val email = MultipartBody.Part.createFormData("email", user.email ?:"")
                val default_lang = MultipartBody.Part.createFormData("national_id", user.national_id ?:"")

                imageReqArray = arrayOf(name, countryCode, phone, email, default_lang)
            }


        } else {

            // Without a file the five text fields are still sent, and each missing value goes out
            // as an empty string.
            val name = MultipartBody.Part.createFormData("name", user!!.name ?:"")
            val countryCode = MultipartBody.Part.createFormData("country_code", user.country_code ?:"")
            val phone = MultipartBody.Part.createFormData("phone", user.phone ?:"")
            val email = MultipartBody.Part.createFormData("email", user.email ?:"")
            val default_lang = MultipartBody.Part.createFormData("national_id", user.national_id?:"")


            imageReqArray = arrayOf(name, countryCode, phone, email, default_lang)
        }


        return imageReqArray
    }

}
