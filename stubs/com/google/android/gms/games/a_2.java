package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Play Games: a(activity, account) gives the account's leaderboard client. There is
 * no server: each player's best score per leaderboard id stays in best, keyed "player/leaderboard".
 */
public class a_2 {
    public static final Map<String, Integer> best = new ConcurrentHashMap<>();

    public static Leaderboards a(Activity activity, GoogleSignInAccount account) {
        return new Leaderboards(account.id);
    }

    public static class Leaderboards {
        final String player;

        Leaderboards(String player) {
            this.player = player;
        }

        public void a(String leaderboardId, int score) {
            best.merge(player + "/" + leaderboardId, score, Math::max);
        }
    }
}
