/* Stand-in for Google Play services' GooglePlayServicesClient: only the two callback interfaces a screen implements. */
package com.google.android.gms.common;

import android.os.Bundle;

/**
 * Declares no connect or disconnect here, unlike Play services.
 */
public interface GooglePlayServicesClient {

    interface ConnectionCallbacks {

        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }
}
