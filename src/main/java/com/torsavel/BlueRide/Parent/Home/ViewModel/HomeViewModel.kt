/*
 * Backs a parent's home screen: it loads one school's students grouped by pickup state, turns them
 * into pickup cards split into ready and not-ready lists, loads the user's schools filtered by
 * role, joins a school by code, and uploads new students as multipart forms. Each network call
 * runs through apiServices on the io scheduler and delivers its result on the main thread.
 * Progress and outcomes go out through enqueueSignal, usually Load first and then StopLoading with
 * a Navigate or SomethingWentWrong signal, while data reaches the screen through private
 * MutableLiveData fields exposed as read-only LiveData. Failure paths share errorMessage, and
 * getGroupedStudents must store schoolModel before filterStudents runs because the filter reads
 * that school's gates.
 */
package com.torsavel.BlueRide.Parent.Home.ViewModel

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
import com.torsavel.BlueRide.Parent.Home.Model.GateModel
import com.torsavel.BlueRide.Parent.Home.Model.PickupModel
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class HomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Reset to false at the start of every filterStudents pass and set to true only when an
     * in-request group belongs to the signed-in user, which also triggers
     * Navigate.ToInRequestHandle.
     */
    var inRequestFlag = false
    /**
     * Assigning a new list posts it to schoolModelsLive, whereas filterSchoolsByRole fills this
     * list in place with clear and addAll and then posts a deduplicated copy.
     */
    var schoolModels = ArrayList<SchoolModel>()
        set(value) {
            schoolModelsMLive.postValue(value)
        }
    /**
     * Working lists rebuilt from scratch on each filterStudents pass; pickupModels holds every
     * card before it is split into the ready and not-ready lists.
     */
    private var pickupModels = ArrayList<PickupModel>()
    private var readyPickupModels = ArrayList<PickupModel>()
    var selectedSchoolPosition = 0
    var selectedSchool = SchoolModel()
    /**
     * Holds the last in-request group whose first request was made by the current user; if several
     * match, the loop overwrites it so the final one wins.
     */
    var inRequestPickupModel = PickupModel()
    /**
     * Shares the same response object as selectedSchool after getGroupedStudents; filterStudents
     * reads its groupedStudents maps and lists.
     */
    var schoolGroupedStudents = SchoolModel()
    /**
     * Both selections are emptied by filterStudents, so any selection made before a reload is
     * dropped.
     */
    var selectedGates = ArrayList<GateModel>()
    var selectedStudents = ArrayList<StudentModel>()

    /**
     * Setting this both stores the flag and posts it, so shouldEnablePickUpButtonLive observers
     * see each change.
     */
    var shouldEnablePickUpButton = false
        set(value) {
            field = value
            shouldEnablePickUpButtonMLive.postValue(value)
        }

    var shouldViewNoSchoolMLive = MutableLiveData<Boolean>()
        set(value) {
            field = value
            value.value = value.value
        }
    val shouldViewNoSchoolLive: LiveData<Boolean> = shouldViewNoSchoolMLive

    /**
     * Private mutable holders with public read-only views; postValue is used so these can be set
     * from any thread.
     */
    private val _isSentRequest = MutableLiveData<Boolean>()
    val isSentRequestLive: LiveData<Boolean>
        get() = _isSentRequest

    private val _linkedResponse = MutableLiveData<LinkedStudentModel?>()
    /**
     * Filled only by createStudent when a 400 response carries a parent key, and reset to null by
     * clear.
     */
    val linkedResponseLive: MutableLiveData<LinkedStudentModel?> = _linkedResponse

    fun isSentRequest(isSentRequest: Boolean) {
        _isSentRequest.postValue(isSentRequest)
    }

    /**
     * Resets the linked-student result and the sent-request flag so a later observer does not
     * react to stale values.
     */
    fun clear() {
        _linkedResponse.postValue(null)
        _isSentRequest.postValue(false)
    }

    /**
     * Holds the school returned by getGroupedStudents; filterStudents dereferences its value with
     * !! to look up gates, so it must be set before filtering.
     */
    private var schoolModel: MutableLiveData<SchoolModel> = MutableLiveData()
    val schoolModelLive: LiveData<SchoolModel> = schoolModel

    private var schoolModelsMLive: MutableLiveData<ArrayList<SchoolModel>> = MutableLiveData()
    val schoolModelsLive: LiveData<ArrayList<SchoolModel>> = schoolModelsMLive

    private var readyPickups = MutableLiveData<ArrayList<PickupModel>>()
    val readyPickupsLive: LiveData<ArrayList<PickupModel>> = readyPickups
    private var notReadyPickUps = MutableLiveData<ArrayList<PickupModel>>()
    val notReadyPickupsLive: LiveData<ArrayList<PickupModel>> = notReadyPickUps

    private val shouldEnablePickUpButtonMLive = MutableLiveData<Boolean>()
    val shouldEnablePickUpButtonLive: LiveData<Boolean> = shouldEnablePickUpButtonMLive

    private val shouldViewNoStudentLayoutMLive = MutableLiveData<Boolean>()
    val shouldViewNoStudentLayoutLive: LiveData<Boolean> = shouldViewNoStudentLayoutMLive

    /**
     * Holds the text of the latest failure; most failure paths assign it before enqueueing a
     * SomethingWentWrong signal, but the 401 branch in getAllSchools does not.
     */
    var errorMessage = ""

    /**
     * Fetches the student groups for school_id, stores the school in preferences and in this
     * model, and then builds the pickup cards; on success no StopLoading is sent here because
     * filterStudents sends it at its end.
     */
    fun getGroupedStudents(context: Context, school_id: Int) {
        enqueueSignal(Load)
        apiServices.getGroupedStudents(school_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<SchoolModel?>>() {
                // Runs on the main thread because of observeOn, so the direct schoolModel.value
                // assignment below takes effect at once.
                override fun onSuccess(response: Response<SchoolModel?>) {
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // Saves the whole body as the first school data, then its id and the
                            // is_free flag of its subscription plan.
                            UserPreference.saveFirstSchoolData(
                                getApplication<Application>(),
                                response.body()!!
                            )

                            val firstSchool = response.body()
                            if (firstSchool != null) {
                                UserPreference.saveFirstUserSchool(
                                    getApplication<Application>(),
                                    firstSchool.id
                                )
                                UserPreference.saveIsFreePlanKey(getApplication<Application>(), firstSchool.subscriptionPlanModel.is_free)
                            }

                            schoolGroupedStudents = response.body()!!
                            selectedSchool = response.body()!!
                            // Uses value rather than postValue so the school is readable
                            // synchronously inside filterStudents on the next line; a posted value
                            // would not yet be set when the gate lookup runs.
                            schoolModel.value = response.body()
                            filterStudents()
                        }
                    } else if (response.code() == 404) {
                        enqueueSignal(StopLoading, Navigate.OnUserSchoolDeactivated)
                    } else {
                        errorMessage = response.message()
                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                    }
                }

                // Any transport failure, such as no connection or a timeout, ends up here with the
                // generic server_error text.
                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * Rebuilds every pickup card from schoolGroupedStudents in a fixed order: ready groups per
     * gate, then picked up, absent, beforePickTime, afterPickTime, daysClosed, noFlow,
     * selfCheckout, and finally one card per in-request id. It then splits the cards into ready
     * and not-ready lists, posts both, and posts whether the no-student layout should show.
     */
    private fun filterStudents() {
        selectedStudents.clear()
        selectedGates.clear()
        pickupModels.clear()
        readyPickupModels.clear()
        // Clears the lists currently held by the LiveData in place before new ones are posted;
        // observers holding those same list objects see them emptied.
        notReadyPickUps.value?.clear()
        readyPickups.value?.clear()
        inRequestFlag = false

        // Sends Load again, which is paired with the StopLoading at the end of this method.
        enqueueSignal(Load)

        val groupedStudents = schoolGroupedStudents.groupedStudents
        if (groupedStudents?.readyPickStudents != null) {
            val readyPickStudents =
                groupedStudents.readyPickStudents

            // Each map key is a gate name. For example, a key of "Gate A" matching a school gate
            // gives a card carrying that gate, while a key of "" gives a card with gate_name "No
            // gate assigned", which later falls into the not-ready list.
            for ((key, value) in readyPickStudents) {
                val pickupModel = PickupModel()
                pickupModel.name = "Ready for pickup"
                if (key != "") {
                    // If no school gate has a matching name, the default GateModel is kept and its
                    // name becomes gate_name.
                    var gateModel = GateModel()
                    for (gate in schoolModel.value!!.gates) {
                        if (gate.name == key) {
                            gateModel = gate
                            break
                        }
                    }
                    pickupModel.gate = gateModel
                    pickupModel.gate_name = gateModel.name
                } else {
                    pickupModel.gate_name = "No gate assigned"
                }
                pickupModel.students = value
                pickupModels.add(pickupModel)
            }
        }

        // Each of the following groups adds one card only when its list is non-null and non-empty,
        // named with a fixed label that the split filters below test against.
        if (groupedStudents?.deliveredStudents != null) {
            if (groupedStudents.deliveredStudents.size > 0) {
                val model = PickupModel()
                model.name = "Picked up"
                model.students = groupedStudents.deliveredStudents
                pickupModels.add(model)
            }
        }

        if (groupedStudents?.absentStudents != null) {
            if (groupedStudents.absentStudents.size > 0) {
                val model = PickupModel()
                model.name = "Absent"
                model.students = groupedStudents.absentStudents
                pickupModels.add(model)
            }
        }
        if (groupedStudents?.beforePickTime != null) {
            if (groupedStudents.beforePickTime.size > 0) {
                val model = PickupModel()
                model.name = "beforePickTime"
                model.students = groupedStudents.beforePickTime
                pickupModels.add(model)
            }
        }
        if (groupedStudents?.afterPickTime != null) {
            if (groupedStudents.afterPickTime.size > 0) {
                val model = PickupModel()
                model.name = "afterPickTime"
                model.students = groupedStudents.afterPickTime
                pickupModels.add(model)
            }
        }
        if (groupedStudents?.daysClosed != null) {
            if (groupedStudents.daysClosed.size > 0) {
                val model = PickupModel()
                model.name = "daysClosed"
                model.students = groupedStudents.daysClosed
                pickupModels.add(model)
            }
        }
        if (groupedStudents?.noFlow != null) {
            if (groupedStudents.noFlow.size > 0) {
                val model = PickupModel()
                model.name = "noFlow"
                model.students = groupedStudents.noFlow
                pickupModels.add(model)
            }
        }
        if (groupedStudents?.selfCheckout != null) {
            if (groupedStudents.selfCheckout.size > 0) {
                val model = PickupModel()
                model.name = "selfCheckout"
                model.students = groupedStudents.selfCheckout
                pickupModels.add(model)
            }
        }

        // Each key is a request id parsed with Integer.parseInt, so a non-numeric key throws a
        // NumberFormatException.
        if (groupedStudents?.inRequestStudents != null) {
            val readyPickStudents = groupedStudents.inRequestStudents
            for ((key, value) in readyPickStudents) {
                val pickupModel = PickupModel()
                pickupModel.name = "In request"
                pickupModel.request_id = Integer.parseInt(key)
                // The card is enabled only when the first student's first request has a picker_id
                // equal to the saved user profile id; for an empty student list, isEnablePickup
                // and request_status keep their PickupModel defaults.
                if (value.size > 0) {
                    pickupModel.isEnablePickup =
                        value[0].requests[0].picker_id == UserPreference.getSavedUserProfile(getApplication<Application>()).id
                    if (value[0].requestStatus.size > 0) {
                        // The status shown is the name of the first student's first requestStatus,
                        // or an empty string when there is none.
                        pickupModel.request_status = value[0].requestStatus[0].name
                    } else {
                        pickupModel.request_status = ""
                    }
                }
                pickupModel.students = value
                pickupModels.add(pickupModel)

                if (pickupModel.isEnablePickup) {
                    inRequestPickupModel = pickupModel
                    inRequestFlag = true
                }
            }
        }
        // This local list shadows the readyPickups field, which is why the post below goes through
        // this.readyPickups.
        val readyPickups: ArrayList<PickupModel> = ArrayList()
        // Ready means a "Ready for pickup" card with a real gate, meaning a gate_name that is
        // neither null nor "No gate assigned", or an "In request" card enabled for this user.
        readyPickups.addAll(pickupModels.filter {
            ((it.name == "Ready for pickup" && it.gate_name != "No gate assigned" && it.gate_name != null) ||
                    (it.name == "In request" && it.isEnablePickup))
        })
        this.readyPickups.postValue(readyPickups)

        val notReadyPickUps: ArrayList<PickupModel> = ArrayList()
        // Not ready means every other label, in-request cards not enabled for this user, and ready
        // cards with no gate assigned. A "Ready for pickup" card whose gate_name is null matches
        // neither filter and appears in neither list.
        notReadyPickUps.addAll(pickupModels.filter {
            ((it.name != "Ready for pickup" && it.name != "In request") ||
                    (!it.isEnablePickup && it.name == "In request") ||
                    ((it.name == "Ready for pickup" && it.gate_name == "No gate assigned")))
        })
        this.notReadyPickUps.postValue(notReadyPickUps)

        // The no-student layout is shown only when no group of any kind produced a card.
        if (pickupModels.isEmpty()) shouldViewNoStudentLayoutMLive.postValue(true)
        else shouldViewNoStudentLayoutMLive.postValue(false)
        enqueueSignal(StopLoading)

        // Sent after StopLoading, so the in-request navigation follows the end of loading.
        if (inRequestFlag) {
            enqueueSignal(Navigate.ToInRequestHandle)
        }
    }

    /**
     * Fetches every school linked to the user, keeps those matching the saved role, and posts the
     * result; the screen then reads schoolModelsLive.
     */
    fun getAllSchools(context: Context) {
        enqueueSignal(Load)
        apiServices.allSchools
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ArrayList<SchoolModel>>>() {
                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }

                // A successful response with a null body sends no signal at all, so the Load sent
                // above has no matching StopLoading.
                override fun onSuccess(response: Response<ArrayList<SchoolModel>>) {
                    if (response.isSuccessful) {
                        val list = response.body()

                        if (list != null) {
                            val currentRole =
                                UserPreference.getUserRole(context)
                            filterSchoolsByRole(currentRole, list)
                            enqueueSignal(StopLoading)
                        }
                    } else if (response.code() == 401) {
                        enqueueSignal(StopLoading, SomethingWentWrong.Validation)
                    } else {
                        // Reads a "message" field from the error body; if the body is not JSON or
                        // cannot be read, it falls back to the HTTP status message.
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            errorMessage = jObjError.getString("message")
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorMessage = response.message()
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            errorMessage = response.message()
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        }
                    }
                }
            })
    }

    /**
     * Keeps schools whose pivot role_id equals the id for currentRole; every school must have a
     * non-null pivot or the !! throws. An unknown role maps to 0, so only schools with role_id 0
     * pass the filter.
     */
    private fun filterSchoolsByRole(currentRole: String, schools: ArrayList<SchoolModel>) {
        schoolModels.clear()
        schoolModels.addAll(
            schools.filter {
                (it.pivot!!.role_id == roleIdMapper(
                    currentRole
                ))
            })

        // Parents also see the schools where they act as helpers
        if (roleIdMapper(currentRole) == 4) {
            // For example, a parent linked to school A as role 4 and to school B as role 5 gets
            // both A and B.
            val helperSchools: List<SchoolModel> =
                schools.filter { it.pivot!!.role_id == 5 }
            if (helperSchools.isNotEmpty()) schoolModels.addAll(helperSchools)
        }

        // schoolModels itself may hold the same school twice, for example when it is listed under
        // both roles, but the posted copy keeps only the first entry per id.
        schoolModelsMLive.postValue(
            ArrayList(schoolModels.distinctBy { it.id })
        )
    }

    // Maps a role name to its server-side role id
    private fun roleIdMapper(role: String): Int {
        // Matching ignores case, so "Parent" and "PARENT" both give 4.
        return if (role.equals("parent", true)) {
            4
        } else if (role.equals("helper", true)) {
            5
        } else if (role.equals("supervisor", true)) {
            6
        } else if (role.equals("teacher", true)) {
            7
        } else if (role.equals("security", true)) {
            8
        } else {
            0
        }
    }

    // Parent -> Join School
    fun joinSchool(context: Context, code: String?) {
        // On success, the response body is parsed into a SchoolModel, stored as the first school
        // together with its free-plan flag, and the screen is sent to add a student.
        enqueueSignal(Load)
        apiServices.joinSchool(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody?>>() {
                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }

                override fun onSuccess(response: Response<ResponseBody?>) {
                    if (response.isSuccessful) {
                        var jObjRes: JSONObject? = null
                        try {
                            // The body is read once as a string and parsed; a malformed or
                            // unreadable body returns early with the exception text as the
                            // message.
                            jObjRes = JSONObject(response.body()!!.string())
                        } catch (e: JSONException) {
                            errorMessage = e.localizedMessage!!
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            return
                        } catch (e: IOException) {
                            errorMessage = e.localizedMessage!!
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            return
                        }
                        // The JSON is converted back to text so Gson can map it onto SchoolModel.
                        val schoolModel =
                            Gson().fromJson(jObjRes.toString(), SchoolModel::class.java)
                        UserPreference.saveFirstSchoolData(context, schoolModel)

                        UserPreference.saveIsFreePlanKey(
                            context,
                            schoolModel.subscriptionPlanModel.is_free
                        )
                        enqueueSignal(StopLoading, Navigate.ToAddStudent)
                    } else if (response.code() == 422) {
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            val error = jObjError.getJSONObject("errors")
                            val message = error.getJSONArray("code")
                            errorMessage = message[0].toString()
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            errorMessage = e.localizedMessage!!
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: IOException) {
                            errorMessage = e.localizedMessage!!
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        }
                    } else {
                        // Other failures use the top-level "message" field, or the parse
                        // exception's text when the body cannot be read as JSON.
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            errorMessage = jObjError.getString("message")
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            errorMessage = e.localizedMessage!!
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: IOException) {
                            errorMessage = e.localizedMessage!!
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        }
                    }
                }
            })
    }

    /**
     * Uploads a student to school_id as multipart parts built from image_path and student, then
     * sends the screen to the students tab on success.
     */
    fun addStudent(context: Context, school_id: Int, image_path: String?, student: AddStudentModel) {
        enqueueSignal(Load)
        apiServices.addStudent(school_id, getImageRequestPart(image_path, student))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<*>>() {
                override fun onSuccess(res: Response<*>) {
                    if (res.isSuccessful) {
                        enqueueSignal(StopLoading, Navigate.ToStudentsTab)
                    } else if (res.code() == 422) {
                        try {
                            val jObjError = JSONObject(res.errorBody()!!.string())
                            errorMessage = jObjError.getString("errors")
                            enqueueSignal(StopLoading, SomethingWentWrong.Validation)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            val jObjError = JSONObject(res.errorBody()!!.string())
                            errorMessage = jObjError.getString("message")
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            errorMessage = e.localizedMessage
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                // Unlike the other calls, a transport failure here is reported with
                // SomethingWentWrong.ErrorMessage rather than ConnectionFailure.
                override fun onError(throwable: Throwable) {
                    try {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Builds the addStudent form parts in a fixed order: image, when a non-empty path is given,
     * then name, national_id, gender, grade_id and class_id. The array is sized to fit exactly,
     * with 6 slots when there is an image and 5 otherwise, so no slot stays null.
     */
    private fun getImageRequestPart(filePath: String?, user: AddStudentModel): Array<MultipartBody.Part?> {
        val parts: Array<MultipartBody.Part?>
        if (filePath != null) {
            val file = File(filePath)
            // The file body is created whenever the path is non-null, even an empty one, but it is
            // attached only when the path is non-empty; OkHttp reads the file content only when
            // the request body is written.
            val imageRequestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            parts = if (filePath.isNotEmpty()) {
                Log.d("HI 1: ", "true")
                arrayOfNulls(6)
            } else {
                Log.d("HI 2: ", "true")
                arrayOfNulls(5)
            }
            if (filePath.isNotEmpty()) {
                parts[0] = MultipartBody.Part.createFormData("image", file.name, imageRequestBody)
                parts[1] = MultipartBody.Part.createFormData("name", user.name)
                parts[2] = MultipartBody.Part.createFormData("national_id", user.national_id)
                parts[3] = MultipartBody.Part.createFormData("gender", user.gender)
                // Numeric ids are sent as their decimal text, as multipart form fields carry
                // strings.
                parts[4] = MultipartBody.Part.createFormData("grade_id", user.grade_id.toString())
                parts[5] = MultipartBody.Part.createFormData("class_id", user.class_id.toString())
            } else {
                parts[0] = MultipartBody.Part.createFormData("name", user.name)
                parts[1] = MultipartBody.Part.createFormData("national_id", user.national_id)
                parts[2] = MultipartBody.Part.createFormData("gender", user.gender)
                parts[3] = MultipartBody.Part.createFormData("grade_id", user.grade_id.toString())
                parts[4] = MultipartBody.Part.createFormData("class_id", user.class_id.toString())
            }
        } else {
            parts = arrayOfNulls(5)
            parts[0] = MultipartBody.Part.createFormData("name", user.name)
            parts[1] = MultipartBody.Part.createFormData("national_id", user.national_id)
            parts[2] = MultipartBody.Part.createFormData("gender", user.gender)
            parts[3] = MultipartBody.Part.createFormData("grade_id", user.grade_id.toString())
            parts[4] = MultipartBody.Part.createFormData("class_id", user.class_id.toString())
        }
        return parts
    }

    /**
     * Creates a student through a separate endpoint that takes school_id as a form field instead
     * of a path argument. student must be non-null, because the !! throws after Load has already
     * been signaled.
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
                override fun onSuccess(res: Response<*>) {
                    if (res.isSuccessful) {
                        enqueueSignal(StopLoading, Navigate.ToStudentsTab)
                    } else if (res.code() == 422) {
                        try {
                            val jObjError = JSONObject(res.errorBody()!!.string())
                            errorMessage = jObjError.getString("errors")
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else if (res.code() == 400) {
                        try {
                            val jObjError = JSONObject(res.errorBody()!!.string())

                            if (jObjError.has("parent")) {
                                _linkedResponse.postValue(
                                    Gson().fromJson(
                                        jObjError.toString(),
                                        LinkedStudentModel::class.java
                                    )
                                )
                                enqueueSignal(StopLoading, Navigate.OnLinkedStudent)
                            } else {
                                errorMessage = jObjError.getString("message")
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorLinked)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        // Any other status reads "message" from the error body; a JSON failure
                        // uses the exception text, while a read failure only prints a stack trace.
                        try {
                            val jObjError = JSONObject(res.errorBody()!!.string())
                            errorMessage = jObjError.getString("message")
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            errorMessage = e.localizedMessage
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * Same layout rules as getImageRequestPart, but with the fields image, name, national_id,
     * school_id and class_id, and no gender or grade_id. That gives 5 parts with an image and 4
     * without, and the array is again sized so every slot is filled.
     */
    private fun getImageRequestPartCreateStudent(
        schoolId: Int,
        filePath: String?,
        user: AddStudentModel
    ): Array<MultipartBody.Part?> {
        val parts: Array<MultipartBody.Part?>
        if (filePath != null) {
            val file = File(filePath)
            val imageRequestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            parts = if (filePath.isNotEmpty()) {
                Log.d("HI 1: ", "true")
                arrayOfNulls(5)
            } else {
                Log.d("HI 2: ", "true")
                arrayOfNulls(4)
            }
            if (filePath.isNotEmpty()) {
                parts[0] = MultipartBody.Part.createFormData("image", file.name, imageRequestBody)
                parts[1] = MultipartBody.Part.createFormData("name", user.name)
                parts[2] = MultipartBody.Part.createFormData("national_id", user.national_id)
                parts[3] = MultipartBody.Part.createFormData("school_id", schoolId.toString())
                parts[4] = MultipartBody.Part.createFormData("class_id", user.class_id.toString())
            } else {
                parts[0] = MultipartBody.Part.createFormData("name", user.name)
                parts[1] = MultipartBody.Part.createFormData("national_id", user.national_id)
                parts[2] = MultipartBody.Part.createFormData("school_id", schoolId.toString())
                parts[3] = MultipartBody.Part.createFormData("class_id", user.class_id.toString())
            }
        } else {
            parts = arrayOfNulls(4)
            parts[0] = MultipartBody.Part.createFormData("name", user.name)
            parts[1] = MultipartBody.Part.createFormData("national_id", user.national_id)
            parts[2] = MultipartBody.Part.createFormData("school_id", schoolId.toString())
            parts[3] = MultipartBody.Part.createFormData("class_id", user.class_id.toString())
        }
        return parts
    }
}
