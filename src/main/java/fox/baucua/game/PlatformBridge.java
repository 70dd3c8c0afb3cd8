package fox.baucua.game;

/**
 * Static entry points for game code. Every method needs LoadingScreen.instance, so calling one
 * before a LoadingScreen exists throws.
 */
public class PlatformBridge {

	// to native platform (android, ios etc)
    public static void update(float delta) {
        LoadingScreen.instance.callback.onFullscreenTimer();
    }
    
    // report a completed level
    public static void levelCompleted(int level) {
        LoadingScreen.instance.callback.onLevelCompleted(level);
    }

    // submit scores to leaderboard
    public static void submitScore(String id, int score) {
        LoadingScreen.instance.callback.submitScore(id, score);
    }
}
