/*
 * Gives every test the same running game. start() takes the activity through setup(), from create
 * to resume, then waits for two game frames, and end() runs after each test. Game objects are
 * touched only inside onGame, which queues work on the game's loop thread. touch() reads an
 * actor's screen position there, then sends a real MotionEvent to the game's view, so taps take
 * the same route as a finger's.
 */
package fox.baucua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.android.gms.ads.InterstitialAd;

import fox.baucua.game.LoadingScreen;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Starts BauCuaTomCa as Android does, and drives its game as a player does: taps on the game's view. */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningGame {
    protected ActivityController<BauCuaTomCa> controller;
    protected BauCuaTomCa activity;

    protected BauCuaTomCa start() throws Exception {
        controller = Robolectric.buildActivity(BauCuaTomCa.class).setup();
        activity = controller.get();
        onGame(() -> null); // the game has been created
        onGame(() -> null); // and drawn once, so its camera is placed
        return activity;
    }

    @After
    public void end() {
        // Null when start() never ran or failed early. It is cleared afterwards, so the @After
        // following a restart or a manual end() does not tear the activity down twice.
        if (controller != null) controller.pause().stop().destroy();
        controller = null;
    }

    protected BauCuaTomCa restart() throws Exception {
        end();
        return start();
    }

    /** Runs on the game's thread between two frames and gives the result. */
    protected static <T> T onGame(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        Gdx.app.postRunnable(task);
        // Waits at most 10 s, so a game loop that stopped fails the test with a TimeoutException
        // instead of hanging it. An exception thrown by call comes back wrapped in an
        // ExecutionException.
        return task.get(10, TimeUnit.SECONDS);
    }

    protected void touch(Actor actor, int action) throws Exception {
        // Computed on the game thread because the stage and its camera belong to it. The actor's
        // centre goes from local to stage to screen coordinates.
        Vector2 at = onGame(() -> LoadingScreen.instance.stage.stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2))));
        activity.container.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0));
        // Queued after the touch, so by the time this returns the game has handled it.
        onGame(() -> null);
    }

    protected void tap(Actor actor) throws Exception {
        touch(actor, MotionEvent.ACTION_DOWN);
        touch(actor, MotionEvent.ACTION_UP);
    }

    /**
     * Runs what waits on Robolectric's main looper, such as ad callbacks, which stay queued until
     * it is idled.
     */
    protected static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Real time passes, so the game's own thread keeps running frames and its timers advance
     * meanwhile.
     */
    protected static void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    protected InterstitialAd interstitial() {
        return activity.interstitialAd;
    }
}
