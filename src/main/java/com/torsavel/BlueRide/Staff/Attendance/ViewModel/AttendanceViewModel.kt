/*
 * Holds the state for a teacher's class-attendance screen: it fetches the teacher's classes, loads
 * one class's students with their attendance, filters them by status and submits only the edited
 * entries. Each network call runs on the io scheduler, delivers on the main thread and brackets
 * its work with Load and StopLoading signals, adding a navigation or failure signal as the outcome
 * requires. selectedClass must be set before loading or saving, and findDifference must run after
 * students are loaded and before setClassAttendance, because it builds the editedStudents payload
 * that the save sends.
 */
package com.torsavel.BlueRide.Staff.Attendance.ViewModel

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Model.ClassModel
import com.torsavel.BlueRide.Staff.Model.EditAttendanceObject
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import retrofit2.Response

class AttendanceViewModel(application: Application) : BaseViewModel(application) {

    private val allClasses = MutableLiveData<ArrayList<ClassModel>>()
    val allClassesLive: LiveData<ArrayList<ClassModel>> = allClasses

    private val studentsClass = MutableLiveData<ArrayList<StudentModel>>()
    val studentsClassLive: LiveData<ArrayList<StudentModel>> = studentsClass

    /**
     * Set by the caller; its id keys both the attendance fetch and the save.
     */
    var selectedClass: ClassModel= ClassModel()
    lateinit var studentsAttendance: ArrayList<EditAttendanceObject>
    /**
     * Unfiltered result of the last attendance fetch; filterStudentsData and studentsEditObjects
     * both read from it.
     */
    private var allStudents: ArrayList<StudentModel> = ArrayList()
    var errorMessage = ""
    private var errorCode = 0
    /**
     * Request body for setClassAttendance; findDifference stores the changed entries under the
     * "attendance" key, replacing whatever was there before.
     */
    var editedStudents:HashMap<String, ArrayList<EditAttendanceObject>> = HashMap()
    private var differenceArray: ArrayList<EditAttendanceObject>? = null


    fun getTeacherClasses(context: Context) {
        val savedUserProfile = UserPreference.getSavedUserProfile(context)
        if (savedUserProfile != null) {
            enqueueSignal(Load)
            apiServices.getTeacherClasses(UserPreference.getSavedUserProfile(context)!!.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableSingleObserver<ArrayList<ClassModel>>() {

                        override fun onSuccess(classes: ArrayList<ClassModel>) {
                            allClasses.value=classes
                            enqueueSignal(StopLoading)
                        }

                        override fun onError(e: Throwable) {
                            errorMessage = context.getString(R.string.server_error)
                            errorCode = 0
                            // Failures reset errorCode to 0 and store a generic server error
                            // message that observers can read once the SomethingWentWrong signal
                            // arrives.
                            enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
                        }
                    })


        }
        else{
            // With no saved profile, no request is made and observers receive an empty class list;
            // postValue hands it to the main thread asynchronously.
            allClasses.postValue(ArrayList())
        }
    }

    fun getClassAttendance(context: Context){
        enqueueSignal(Load)
        apiServices.getClassAttendanceV2(selectedClass.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableSingleObserver<ArrayList<StudentModel>>() {
                    override fun onSuccess(students: ArrayList<StudentModel>) {
                        enqueueSignal(StopLoading)
                        allStudents=students
                        // A fresh load always resets the filter, so every student is published.
                        filterStudentsData("all")
                    }
                    override fun onError(e: Throwable) {
                        errorMessage = context.getString(R.string.server_error)
                        errorCode = 0
                        enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
                    }
                })
    }
    fun setClassAttendance(context: Context){
        enqueueSignal(Load)
        apiServices.setClassAttendance(selectedClass.id,editedStudents)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                    override fun onSuccess(response: Response<ResponseBody>) {
                        // A non-2xx HTTP reply still arrives in onSuccess, so it is handled as a
                        // failure here; only a 2xx reply navigates on.
                        if(response.isSuccessful)
                            enqueueSignal(StopLoading,Navigate.NavigateToClassAttendance)

                        else {
                            errorMessage = context.getString(R.string.server_error)
                            errorCode = 0
                            enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
                        }

                    }

                    override fun onError(e: Throwable) {
                        errorMessage = context.getString(R.string.server_error)
                        errorCode = 0
                        enqueueSignal(StopLoading,SomethingWentWrong.ConnectionFailure)
                    }
                })
    }

    fun filterStudentsData(type:String){
        val filteredList = ArrayList<StudentModel>()
        // Any type other than "all" is compared with the status of each student's first attendance
        // record, and students with no records or a null status are dropped. For example, type
        // "absent" keeps a student whose first record says absent and drops one with no records.
        if(type=="all")
            studentsClass.value=allStudents
        else {
            // Keep students whose latest attendance status matches the requested type
            for (item in allStudents) {
                val filter = !item.attendance.isEmpty() && item.attendance[0].statusModel.attendance_Status != null &&
                        type == item.attendance[0].statusModel.attendance_Status
                if (filter)
                    filteredList.add(item)
            }
            studentsClass.value=filteredList
        }

    }

    /**
     * Rebuilds studentsAttendance from allStudents on every call, so edits made to an earlier list
     * are lost. Students without any record default to "present" with an empty note, and a null
     * note becomes "".
     */
    fun studentsEditObjects():ArrayList<EditAttendanceObject>{
        studentsAttendance= ArrayList<EditAttendanceObject>()

        for(item in allStudents){
            val student = EditAttendanceObject()
            student.student_id= item.id
            student.studentName= item.name
            student.image = item.image_path
            if (item.attendance.isNotEmpty()){
                student.status= item.attendance[0].statusModel.attendance_Status
                if(item.attendance[0].note!=null)
                    student.note=item.attendance[0].note
                else
                    student.note=""

            }
            else{
                student.status="present"
                student.note=""
            }

            studentsAttendance.add(student)
        }
        return studentsAttendance
    }

    /**
     * Compares newValue with freshly built defaults index by index, so newValue must list the same
     * students in the same order and be no longer than allStudents, or old_Array[index] throws.
     * For example, if only the second of three entries has a changed note, the difference holds
     * that one entry and the result is true.
     */
    fun findDifference(newValue:java.util.ArrayList<EditAttendanceObject>?):Boolean{
        val old_Array= studentsEditObjects()
        differenceArray =ArrayList<EditAttendanceObject>()

            // Collect entries whose status or note changed compared to the loaded data
            differenceArray=newValue?.filterIndexed { index, editAttendanceObject ->
                !( editAttendanceObject.status==old_Array[index].status && editAttendanceObject.note == old_Array[index].note)
            } as ArrayList<EditAttendanceObject>?
        (editedStudents as MutableMap<String, ArrayList<EditAttendanceObject>?>)["attendance"]=differenceArray
        // False when newValue is null or no entry differs from the loaded data.
        return !(differenceArray ==null || differenceArray!!.isEmpty())

    }

}
