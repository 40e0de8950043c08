/* Stand-in for the legacy AdMob SDK's AdRequest: a request that only keeps the test devices added to it; nothing is sent anywhere. */
package com.google.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {

    /** Why a request brought no ad. */
    public enum ErrorCode {
        INVALID_REQUEST,
        NO_FILL,
        NETWORK_ERROR,
        INTERNAL_ERROR
    }

    private final Set<String> mTestDevices = new LinkedHashSet<String>();

    public AdRequest() {
    }

    public AdRequest addTestDevice(String deviceId) {
        mTestDevices.add(deviceId);
        return this;
    }
}
