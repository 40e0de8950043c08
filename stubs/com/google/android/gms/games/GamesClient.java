/*
 * Stand-in for Play Games' GamesClient: a local player's games client, no network. The signed-in
 * state, unlocked achievements, achievement steps and submitted scores are kept in memory for the
 * whole process, so every screen sees them.
 */
package com.google.android.gms.games;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GamesClient {

    private static boolean sSignedIn;
    private static final Set<String> sUnlocked = new HashSet<String>();
    private static final Map<String, Integer> sSteps = new HashMap<String, Integer>();
    private static final Map<String, List<Long>> sScores = new HashMap<String, List<Long>>();

    public GamesClient() {
    }

    /** Signs the local player in or out, for the whole process. */
    public static synchronized void setSignedIn(boolean signedIn) {
        sSignedIn = signedIn;
    }

    public boolean isConnected() {
        synchronized (GamesClient.class) {
            return sSignedIn;
        }
    }

    public void unlockAchievement(String id) {
        synchronized (GamesClient.class) {
            sUnlocked.add(id);
        }
    }

    /** Adds the steps to those already given for this achievement. */
    public void incrementAchievement(String id, int numSteps) {
        synchronized (GamesClient.class) {
            // Steps add up with no cap and never unlock anything; Play Games stops at the
            // achievement's total and unlocks it there.
            sSteps.put(id, getSteps(id) + numSteps);
        }
    }

    /** Keeps the score after those already submitted to this leaderboard. */
    public void submitScore(String leaderboardId, long score) {
        synchronized (GamesClient.class) {
            List<Long> scores = sScores.get(leaderboardId);
            if (scores == null) {
                scores = new ArrayList<Long>();
                sScores.put(leaderboardId, scores);
            }
            // Every score is kept; Play Games keeps only the player's best on a leaderboard.
            scores.add(score);
        }
    }

    public Intent getAllLeaderboardsIntent() {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
    }

    public Intent getAchievementsIntent() {
        return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
    }

    public static synchronized boolean isUnlocked(String id) {
        return sUnlocked.contains(id);
    }

    /** The steps given so far for this achievement, 0 if none. */
    public static synchronized int getSteps(String id) {
        Integer steps = sSteps.get(id);
        return steps == null ? 0 : steps;
    }

    /** The scores submitted to this leaderboard, in order; empty if none. */
    public static synchronized List<Long> getSubmittedScores(String leaderboardId) {
        List<Long> scores = sScores.get(leaderboardId);
        if (scores == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(new ArrayList<Long>(scores));
    }
}
