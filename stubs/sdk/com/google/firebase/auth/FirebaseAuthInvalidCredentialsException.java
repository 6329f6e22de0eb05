/* Stand-in for Firebase Authentication's invalid-credentials error (see FirebaseAuth.java). */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Extends FirebaseException directly here; in Firebase it extends FirebaseAuthException, which
 * holds getErrorCode.
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    private final String errorCode;

    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
