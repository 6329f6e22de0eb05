/*
 * Stand-in for Firebase Authentication's phone sign-in (see FirebaseAuth.java): a well-formed number is
 * texted a new code (printed, as the SMS would deliver it) and reported as sent, with a new verification id;
 * a malformed one fails as Firebase would. Firebase keeps the code of each verification id for the backend
 * to check (codeOf).
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final PhoneAuthProvider instance = new PhoneAuthProvider();

    /** The code texted for each verification id and phone number. */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();

    public static PhoneAuthProvider getInstance() {
        return instance;
    }

    /** The code Firebase texted to the phone number for the verification id, or null: what the backend checks. */
    public static String codeOf(String verificationId, String phoneNumber) {
        return codes.get(verificationId + phoneNumber);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        // Timeout, activity and resend token are ignored here, and onVerificationCompleted never
        // fires; Firebase may complete on its own by SMS auto-retrieval.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
                callbacks.onVerificationFailed(
                        new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                                "The format of the phone number provided is incorrect."));
            } else {
                String verificationId = UUID.randomUUID().toString();
                String code = String.valueOf(100000 + new Random().nextInt(900000));
                codes.put(verificationId + phoneNumber, code);
                System.out.println("Firebase Auth stand-in: sms to " + phoneNumber + ": code " + code);
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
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
