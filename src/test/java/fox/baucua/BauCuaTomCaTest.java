/*
 * Checks BauCuaTomCa from the outside once RunningGame's start() has taken it through its whole
 * lifecycle. It covers the view tree the activity builds around the game's view and what sign-in
 * results do to the account and to pendingAction. It also covers how the banner is sized and
 * hidden by load outcomes, and how the interstitial timer reads the Remote Config value
 * "fullscreenTime". Each test gets a fresh activity, which the @After in RunningGame destroys.
 */
package fox.baucua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import fox.baucua.game.LoadingScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

public class BauCuaTomCaTest extends RunningGame {
    @Test
    public void startLaysTheBannerOverTheGameAndStartsAdsAndAnalytics() throws Exception {
        start();
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The activity's container sits directly in the content frame. Its child 0 is the game's
        // view, which RunningGame's touch() dispatches to, and child 1 is the banner holder.
        assertSame(activity.container, content.getChildAt(0));
        assertEquals(2, activity.container.getChildCount());
        LinearLayout holder = (LinearLayout) activity.container.getChildAt(1);
        // Masking keeps only the vertical gravity bits, so any horizontal gravity the holder also
        // has does not affect the check.
        assertEquals(Gravity.BOTTOM, holder.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        assertSame(activity.bannerAd, holder.getChildAt(0));
        assertTrue(interstitial().isLoaded());
        // Only the newest hit is checked, so other hits sent earlier during start do not matter.
        Map<String, String> hit = activity.getTracker().hits.get(activity.getTracker().hits.size() - 1);
        assertEquals("BAUCUALIB", hit.get("&cd"));
        assertEquals("screenview", hit.get("&t"));
    }

    @Test
    public void signInKeepsTheAccountAndRunsThePendingActionOnce() throws Exception {
        start();
        // An array, because a lambda may only capture effectively final locals but may change an
        // element of one.
        int[] runs = {0};
        activity.pendingAction = () -> runs[0]++;
        GoogleSignInAccount account = new GoogleSignInAccount("player");
        Intent result = new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, account);
        activity.onActivityResult(BauCuaTomCa.RC_SIGN_IN, Activity.RESULT_OK, result);
        // The same result is delivered twice. The action must run only on the first delivery,
        // after which pendingAction is null and nothing is left to run.
        activity.onActivityResult(BauCuaTomCa.RC_SIGN_IN, Activity.RESULT_OK, result);
        assertSame(account, activity.account);
        assertEquals(1, runs[0]);
        assertNull(activity.pendingAction);
    }

    @Test
    public void failedSignInShowsTheErrorAndKeepsThePendingAction() throws Exception {
        start();
        Runnable pending = () -> { };
        activity.pendingAction = pending;
        // A cancelled result that carries EXTRA_ERROR shows that text in a dialog. Without it the
        // dialog falls back to "Sign In Error", and neither case drops pendingAction.
        activity.onActivityResult(BauCuaTomCa.RC_SIGN_IN, Activity.RESULT_CANCELED, new Intent().putExtra(GoogleSignIn.EXTRA_ERROR, "Network error"));
        assertEquals("Network error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        activity.onActivityResult(BauCuaTomCa.RC_SIGN_IN, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Sign In Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertSame(pending, activity.pendingAction);
    }

    @Test
    public void bannerTakesTheAdaptiveWidthShowsWhenLoadedAndTurnsInvisibleWhenItFails() throws Exception {
        start();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The adaptive width is in dp, that is pixels over density: 1080 px at density 3.0 gives
        // 360.
        assertEquals((int) (metrics.widthPixels / metrics.density), activity.bannerAd.getAdSize().getWidth());
        assertEquals(View.VISIBLE, activity.bannerAd.getVisibility());
        // With bannerVisible false, a successful load hides the banner as GONE instead of showing
        // it.
        activity.bannerVisible = false;
        activity.bannerAd.loadAd(new AdRequest.Builder().build());
        idleMainLooper();
        assertEquals(View.GONE, activity.bannerAd.getVisibility());
        // With no active network the next load fails. Failure leaves the banner INVISIBLE, which
        // unlike GONE keeps its space in the layout.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.bannerAd.loadAd(new AdRequest.Builder().build());
        idleMainLooper();
        assertEquals(View.INVISIBLE, activity.bannerAd.getVisibility());
    }

    @Test
    public void fullscreenTimeIsTheRemoteNumberOrElseTwoMinutes() throws Exception {
        start();
        PlatformCallback callback = LoadingScreen.instance.callback;
        // 130 s since the last fullscreen ad: more than the two-minute fallback of 120,000 ms, but
        // less than the remote 200,000 ms, so the first check shows nothing.
        activity.lastFullscreenTime = System.currentTimeMillis() - 130_000;
        remote("200000");
        callback.onFullscreenTimer();
        assertEquals(0, interstitial().shows);
        // A value that is not a number falls back to two minutes, which 130 s exceeds, so the ad
        // shows.
        remote("2 min");
        callback.onFullscreenTimer();
        assertEquals(1, interstitial().shows);
        idleMainLooper(); // the next ad loads
        // Reset to 130 s ago whatever the previous show did to it, so only the missing key can
        // change the outcome.
        activity.lastFullscreenTime = System.currentTimeMillis() - 130_000;
        // Having no fullscreenTime key at all also falls back to two minutes.
        FirebaseRemoteConfig.getInstance().setDefaults(Map.of());
        callback.onFullscreenTimer();
        assertEquals(2, interstitial().shows);
    }

    /**
     * Sets the value as a Remote Config default on the shared instance, which is where the game
     * reads it.
     */
    static void remote(String fullscreenTime) {
        FirebaseRemoteConfig.getInstance().setDefaults(Map.of("fullscreenTime", fullscreenTime));
    }
}
