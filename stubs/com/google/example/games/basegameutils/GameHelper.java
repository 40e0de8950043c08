/*
 * Stand-in for the Play Games samples' GameHelper, the sign-in helper that BaseGameActivity holds
 * as mHelper: it signs a local player in and out at once (no account, no network), through
 * GamesClient's process-wide state, and tells its listener.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.games.GamesClient;

public class GameHelper {

    public interface GameHelperListener {

        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final GamesClient mGamesClient = new GamesClient();
    private GameHelperListener mListener;

    /** The activity is not used: the local player needs no account picker. */
    public GameHelper(Activity activity) {
    }

    public void setup(GameHelperListener listener) {
        mListener = listener;
    }

    /** A screen opened while signed in is told so. */
    public void onStart(Activity activity) {
        if (isSignedIn() && mListener != null) {
            mListener.onSignInSucceeded();
        }
    }

    /**
     * Always succeeds at once; the samples' helper connects first and may report onSignInFailed.
     */
    public void beginUserInitiatedSignIn() {
        GamesClient.setSignedIn(true);
        if (mListener != null) {
            mListener.onSignInSucceeded();
        }
    }

    public void signOut() {
        GamesClient.setSignedIn(false);
    }

    public boolean isSignedIn() {
        return mGamesClient.isConnected();
    }

    public GamesClient getGamesClient() {
        return mGamesClient;
    }
}
