/* Stand-in for the legacy AdMob SDK's AdRequest: a request for an ad; nothing is sent anywhere. */
package com.google.ads;

public class AdRequest {

    /** Why a request brought no ad. */
    public enum ErrorCode {
        INVALID_REQUEST,
        NO_FILL,
        NETWORK_ERROR,
        INTERNAL_ERROR
    }

    public AdRequest() {
    }

    /**
     * Ignores the id, which the SDK records for test ads.
     */
    public AdRequest addTestDevice(String deviceId) {
        return this;
    }
}
