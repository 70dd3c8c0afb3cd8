package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Play Games: getLeaderboardsClient gives the account's leaderboard client. There is
 * no server: each player's best score per leaderboard id stays in best, keyed "player/leaderboard".
 */
public class Games {
    public static final Map<String, Integer> best = new ConcurrentHashMap<>();

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(account.id);
    }

    public static class LeaderboardsClient {
        final String player;

        LeaderboardsClient(String player) {
            this.player = player;
        }

        public void submitScore(String leaderboardId, int score) {
            // Always keeps the higher score, though a real leaderboard can be set so lower scores
            // rank better.
            best.merge(player + "/" + leaderboardId, score, Math::max);
        }
    }
}
