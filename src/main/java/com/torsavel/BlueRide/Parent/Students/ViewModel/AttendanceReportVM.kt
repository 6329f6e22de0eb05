/*
 * Loads one student's attendance report and publishes it to observers through LiveData.
 * getAttendanceReport enqueues Load and runs the API call on the io scheduler. The result is
 * delivered on the main thread, which makes the plain value assignment on the MutableLiveData
 * valid. Each failure path sets errorCode and errorMessage before it enqueues its signal, so a
 * screen that reads errorMessage when it receives ConnectionFailure sees the new text.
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
import com.torsavel.BlueRide.Parent.Students.Model.AttendanceReport
import com.torsavel.BlueRide.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class AttendanceReportVM(application: Application) : BaseViewModel(application) {
    var errorCode: Int = 0
    var errorMessage: String = ""
    /**
     * Mutable backing field; attendanceReportLive is a read-only view of this same object for
     * observers.
     */
    var attendanceReport: MutableLiveData<AttendanceReport> = MutableLiveData()
    val attendanceReportLive: LiveData<AttendanceReport> = attendanceReport

    fun getAttendanceReport(context: Context, student_id: Int) {
        // Load is enqueued before subscribing, and every path of the observer below enqueues
        // StopLoading.
        enqueueSignal(Load)
        apiServices.getAttendanceReport(student_id, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<AttendanceReport>>() {
                override fun onSuccess(response: Response<AttendanceReport>) {
                    if (response.isSuccessful) {
                        enqueueSignal(StopLoading)
                        attendanceReport.value = response.body()
                    } else {
                        // Every non-2xx status, including client errors, is treated the same as a
                        // transport failure.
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
