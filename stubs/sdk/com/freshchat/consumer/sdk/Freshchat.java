/*
 * Stand-in for the Freshchat support-chat SDK (not on Maven Central): keeps the config, the user and the
 * push token it is given and opens nothing. Only the members BlueRide calls.
 */
package com.freshchat.consumer.sdk;

import android.content.Context;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

public class Freshchat {

    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private String externalId;
    private String pushToken;

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public void setPushRegistrationToken(String token) {
        pushToken = token;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public Freshchat setUser(FreshchatUser user) throws MethodNotAllowedException {
        if (config == null) throw new MethodNotAllowedException("Freshchat is not initialised");
        this.user = user;
        return this;
    }

    public void identifyUser(String externalId, String restoreId) throws MethodNotAllowedException {
        if (config == null) throw new MethodNotAllowedException("Freshchat is not initialised");
        this.externalId = externalId;
    }

    /** No conversation is held here, so nothing is unread. */
    public void getUnreadCountAsync(UnreadCountCallback callback) {
        callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, 0);
    }

    /**
     * Opens nothing here, unlike the Freshchat SDK, which shows the conversation list.
     */
    public static void showConversations(Context context) {
    }

    public static void showConversations(Context context, ConversationOptions options) {
    }

    public static void resetUser(Context context) {
        Freshchat chat = getInstance(context);
        chat.user = new FreshchatUser();
        chat.externalId = null;
    }
}
