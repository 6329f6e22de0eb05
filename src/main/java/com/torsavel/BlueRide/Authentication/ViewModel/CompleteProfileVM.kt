/*
 * Sends a profile-completion request as a multipart form and turns the server's answer into
 * loading, error and navigation signals. completeProfile enqueues Load, builds the form parts with
 * getImageRequestPart, makes the call on an io thread and handles the result on the main thread.
 * On success the returned profile and a role are stored in UserPreference, unless the role is
 * admin. On failure a code and message are first written into the shared BaseVerifyVM.errorCode
 * and errorMessage fields, and only then is StopLoading enqueued with an error signal.
 */
package com.torsavel.BlueRide.Authentication.ViewModel

import android.app.Application
import android.content.Context
import android.util.Log

import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Profile.Model.UpdateUser
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * Adds the profile-completion call to NormalVerificationVM; apiServices and enqueueSignal are used
 * here but not declared in this class.
 */
class CompleteProfileVM (application: Application):NormalVerificationVM(application){

    /**
     * image is a local file path. If both image and user are null, the user!! in
     * getImageRequestPart throws before any request is made.
     */
    fun completeProfile(context: Context, image: String? = null, user: UpdateUser?){
        enqueueSignal(Load)
        // The parts are sent in array order, and they are built before the request is subscribed.
        val file: Array<MultipartBody.Part?> = getImageRequestPart(image,user)
        apiServices
            .completeProfile(file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<UserModel>>(){
                override fun onSuccess(t: Response<UserModel>) {
                    if (t.isSuccessful) {
                        // The check ignores case, so "Admin" or "ADMIN" is also refused. In that
                        // case nothing is saved and errorCode is set to -1.
                        if (t.body()!!.login_as != null && t.body()!!.login_as.equals("admin",true)  ) {
                            BaseVerifyVM.errorCode = -1
                            BaseVerifyVM.errorMessage = "${context.getString(R.string.not_valid_login)}"
                            enqueueSignal(
                                StopLoading, SomethingWentWrong.ErrorMessage)
                        }else {
                            Log.d("here", "${t.body()?.login_as}")
                            // The whole body is saved before the role is set, so the role set
                            // below is stored after the profile.
                            UserPreference.saveUserProfile(context, t.body()!!)

                            // A response with no login_as is treated as a parent account.
                            if (t.body()!!.login_as == null) {
                                UserPreference.setUserRole(context, "parent")

                            } else {
                                UserPreference.setUserRole(context, t.body()!!.login_as!!)

                            }
                            Log.d("here", "${UserPreference.getUserRole(context)}")
                            enqueueSignal(
                                StopLoading, Navigate.SuccessCompeleteProfile)
                        }

                    }else if (t.code() == 422){
                        // A 422 body is parsed as JSON, and its "errors" field is read as a
                        // string. If the parse or the read throws, only the stack trace is printed
                        // and no signal is enqueued from this branch.
                        try {
                            val jObjError = JSONObject(t.errorBody()!!.string())
                            BaseVerifyVM.errorCode =1
                            BaseVerifyVM.errorMessage = jObjError.getString("errors")
                            enqueueSignal(
                                StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }else{
                        // Any other unsuccessful status, such as 500, is reported like a transport
                        // failure: errorCode is 0 and the generic server_error text is used.
                        BaseVerifyVM.errorCode = 0
                        BaseVerifyVM.errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(
                            StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                // Thrown errors from the call, such as a lost connection, get the same code,
                // message and signals as a non-422 HTTP error.
                override fun onError(e: Throwable) {
                    BaseVerifyVM.errorCode = 0
                    BaseVerifyVM.errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(
                        StopLoading, SomethingWentWrong.ConnectionFailure)
                }

            })
    }

    /**
     * Picks one of four part layouts. A path with no user sends only the image and platform. A
     * non-empty path with a user sends the image plus every user field. An empty path with a user,
     * or a null path, sends the user fields without an image.
     */
    private fun getImageRequestPart(filePath: String? = null, user: UpdateUser?): Array<MultipartBody.Part?> {
        val parts: Array<MultipartBody.Part?>

        if (filePath != null) {
            val file = File(filePath)
            // The request body is built for any non-null path, including an empty one, but only
            // the branches that send an image use it.
            val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            Log.d("MULTI", filePath)
            if(user == null) {
                // A profile-picture-only update: no user fields are sent.
                parts = arrayOf<MultipartBody.Part?>(
                    MultipartBody.Part.createFormData("image", file.name, requestBody),
                    MultipartBody.Part.createFormData("platform","mobile")
                    )
            } else if( filePath.isNotEmpty() ) {
                // An empty email, a null password or a null login_as becomes a part with an empty
                // name and value, so the array keeps its size. A null email is not equal to "", so
                // it is sent as email="". The lng field is sent under the key "long", and a null
                // lat or lng becomes "".
                parts = arrayOf(
                    MultipartBody.Part.createFormData("image", file.name, requestBody),
                    MultipartBody.Part.createFormData("name", user.name ?: ""),
                    MultipartBody.Part.createFormData("country_code", user.country_code ?: ""),
                    MultipartBody.Part.createFormData("phone", user.phone ?: ""),
                    if(user.email != "")
                        MultipartBody.Part.createFormData("email", user.email ?: "")
                    else MultipartBody.Part.createFormData("",""),
                    MultipartBody.Part.createFormData("national_id", user.national_id ?: ""),
                    if(user.password == null)  MultipartBody.Part.createFormData("","")
                    else  MultipartBody.Part.createFormData("password", user.password),
                    MultipartBody.Part.createFormData("address", user.address ?: ""),

                    MultipartBody.Part.createFormData("lat", user.lat?.toString() ?: ""),
                    MultipartBody.Part.createFormData("long", user.lng?.toString() ?: ""),
                    if(user.login_as == null) MultipartBody.Part.createFormData("","")
                    else MultipartBody.Part.createFormData("login_as", user.login_as ),
                    MultipartBody.Part.createFormData("platform","mobile")
                )
            } else {
                // This branch is reached only when the path is the empty string. It sends the same
                // fields as above but with no image, and with password placed before phone.
                parts = arrayOf<MultipartBody.Part?>(
                    MultipartBody.Part.createFormData("name", user.name ?: ""),
                    MultipartBody.Part.createFormData("country_code", user.country_code ?: ""),
                    if(user.password == null)  MultipartBody.Part.createFormData("","")
                    else  MultipartBody.Part.createFormData("password", user.password),
                    MultipartBody.Part.createFormData("phone", user.phone ?: ""),
                    if(user.email != "")
                        MultipartBody.Part.createFormData("email", user.email ?: "")
                    else MultipartBody.Part.createFormData("",""),
                    MultipartBody.Part.createFormData("national_id", user.national_id ?: ""),
                    MultipartBody.Part.createFormData("address", user.address ?: ""),
                    MultipartBody.Part.createFormData("lat", user.lat?.toString() ?: ""),
                    MultipartBody.Part.createFormData("long", user.lng?.toString() ?: ""),
                    if(user.login_as == null) MultipartBody.Part.createFormData("","")
                    else MultipartBody.Part.createFormData("login_as", user.login_as ),
                    MultipartBody.Part.createFormData("platform","mobile")

                )
            }
        } else {
            // A null user throws here. The fields match the empty-path branch except for their
            // order, and each branch ends with platform=mobile.
            parts = arrayOf<MultipartBody.Part?>(
                MultipartBody.Part.createFormData("name", user!!.name ?: ""),
                MultipartBody.Part.createFormData("country_code", user.country_code?: ""),
                MultipartBody.Part.createFormData("phone", user.phone ?: ""),
                if(user.password == null)  MultipartBody.Part.createFormData("","")
                else  MultipartBody.Part.createFormData("password", user.password),
                if(user.email != "")
                    MultipartBody.Part.createFormData("email", user.email ?: "")
                else MultipartBody.Part.createFormData("",""),
                MultipartBody.Part.createFormData("national_id", user.national_id ?: ""),
                MultipartBody.Part.createFormData("address", user.address ?: ""),
                MultipartBody.Part.createFormData("lat", user.lat?.toString()?: ""),
                MultipartBody.Part.createFormData("long", user.lng?.toString() ?:""),
                if(user.login_as == null) MultipartBody.Part.createFormData("","")
                else MultipartBody.Part.createFormData("login_as", user.login_as ),
                MultipartBody.Part.createFormData("platform","mobile")

                )
        }
        return parts
    }

}
