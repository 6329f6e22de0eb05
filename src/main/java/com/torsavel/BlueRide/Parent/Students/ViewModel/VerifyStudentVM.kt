/*
 * Sends a student's id number and school id for verification and turns the result into UI signals.
 * A successful response stops loading and navigates to the verification dialog. A 401 or 422 sets
 * errorCode to 1 with a student-id message, while other HTTP codes and stream errors set errorCode
 * to 0 with the server error text. Observers read errorCode and errorMessage after the signal
 * arrives.
 */
package com.torsavel.BlueRide.Parent.Students.ViewModel

import android.app.Application
import android.content.Context

import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import retrofit2.Response

class VerifyStudentVM(application: Application): BaseViewModel(application) {


    /**
     * 1 means the id was rejected; 0 means a server or connection failure.
     */
    var errorCode: Int = 0

    var errorMessage: String = ""

    fun verifyStudent(context: Context,id_number: String,school_id:Int){

        enqueueSignal(Load)

        apiServices.verifyStudent(id_number, school_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        enqueueSignal(StopLoading, Navigate.ToVerifyStudentDialog)
                    } else if (response.code() != 422 && response.code() != 401) {
                        errorMessage = context.getString(R.string.server_error)
                        errorCode = 0
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }else{
                        // 422 and 401 mean the student id was rejected
                        errorCode = 1
                        errorMessage =  context.getString(R.string.student_id_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                    }
                }

                // Failures with no HTTP response, such as a dropped connection, are reported the
                // same way as an unexpected status code.
                override fun onError(e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    errorCode = 0
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })

    }


}
