/*
 * Stand-in for Firebase Authentication's phone sign-in (see FirebaseAuth.java): a well-formed number is
 * reported as sent, with a new verification id; a malformed one fails as Firebase would.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final PhoneAuthProvider instance = new PhoneAuthProvider();

    public static PhoneAuthProvider getInstance() {
        return instance;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
                callbacks.onVerificationFailed(
                        new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                                "The format of the phone number provided is incorrect."));
            } else {
                callbacks.onCodeSent(UUID.randomUUID().toString(), new ForceResendingToken());
            }
        });
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
