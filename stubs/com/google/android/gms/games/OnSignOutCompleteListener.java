/* Stand-in for Play Games' OnSignOutCompleteListener: the callback interface a screen implements. */
package com.google.android.gms.games;

public interface OnSignOutCompleteListener {

    void onSignOutComplete();
}
