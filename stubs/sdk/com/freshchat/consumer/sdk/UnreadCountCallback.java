/* Stand-in for the Freshchat SDK's unread-count callback (see Freshchat.java). */
package com.freshchat.consumer.sdk;

public interface UnreadCountCallback {
    void onResult(FreshchatCallbackStatus status, int count);
}
