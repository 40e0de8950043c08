/* Stand-in for Google Play services' ConnectionResult: only a parameter type of OnConnectionFailedListener here; it carries nothing. */
package com.google.android.gms.common;

/**
 * Empty here; Play services' class carries an error code and a resolution.
 */
public class ConnectionResult {
}
