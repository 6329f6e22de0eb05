/* Stand-in for Firebase Authentication's phone credential (see FirebaseAuth.java). */
package com.google.firebase.auth;

/**
 * A plain class here; Firebase's extends AuthCredential.
 */
public class PhoneAuthCredential {

    private final String smsCode;

    PhoneAuthCredential(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
