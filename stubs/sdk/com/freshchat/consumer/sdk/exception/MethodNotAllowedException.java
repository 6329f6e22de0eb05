/* Stand-in for the Freshchat SDK's exception (see ../Freshchat.java). */
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
    public MethodNotAllowedException(String message) {
        super(message);
    }
}
