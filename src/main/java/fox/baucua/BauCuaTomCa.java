/*
 * Hosts the libGDX game inside an Android activity and connects it to ads, analytics, remote
 * config and leaderboards. onCreate builds a PlatformCallback and hands it to LoadingGame with the
 * level id from the start intent. It then puts the game view in a FrameLayout and sets up the
 * banner and interstitial, Firebase and Google Analytics, in that order. The game calls back
 * through the callback to show interstitials once enough time has passed, log completed levels and
 * submit scores. Sign-in results arrive in onActivityResult, which runs and clears any pending
 * action.
 */
package fox.baucua;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.fox.baucautomca.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import fox.baucua.game.LoadingGame;

public class BauCuaTomCa extends AndroidApplication{
    private static GoogleAnalytics analytics;
    /**
     * Static, so the analytics instance and tracker outlive a single activity instance; getTracker
     * builds a tracker only when none exists yet.
     */
    private static Tracker tracker;

    /**
     * Root view: the game view is added first and the banner holder second, so the banner is
     * layered over the game. createBanner needs this set, and onCreate sets it before initAds.
     */
    FrameLayout container;
    AdView bannerAd;
    InterstitialAd interstitialAd;
    boolean adsReady = false;
    /**
     * Desired banner state, applied each time a banner ad finishes loading; setBannerVisible alone
     * does not change this field.
     */
    boolean bannerVisible=true;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();



        PlatformCallback callback = new PlatformCallback() {
            @Override
            public void onFullscreenTimer() {
                // minimum time between fullscreen ads, 2 minutes by default
                final long fullscreenTime=getRemoteInt("fullscreenTime",120000);
                // The check and show run on the UI thread, where Android ad views must be used;
                // the caller may be the game's render thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with the default 120000 ms, an ad shown at t = 10000 blocks
                        // another until the clock passes 130000. loadInterstitial also sets
                        // lastFullscreenTime, so the first ad waits that long after loading. If no
                        // ad is loaded, nothing happens and the interval is not restarted.
                        if(System.currentTimeMillis()-lastFullscreenTime > fullscreenTime &&
                                interstitialAd.isLoaded()) {
                            interstitialAd.show();
                            lastFullscreenTime=System.currentTimeMillis();
                            // log the interstitial display
                            logEvent("fullscreenshow");
                        }
                    }
                });
            }

            @Override
            public void onLevelCompleted(int level) {
                // log
                try {
                    Bundle params = new Bundle();
                    // The event name carries the level number, e.g. level 3 logs
                    // "level_completed_3". Any failure, including a firebaseAnalytics still null
                    // before initFirebase, is swallowed.
                    firebaseAnalytics.logEvent("level_completed_" + level, params);
                }catch (Exception e){}
            }

            // log event to firebase analytics
            public void logEvent(String id){
                try {
                    Bundle params = new Bundle();
                    firebaseAnalytics.logEvent(id, params);
                }catch (Exception e){}
            }

            // read an integer from remote config, falling back to the default value
            public int getRemoteInt(String key, int defaultValue){
                // Any failure returns defaultValue: a null remoteConfig, an empty value or a
                // non-numeric one such as "2m". Example: "90000" yields 90000.
                try {
                    String value = remoteConfig.getString(key);
                    if (value.equals("")) {
                        return defaultValue;
                    }
                    int parsed = Integer.parseInt(value);
                    Log.i("test", key + "=" + parsed + " str:" + value);
                    return parsed;
                }catch (Exception e){
                    return defaultValue;
                }
            }

            @Override
            public void submitScore(String id, int score) {
                // Delegates to the activity method, which submits only when a Google account is
                // signed in.
                BauCuaTomCa.this.submitScore(id,score);
            }
        };


        // Any exception during setup is swallowed, and the steps after the failing one are
        // skipped.
        try {
            // get the level id from the start intent
            int levelId = getIntent().getIntExtra("id",0);

            // displays the libgdx application view
            View gameView = initializeForView(new LoadingGame(callback, levelId), config);

            // The FrameLayout must exist before initAds, because createBanner adds the banner
            // holder to it.
            container = new FrameLayout(this);
            container.addView(gameView);
            setContentView(container);

            // init ads
            initAds();

            // Firebase comes after the ads, so logEvent and getRemoteInt fail quietly or return
            // defaults if the game calls them before this point.
            initFirebase();

            initAnalytics();

        }catch (Exception e){
            // startup errors are ignored
        }

    }


    /**
     * Time of the last interstitial show, or of interstitial creation; onFullscreenTimer measures
     * the interval from it.
     */
    long lastFullscreenTime;
    /**
     * Run once after a successful sign-in, then cleared.
     */
    Runnable pendingAction;
    /**
     * Request code that marks the sign-in activity result.
     */
    static final int RC_SIGN_IN = 9001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes are handled only by the superclass.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // getResult throws ApiException when sign-in failed; the pending action then stays
                // set for a later success.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                onSignedIn(account);
                Log.d("SignIn", "SignIn");
                if (pendingAction != null) pendingAction.run();
                pendingAction = null;
            } catch (ApiException e) {
                String message = e.getMessage();

                // An error without a message still gets a dialog, with a fixed text.
                if (message == null || message.isEmpty()) {
                    message = "Sign In Error";
                }

                new AlertDialog.Builder(this).setMessage(message)
                        .setNeutralButton(android.R.string.ok, null).show();
            }
        }
    }
    GoogleSignInAccount account=null;
    private void onSignedIn(GoogleSignInAccount account) {
        Log.d("AndroidLauncher", "onConnected(): connected to Google APIs");

        // Reference comparison: the field is replaced only by a different account object.
        if(this.account!=account) {
            this.account=account;
        }
    }

    /**
     * Checks the last account kept by Google Sign-In, not the account field.
     */
    private boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }
    public void setBannerVisible(final boolean visible){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GONE removes the banner from layout, unlike INVISIBLE, which keeps its space.
                if(visible)
                    bannerAd.setVisibility(View.VISIBLE);
                else
                    bannerAd.setVisibility(View.GONE);
            }
        });

    }

    public void submitScore(String id,int score){
        // Without a signed-in account the score is dropped, not queued.
        if(isSignedIn()){

            GoogleSignInAccount acc = GoogleSignIn.getLastSignedInAccount(this);
            Games.getLeaderboardsClient(this, acc)
                    .submitScore(id,score);
        }
    }

    public void initAds(){

        MobileAds.initialize(this,  "YOUR_ADMOB_APP_ID");

        // onCreate runs on the UI thread, so runOnUiThread runs this at once, before initFirebase.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createBanner();
                loadInterstitial();
            }
        });

    }

    // Interstitial ad - fullscreen style
    void loadInterstitial(){
        // A new InterstitialAd replaces any earlier one; its first request carries no test device,
        // while later reloads do.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Starts the interval, so no interstitial shows until fullscreenTime after this point.
        lastFullscreenTime=System.currentTimeMillis();
        // Reloads after the ad is closed or the user leaves through it, so a loaded ad is ready
        // for the next timer check.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLeftApplication() {
                interstitialAd.loadAd(new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID").build());
            }

            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID").build());
            }
        });
    }

    // Create the banner ad
    void createBanner(){
        bannerAd=new AdView(this);
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        bannerAd.setLayoutParams(params);
        bannerAd.setBackgroundColor(getResources().getColor(R.color.red));
        bannerAd.setAdSize(getAdSize());
        // A vertical LinearLayout with bottom gravity fills the FrameLayout and pins the banner to
        // the bottom edge, above the game view.
        LinearLayout adHolder = new LinearLayout(this);
        adHolder.setOrientation(LinearLayout.VERTICAL);
        adHolder.setGravity(Gravity.BOTTOM);
        adHolder.addView(bannerAd);

        container.addView(adHolder);
        bannerAd.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Hidden first, then setBannerVisible posts the stored bannerVisible choice, so a
                // banner the game asked to hide stays GONE.
                bannerAd.setVisibility(View.GONE);
                setBannerVisible(bannerVisible);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // INVISIBLE keeps the banner's space in the holder without drawing it.
                bannerAd.setVisibility(View.INVISIBLE);
            }


        });
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        bannerAd.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Adaptive banners take their width in dp: e.g. 1080 px at density 3.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);

        // The height follows from that width and the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



    /**
     * Sends one screen view hit at startup.
     */
    void initAnalytics() {
        analytics = GoogleAnalytics.getInstance(this);
        // analytics must be assigned first, because getTracker uses it when no tracker exists yet.
        tracker = getTracker();
        tracker.setScreenName("BAUCUALIB");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * synchronized, so two threads cannot both see null and build two trackers.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    // Firebase analytics
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Read by getRemoteInt; null until initFirebase.
     */
    private FirebaseRemoteConfig remoteConfig;

    /**
     * Failures leave firebaseAnalytics and remoteConfig null, which the callback's try blocks
     * absorb.
     */
    void initFirebase(){
        try {
            // Obtain the FirebaseAnalytics instance.
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            remoteConfig = FirebaseRemoteConfig.getInstance();

            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    // the instance id result is not used
                }
            });
        }catch (Exception e){}
    }


}
