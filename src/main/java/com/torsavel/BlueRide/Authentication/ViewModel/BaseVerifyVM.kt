/*
 * Starts Firebase phone-number verification, turns its callbacks into loading and navigation
 * signals, and persists a logged-in user. sendFirebaseCode enqueues Load, builds a new callbacks
 * object, sets the Firebase language, then asks Firebase to send an SMS, passing the stored resend
 * token when one exists. The callbacks keep the verification ID and resend token in the companion
 * object, so they outlive this instance. Error text goes to the same companion field that the
 * partner login observer writes.
 */
package com.torsavel.BlueRide.Authentication.ViewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference

import java.util.concurrent.TimeUnit

open class BaseVerifyVM(application: Application) : BaseViewModel(application) {
    val appContext: Context = application.applicationContext
    /**
     * Replaced on every sendFirebaseCode call before either private init method runs, so the
     * lateinit is always set when Firebase receives it.
     */
    private lateinit var sendCodeCallbacks : PhoneAuthProvider.OnVerificationStateChangedCallbacks

    /**
     * Companion state is shared by every instance and subclass and lasts as long as the process.
     */
    companion object {
        /**
         * Null until the first onCodeSent; after that, every send takes the resend path.
         */
        var resendToken: PhoneAuthProvider.ForceResendingToken? = null
        var verificationCode = ""
        var  errorMessage = ""
        /**
         * The Firebase callbacks here change only errorMessage, so errorCode keeps whatever value
         * was last written elsewhere.
         */
        var  errorCode = 0
    }

    fun sendFirebaseCode(context: Activity, phoneNumber: String) {
        enqueueSignal(Load)
        firebaseVerificationCallback(context)
        // Firebase uses this language code for the SMS it sends, so it is set before
        // verifyPhoneNumber.
        FirebaseAuth.getInstance().setLanguageCode(UserPreference.getUserLanguage(appContext))
        if (resendToken!=null){
            initFirebaseWithResendToken(resendToken!!,phoneNumber,context)
        }else{
            initFirebaseWithoutResendToken(phoneNumber,context)
        }
    }

    private fun initFirebaseWithoutResendToken(phoneNumber: String, context: Activity){
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneNumber, // Phone number to verify
                60, // Timeout duration
                TimeUnit.SECONDS, // Unit of timeout
                context, // Activity (for callback binding)
                sendCodeCallbacks
        )
    }

    /**
     * Same 60-second request, plus the token from an earlier onCodeSent, which forces Firebase to
     * send the SMS again to the number.
     */
    private fun initFirebaseWithResendToken(token: PhoneAuthProvider.ForceResendingToken, phoneNumber: String, context: Activity){
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneNumber, // Phone number to verify
                60, // Timeout duration
                TimeUnit.SECONDS, // Unit of timeout
                context, // Activity (for callback binding)
                sendCodeCallbacks,// OnVerificationStateChangedCallbacks
                token
        )
    }

    private fun firebaseVerificationCallback(context: Activity) {
         sendCodeCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                Log.d("completed", "onVerificationCompleted")
                // A null smsCode means Firebase verified the number without an SMS. When a code
                // was auto-retrieved from an SMS, no signal is sent here.
                if (phoneAuthCredential.smsCode == null) {
                    enqueueSignal(StopLoading, Navigate.PhoneAlreadyVerifiedByFireBaseNavigateToNewPassword)
                }
            }

            override fun onVerificationFailed(e: FirebaseException) {
                // Invalid credentials, such as a malformed phone number, map to PhoneNotValid. An
                // exceeded SMS quota maps to CodeVerificationError, and anything else maps to
                // ConnectionFailure with the generic text.
                if (e is FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    BaseVerifyVM.errorMessage = context.getString(R.string.error_firebase)

                    enqueueSignal(StopLoading, SomethingWentWrong.PhoneNotValid)

                } else if (e is FirebaseTooManyRequestsException) {
                    // The SMS quota for the project has been exceeded
                    BaseVerifyVM.errorMessage = context.getString(R.string.error_firebase_too_many_requests)

                    enqueueSignal(StopLoading, SomethingWentWrong.CodeVerificationError)

                } else {
                    val knownMessage = context.getString(R.string.server_error)
                    BaseVerifyVM.errorMessage = knownMessage
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }

            }

            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                // Save verification ID and resending token so we can use them later
                resendToken = token
                verificationCode = verificationId
                enqueueSignal(StopLoading, Navigate.FireBaseOnCodeSentSuccess)

            }
        }

    }

    /**
     * Stores the token, profile, login flag and full role list, then picks the active role. It
     * uses login_as when present, otherwise the first role's name, or parent when the list is
     * empty.
     */
    fun saveCurrentUser(context: Context, userModel: UserModel) {
        UserPreference.storeToken(context, userModel.token)
        UserPreference.saveUserProfile(context, userModel)
        UserPreference.updateLoginState(context, true)
        UserPreference.setAllRoles(context, userModel.roles)

        // save user role
        if (userModel.login_as == null){
            // roles[0] is read only after the size check, so an empty list is never indexed.
            if (userModel.roles.size > 0) UserPreference.setUserRole(context, userModel.roles[0].name)
            else  UserPreference.setUserRole(context, "parent")
        }
        else  UserPreference.setUserRole(context, userModel.login_as)

    }


}
