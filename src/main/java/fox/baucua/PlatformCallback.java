package fox.baucua;

/**
 * Implemented by the Android activity. Game code reaches it through PlatformBridge.
 */
public interface PlatformCallback {

    // time to fire fullscreen interstitial ads
    public void onFullscreenTimer();
    public void onLevelCompleted(int id);

    // submit score to leaderboard
    public void submitScore(String id,int score);
}
