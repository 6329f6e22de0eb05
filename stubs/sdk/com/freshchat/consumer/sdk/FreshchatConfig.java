/* Stand-in for the Freshchat SDK's configuration (see Freshchat.java). */
package com.freshchat.consumer.sdk;

/**
 * Stores the app id and key, a domain and two flags; getters return what setters stored.
 */
public class FreshchatConfig {

    private final String appId;
    private final String appKey;
    private String domain;
    private boolean cameraCaptureEnabled;
    private boolean gallerySelectionEnabled;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean isCameraCaptureEnabled() {
        return cameraCaptureEnabled;
    }

    public void setCameraCaptureEnabled(boolean enabled) {
        cameraCaptureEnabled = enabled;
    }

    public boolean isGallerySelectionEnabled() {
        return gallerySelectionEnabled;
    }

    public void setGallerySelectionEnabled(boolean enabled) {
        gallerySelectionEnabled = enabled;
    }
}
