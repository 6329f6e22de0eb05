/*
 * Stand-in for Firebase Authentication (a sign-in service; firebase-auth is not on Maven Central).
 * Only the members BlueRide calls. The BlueRide API checks the SMS code with it (PhoneAuthProvider.codeOf).
 */
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();
    private String languageCode;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public void setLanguageCode(String languageCode) {
        // Only stored here; Firebase uses it to localize the SMS and emails it sends.
        this.languageCode = languageCode;
    }
}
