/*
 * Drives the parent-side screens for joining a school and adding, creating or editing a student.
 * Each public call emits Load, runs its request on the io scheduler and handles the reply on the
 * main thread. It then emits StopLoading together with a Navigate or SomethingWentWrong signal.
 * Before any error signal, it writes errorMessage and errorCode, so whoever handles that signal
 * can read the text from the view model. joinSchool, getSchool and createStudent also store server
 * data in joinedSchool, schoolModel or the linked-student LiveData. Two private helpers build the
 * multipart form parts shared by the student calls.
 */
package com.torsavel.BlueRide.Parent.Students.ViewModel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Home.Model.AddStudentModel
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.Parent.Students.Model.LinkedStudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * Holds the reply of the last request in plain fields and LiveData. Concurrent calls therefore
 * overwrite each other's errorMessage and errorCode.
 */
class AddEditStudentVM(application: Application) : BaseViewModel(application) {
    /**
     * Set to 1 only for 422 validation replies in addStudent, createStudent and editStudent, and
     * to 0 in most other failure paths. The 400 branch and the generic non-success branch of
     * createStudent leave it untouched, so it keeps whatever value a prior call left.
     */
    var errorCode: Int = 0
    var errorMessage: String = ""
    /**
     * Filled by joinSchool from the success body. It is null until then, or if that body could not
     * be parsed.
     */
    var joinedSchool: SchoolModel? = null
    var allSchools = ArrayList<SchoolModel>()
    /**
     * Written directly with setValue by getSchool on the main thread; schoolModelLive is a
     * read-only view of the same LiveData object.
     */
    var schoolModel: MutableLiveData<SchoolModel> = MutableLiveData<SchoolModel>()
    val schoolModelLive: LiveData<SchoolModel> = schoolModel


    private val _isSentRequest = MutableLiveData<Boolean>()
    val isSentRequestLive: LiveData<Boolean> = _isSentRequest

    /**
     * Uses postValue, so it can be called from any thread, but observers see the new value only
     * after the main thread processes it.
     */
    fun isSentRequest(isSentRequest: Boolean) {
        _isSentRequest.postValue(isSentRequest)
    }

    /**
     * Resets the linked-student reply to null and the sent flag to false. Both posts are delivered
     * asynchronously, not by the time this returns.
     */
    fun clear() {
        _linkedResponse.postValue(null)
        _isSentRequest.postValue(false)
    }


    /**
     * Set only by createStudent when a 400 reply carries a "parent" key. It stays null otherwise
     * or after clear().
     */
    private val _linkedResponse = MutableLiveData<LinkedStudentModel?>()
    val linkedResponseLive: LiveData<LinkedStudentModel?> = _linkedResponse

    /**
     * Sends the code to join a school. On success it stores and persists the school, then
     * navigates to ToAddEditStudent.
     */
    fun joinSchool(context: Context, code:String?) {
        enqueueSignal(Load)
        apiServices.joinSchool(code).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object :
            DisposableSingleObserver<Response<ResponseBody>>() {
            override fun onSuccess(value: Response<ResponseBody>) {
                if (value.isSuccessful) {

                    // Despite its name, this holds the success body. If reading or parsing fails
                    // it stays null, and its toString() becomes the text "null", which Gson maps
                    // to a null joinedSchool.
                    var jObjError: JSONObject? = null
                    try {
                        // string() reads the body stream, so the body can be consumed only once
                        // here.
                        jObjError = JSONObject(value.body()!!.string())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    val gson = Gson()
                    joinedSchool = gson.fromJson(jObjError.toString(), SchoolModel::class.java)

                    // Persist the joined school and its free-plan flag
                    UserPreference.saveFirstSchoolData(context, joinedSchool)

                    // The free-plan flag is saved only when both the school and its subscription
                    // plan are non-null; otherwise the stored flag is left as it was.
                    joinedSchool?.let {
                        it.subscriptionPlanModel?.let {
                            UserPreference.saveIsFreePlanKey(context, it.is_free)
                        }
                    }

                    enqueueSignal(
                        StopLoading,
                        Navigate.ToAddEditStudent
                    )
                } else if (value.code() == 422) {
                    try {
                        val jObjError = JSONObject(value.errorBody()!!.string())
                        val errorMessageObj = jObjError.getJSONObject("errors")
                        errorCode = 0
                        errorMessage = errorMessageObj.getJSONArray("code")
                            .get(0).toString()
                        enqueueSignal(
                            StopLoading,
                            SomethingWentWrong.ErrorMessage
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    // Any other status reads a top-level "message". If the error body is not valid
                    // JSON, the generic server_error string is shown instead.
                    try {
                        val jObjError = JSONObject(value.errorBody()!!.string())
                        errorCode = 0
                        errorMessage = jObjError.getString("message")
                        enqueueSignal(
                            StopLoading,
                            SomethingWentWrong.ErrorMessage
                        )
                    } catch (e: JSONException) {
                        errorCode = 0
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(
                            StopLoading,
                            SomethingWentWrong.ErrorMessage
                        )
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // Transport failures such as no connection or a timeout end here and are reported as
            // ConnectionFailure rather than ErrorMessage.
            override fun onError(e: Throwable) {
                errorCode = 0
                errorMessage =
                    context.getString(R.string.server_error)
                enqueueSignal(
                    StopLoading,
                    SomethingWentWrong.ConnectionFailure
                )
            }
        })
    }
    /**
     * Fetches one school by id and publishes it through schoolModel. No navigation signal is sent
     * on success, only StopLoading.
     */
    fun getSchool(
        context: Context,
        school_id: Int,
    )
    {

        enqueueSignal(Load)
        apiServices.getSchool(school_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<SchoolModel>>() {
                override fun onSuccess(value: Response<SchoolModel>) {
                    if(value.isSuccessful) {
                        // Direct assignment is allowed because observeOn moved this callback to
                        // the main thread. The body may be null, which observers would then
                        // receive.
                        schoolModel.value = value.body()
                        enqueueSignal(StopLoading)
                    }else{
                        // A non-successful status is reported the same way as a network failure,
                        // using the server_error text and ConnectionFailure.
                        errorMessage =
                            context.getString(R.string.server_error)
                        errorCode=0
                        enqueueSignal(
                            StopLoading,
                            SomethingWentWrong.ConnectionFailure
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage =
                        context.getString(R.string.server_error)
                    errorCode=0
                    enqueueSignal(
                        StopLoading,
                        SomethingWentWrong.ConnectionFailure
                    )
                }
            })
    }
    /**
     * Adds a student under the school id given in the call. The student must be non-null, because
     * it is unwrapped with !! before the request is built.
     */
    fun addStudent(
        context: Context,
        school_id: Int,

        image_path: String?,
        student: AddStudentModel?
    ) {
        enqueueSignal(Load)
        apiServices.addStudent(
            school_id, getImageRequestPart(image_path, student!!)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<*>>() {
                override fun onSuccess(value: Response<*>) {
                    if (value.isSuccessful) {
                        // A successful add goes to ToStudentProfile, while a successful
                        // editStudent goes to ToAddEditStudent.
                        enqueueSignal(StopLoading, Navigate.ToStudentProfile)
                    } else if (value.code() == 422) {
                        try {
                            val jObjError = JSONObject(value.errorBody()!!.string())
                            // getString coerces whatever "errors" holds into a string. If it is an
                            // object of field messages, errorMessage gets that object's JSON text,
                            // and errorCode 1 marks it as validation output.
                            errorMessage = jObjError.getString("errors")
                            errorCode = 1
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            val jObjError = JSONObject(value.errorBody()!!.string())
                            errorMessage = jObjError.getString("message")
                            errorCode = 0
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: JSONException) {
                            // When the error body is not JSON, the parser's own message is shown
                            // rather than the server_error string used by joinSchool and
                            // editStudent.
                            errorMessage = e.localizedMessage
                            errorCode = 0
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage =
                        context.getString(R.string.server_error)
                    errorCode = 0
                    enqueueSignal(
                        StopLoading,
                        SomethingWentWrong.ConnectionFailure
                    )
                }
            })
    }


    /**
     * Creates a student without a school id in the call itself; the school id travels as a
     * "school_id" form part built by getImageRequestPartCreateStudent.
     */
    fun createStudent(
        context: Context,
        school_id: Int,
        image_path: String?,
        student: AddStudentModel?
    ) {
        enqueueSignal(Load)

        apiServices.createStudent(
            getImageRequestPartCreateStudent(
                school_id,
                image_path,
                student!!
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<*>>() {
                override fun onSuccess(value: Response<*>) {
                    if (value.isSuccessful) {
                        enqueueSignal(StopLoading, Navigate.ToStudentProfile)
                    } else if (value.code() == 422) {
                        try {
                            val jObjError = JSONObject(value.errorBody()!!.string())
                            errorMessage = jObjError.getString("errors")
                            errorCode = 1
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else if (value.code() == 400) {
                        try {
                            val jObjError = JSONObject(value.errorBody()!!.string())

                            if (jObjError.has("parent")) {
                                val gson = Gson()
                                // Gson reads the full error object, not just the "parent" field,
                                // so LinkedStudentModel must match the top-level shape of that
                                // reply.
                                _linkedResponse.postValue(gson.fromJson(jObjError.toString(), LinkedStudentModel::class.java))
                                enqueueSignal(StopLoading, Navigate.OnLinkedStudent)
                            } else {
                                errorMessage = jObjError.getString("message")
                                enqueueSignal(
                                    StopLoading,
                                    SomethingWentWrong.ErrorLinked
                                )
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            val jObjError = JSONObject(value.errorBody()!!.string())
                            errorMessage = jObjError.getString("message")
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: JSONException) {
                            errorMessage = e.localizedMessage
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorMessage =
                        context.getString(R.string.server_error)
                    errorCode = 0
                    enqueueSignal(
                        StopLoading,
                        SomethingWentWrong.ConnectionFailure
                    )
                }
            })
    }
    /**
     * Only emits Load and starts the call. The reply is handled by
     * AddEditStudentVMCreateRequestClosure, which is given the request type, this view model and
     * the context.
     */
    fun createRequest(
        context: Context,
        studentId: Int,
        parentId: Int,
        requestType: String
    ) {

        enqueueSignal(Load)

        apiServices.createRequest(studentId, parentId, requestType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddEditStudentVMCreateRequestClosure(requestType, this, context))
    }

    /**
     * Updates an existing student by id, reusing the same form parts as addStudent. Gender and
     * grade_id are sent, but school_id is not.
     */
    fun editStudent(
        context: Context,
        student_id:Int,
        image: String?,
        student: AddStudentModel?
    ) {
        enqueueSignal(Load)
        apiServices.editStudent(
            student_id, getImageRequestPart(image, student!!)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<StudentModel>>() {
                override fun onSuccess(value: Response<StudentModel>) {
                    if (value.isSuccessful) {
                        enqueueSignal(StopLoading, Navigate.ToAddEditStudent)
                    } else if (value.code() == 422) {
                        try {
                            val jObjError = JSONObject(value.errorBody()!!.string())
                            errorMessage = jObjError.getString("errors")
                            errorCode = 1
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            // Retrofit leaves body() null for unsuccessful responses, so this
                            // normally logs the text "null"; the useful data is in errorBody().
                            Log.d("errr", "${value.body().toString()}")
                            val jObjError = JSONObject(value.errorBody()!!.string())
                            errorMessage = jObjError.getString("message")
                            errorCode = 0
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                        } catch (e: JSONException) {
                            errorMessage = context.getString(R.string.server_error)
                            errorCode = 0
                            enqueueSignal(
                                StopLoading,
                                SomethingWentWrong.ErrorMessage
                            )
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                // Unlike the other calls, a transport failure here is signalled as ErrorMessage
                // instead of ConnectionFailure.
                override fun onError(e: Throwable) {
                    errorMessage =
                        context.getString(R.string.server_error)
                    errorCode = 0
                    enqueueSignal(
                        StopLoading,
                        SomethingWentWrong.ErrorMessage
                    )
                }
            })
    }

    /**
     * Builds the parts for addStudent and editStudent. Text parts are always sent in the order
     * name, national_id, gender, grade_id and class_id. The image part is placed first only when
     * filePath is non-null and non-empty.
     */
    private fun getImageRequestPart(

        filePath: String?,
        user: AddStudentModel
    ): Array<MultipartBody.Part?> {

        val arr: Array<MultipartBody.Part?>
        // A null path and an empty path produce the same five-part array. The File and its request
        // body are created before the empty check but are used only in the image branch.
        if (filePath != null) {
            val file = File(filePath)
            val fileReqBody =
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            if (filePath.isNotEmpty()) {
                Log.d("HI 1: ", "true")

                // Six slots hold the image plus the five text fields; every slot is filled, so no
                // null part is returned despite the nullable array type.
                arr = arrayOfNulls(6)
                // The upload file name is the last path segment: a path ending in "/photo.jpg" is
                // sent with filename "photo.jpg" under the "image" field.
                arr[0] = MultipartBody.Part.createFormData("image", file.name, fileReqBody)
                arr[1] = MultipartBody.Part.createFormData("name", user.name)
                arr[2] =
                    MultipartBody.Part.createFormData("national_id", user.national_id)
                arr[3] = MultipartBody.Part.createFormData("gender", user.gender)
                // Numeric ids are sent as their string form, since multipart text parts carry only
                // strings.
                arr[4] =
                    MultipartBody.Part.createFormData("grade_id", user.grade_id.toString())
                arr[5] =
                    MultipartBody.Part.createFormData("class_id", user.class_id.toString())
            } else {
                Log.d("HI 2: ", "true")

                arr = arrayOfNulls(5)
                arr[0] = MultipartBody.Part.createFormData("name", user.name)
                arr[1] =
                    MultipartBody.Part.createFormData("national_id", user.national_id)
                arr[2] = MultipartBody.Part.createFormData("gender", user.gender)
                arr[3] =
                    MultipartBody.Part.createFormData("grade_id", user.grade_id.toString())
                arr[4] =
                    MultipartBody.Part.createFormData("class_id", user.class_id.toString())
            }
        } else {
            arr = arrayOfNulls(5)
            arr[0] = MultipartBody.Part.createFormData("name", user.name)
            arr[1] =
                MultipartBody.Part.createFormData("national_id", user.national_id)
            arr[2] = MultipartBody.Part.createFormData("gender", user.gender)
            arr[3] =
                MultipartBody.Part.createFormData("grade_id", user.grade_id.toString())
            arr[4] =
                MultipartBody.Part.createFormData("class_id", user.class_id.toString())
        }
        return arr
    }

    /**
     * Builds the parts for createStudent. It replaces gender and grade_id with school_id, giving
     * five parts with an image and four without. The order is name, national_id, school_id and
     * class_id, preceded by the image when a non-empty path is given.
     */
    private fun getImageRequestPartCreateStudent(
        schoolId: Int,
        filePath: String?,
        user: AddStudentModel
    ): Array<MultipartBody.Part?> {
        val arr: Array<MultipartBody.Part?>
        if (filePath != null) {
            val file = File(filePath)
            val fileReqBody =
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // An empty path skips the image, just like a null one, so callers may pass "" to mean
            // no photo.
            if (filePath.isNotEmpty()) {
                Log.d("HI 1: ", "true")
                arr = arrayOfNulls(5)
                arr[0] = MultipartBody.Part.createFormData("image", file.name, fileReqBody)
                arr[1] = MultipartBody.Part.createFormData("name", user.name)
                arr[2] =
                    MultipartBody.Part.createFormData("national_id", user.national_id)
                // The school id comes from the method argument, not from the student model.
                arr[3] =
                    MultipartBody.Part.createFormData("school_id", schoolId.toString())
                arr[4] =
                    MultipartBody.Part.createFormData("class_id", user.class_id.toString())
            } else {
                Log.d("HI 2: ", "true")
                arr = arrayOfNulls(4)
                arr[0] =
                    MultipartBody.Part.createFormData("name", user.name)
                arr[1] =
                    MultipartBody.Part.createFormData("national_id", user.national_id)
                arr[2] =
                    MultipartBody.Part.createFormData("school_id", schoolId.toString())
                arr[3] =
                    MultipartBody.Part.createFormData("class_id", user.class_id.toString())
            }
        } else {
            // The null-path branch matches the empty-path branch part for part.
            arr = arrayOfNulls(4)
            arr[0] = MultipartBody.Part.createFormData("name", user.name)
            arr[1] = MultipartBody.Part.createFormData("national_id", user.national_id)
            arr[2] = MultipartBody.Part.createFormData("school_id", schoolId.toString())
            arr[3] = MultipartBody.Part.createFormData("class_id", user.class_id.toString())

        }
        return arr
    }
}
