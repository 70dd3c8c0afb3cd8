/*
 * Plays the whole game UI as a player would, through RunningGame's taps, the back key and the
 * accelerometer. It checks the scene layout, the menu slide, sound, chips, bets, rolling,
 * revealing, the money label and the balance kept across a restart. The helpers reach the live
 * actors through the MenuGroup, StateGroup and LoadingScreen instances that start() leaves behind.
 * Timing uses real sleeps: 600 ms outlasts both the half-second slide or roll and the half second
 * in which taps and Back are ignored.
 */
package fox.baucua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import fox.baucua.RunningGame;
import fox.baucua.game.LoadingGame;
import fox.baucua.game.LoadingScreen;
import fox.baucua.game.MenuGroup;
import fox.baucua.game.StateGroup;
import fox.baucua.logic.Dice;
import fox.baucua.logic.GameBoard;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Map;

public class BoardTest extends RunningGame {
    /**
     * Relies on the GameScreen being MenuGroup's first child, as the start test asserts.
     */
    GameScreen screen() {
        return (GameScreen) MenuGroup.instance.getChildren().first();
    }

    GameBoard board() {
        return MenuGroup.instance.getGameData();
    }

    /**
     * The Play button is mainMenu's last child.
     */
    Actor playButton() {
        return StateGroup.instance.mainMenu.getChildren().peek();
    }

    void play() throws Exception {
        tap(playButton());
        sleep(600); // the menu is out and taps count again
    }

    /**
     * Goes through the activity, so it reaches the key handlers that record and catch keys.
     */
    void backKey(int action) {
        activity.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
    }

    /**
     * A bowl tap rolls, and 600 ms later the table has reached XOC.
     */
    void roll() throws Exception {
        tap(screen().diceTable.bowl);
        sleep(600);
    }

    /**
     * Looks on the game thread for an Image child whose drawable is this exact object, comparing
     * identity rather than equality.
     */
    boolean shows(Object icon) throws Exception {
        return onGame(() -> {
            for (Actor actor : screen().getChildren())
                if (actor instanceof Image && ((Image) actor).getDrawable() == icon) return true;
            return false;
        });
    }

    @Test
    public void startBuildsTheBoardUnderTheMainMenuAndDropsTheSplash() throws Exception {
        start();
        Group root = onGame(() -> LoadingScreen.instance.stage.getRoot());
        assertEquals(4, root.getChildren().size); // the splash's bg, logo and loading text, then the menus
        assertSame(MenuGroup.instance, root.getChildren().peek());
        assertTrue(MenuGroup.instance.getChildren().first() instanceof GameScreen);
        assertSame(StateGroup.instance, MenuGroup.instance.getChildren().peek());
        assertTrue(StateGroup.instance.getChildren().first() instanceof OptionsMenu);
        assertSame(StateGroup.instance.mainMenu, StateGroup.instance.getChildren().peek());
        // A first start with nothing saved begins at 500,000 with full volume and a 10,000 bet
        // unit.
        assertEquals(500000, board().getWallet().getMoney(), 0);
        assertEquals(1, MenuGroup.instance.soundVolume, 0);
        assertEquals(10_000, board().getBetUnit());
        // After 5.2 s the splash's three actors are gone and only the menus remain.
        sleep(5200);
        assertEquals(1, (int) onGame(() -> root.getChildren().size));
    }

    @Test
    public void playSlidesTheMenuOutAndIgnoresBackForHalfASecond() throws Exception {
        start();
        tap(playButton());
        assertEquals(StateGroup.State.PLAYING, StateGroup.instance.state);
        // Back pressed and released within half a second of Play is ignored, so the state stays
        // PLAYING.
        backKey(KeyEvent.ACTION_DOWN);
        sleep(200);
        backKey(KeyEvent.ACTION_UP);
        assertEquals(StateGroup.State.PLAYING, StateGroup.instance.state);
        // 500 ms after Play the main menu has slid all the way to x -2160.
        sleep(300);
        assertEquals(-2160, StateGroup.instance.mainMenu.getX(), 0);
        assertEquals(0, StateGroup.instance.mainMenu.getY(), 0);
    }

    @Test
    public void backButtonOrBackKeyReturnToTheMenuOnlyWhilePlaying() throws Exception {
        start();
        play();
        // The options menu's back button returns to START and puts the main menu back at x 0.
        tap(StateGroup.instance.optionsMenu.backButton);
        assertEquals(StateGroup.State.START, StateGroup.instance.state);
        assertEquals(0, StateGroup.instance.mainMenu.getX(), 0);
        tap(playButton()); // within half a second of Back: ignored
        assertEquals(StateGroup.State.START, StateGroup.instance.state);
        sleep(600);
        play();
        // The Back key while playing does the same as the back button.
        backKey(KeyEvent.ACTION_DOWN);
        sleep(200);
        backKey(KeyEvent.ACTION_UP);
        assertEquals(StateGroup.State.START, StateGroup.instance.state);
        assertEquals(0, StateGroup.instance.mainMenu.getX(), 0);
        sleep(600);
        // Back in START does nothing: taps are not blocked and the activity is not closed.
        backKey(KeyEvent.ACTION_DOWN);
        sleep(200);
        backKey(KeyEvent.ACTION_UP);
        assertFalse(StateGroup.instance.tapsBlocked); // nothing reacted
        assertFalse(activity.isFinishing());
    }

    @Test
    public void soundButtonsSwapAndSaveTheVolumeForTheNextStart() throws Exception {
        start();
        play();
        OptionsMenu options = StateGroup.instance.optionsMenu;
        // Button 0 mutes. It sets volume 0, saves "volumeSound", and swaps itself out of the
        // options menu for button 1. The default -1 tells a missing key from a saved 0.
        tap(options.soundButtons[0]);
        assertEquals(0, MenuGroup.instance.soundVolume, 0);
        assertEquals(0, LoadingScreen.instance.saveData.getInteger("volumeSound", -1));
        assertSame(options, options.soundButtons[1].getParent());
        assertEquals(null, options.soundButtons[0].getParent());
        tap(options.soundButtons[1]);
        assertEquals(1, LoadingScreen.instance.saveData.getInteger("volumeSound", -1));
        assertSame(options, options.soundButtons[0].getParent());
        // Muted again before the restart, so the fresh game must read the saved 0.
        tap(options.soundButtons[0]);
        restart();
        assertEquals(0, MenuGroup.instance.soundVolume, 0);
    }

    @Test
    public void chipSetsTheBetUnitAndSlidesOut() throws Exception {
        start();
        play();
        DiceTable table = screen().diceTable;
        // Chip 3 sets a 100,000 unit. After 300 ms the chips have slid left, with chip 3 at -550
        // and chip 0 at -630.
        tap(table.chipButtons[3]);
        assertEquals(100_000, board().getBetUnit());
        sleep(300);
        assertEquals(-550, table.chipButtons[3].getX(), 0);
        assertEquals(-630, table.chipButtons[0].getX(), 0);
    }

    @Test
    public void cellTapRollsFirstThenBetsAndHoldingRepeats() throws Exception {
        start();
        play();
        GameScreen screen = screen();
        // The first cell tap, before any roll, starts a roll instead of betting.
        tap(screen.cells[2]);
        assertTrue(screen.diceTable.animating);
        assertEquals(0, board().getBetCount());
        sleep(600);
        assertSame(DiceTable.State.XOC, screen.diceTable.state);
        // Once the table is in XOC, a tap bets one unit: 10,000 leaves 490,000 and puts one chip
        // on the cell.
        tap(screen.cells[2]);
        assertEquals(10_000, board().getBets()[2]);
        assertEquals(490_000, board().getWallet().getMoney(), 0);
        assertEquals(1, screen.diceTable.chipsOnCell[2].size);
        // Holding a cell for 1.5 s repeats the bet, so it must reach at least two units.
        touch(screen.cells[4], MotionEvent.ACTION_DOWN);
        sleep(1500);
        touch(screen.cells[4], MotionEvent.ACTION_UP);
        assertTrue(board().getBets()[4] >= 20_000);
    }

    @Test
    public void betsStopAtTenAndAtTheBalance() throws Exception {
        // The balance is saved as the string "300000" in the "Save" preferences before start, so
        // the game starts with 300,000.
        RuntimeEnvironment.getApplication().getSharedPreferences("Save", Context.MODE_PRIVATE).edit().putString("Money", "300000").commit();
        start();
        play();
        roll();
        GameScreen screen = screen();
        onGame(() -> {
            // Eleven bets of 10,000 on the game thread: only ten are taken, leaving 300,000 −
            // 100,000 = 200,000, and the stop icon shows.
            for (int i = 0; i < 11; i++) screen.placeBet(1);
            return null;
        });
        assertEquals(10, board().getBetCount());
        assertEquals(200_000, board().getWallet().getMoney(), 0);
        assertTrue(shows(screen.stopIcon));
        assertFalse(shows(screen.noMoneyIcon));
        // After chip 5 is chosen, a bet on face 3 is refused, the balance stays 200,000, and the
        // no-money icon shows.
        tap(screen.diceTable.chipButtons[5]);
        onGame(() -> {
            screen.placeBet(3);
            return null;
        });
        assertEquals(0, board().getBets()[3]);
        assertEquals(200_000, board().getWallet().getMoney(), 0);
        assertTrue(shows(screen.noMoneyIcon));
    }

    @Test
    public void bowlTapRollsAndShowsTheDice() throws Exception {
        start();
        play();
        DiceTable table = screen().diceTable;
        tap(table.bowl);
        assertTrue(table.animating);
        sleep(600);
        assertSame(DiceTable.State.XOC, table.state);
        Dice[] dice = board().getDice();
        // Each die's image is the diceFaces drawable indexed by that die's face.
        for (int i = 0; i < 3; i++)
            assertSame(table.diceFaces[dice[i].getFace()], table.diceImages[i].getDrawable());
    }

    @Test
    public void shakeRollsInMo() throws Exception {
        start();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer x of -19, delivered to the activity's sensor listener, starts a roll
        // without Play being tapped.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{-19, 0, 0}).build());
        sleep(100);
        assertTrue(screen().diceTable.animating);
        sleep(600);
        assertSame(DiceTable.State.XOC, screen().diceTable.state);
    }

    @Test
    public void revealPaysSavesAndReportsTheRound() throws Exception {
        // A fullscreenTime of 0 means the interstitial is due as soon as the round ends.
        FirebaseRemoteConfig.getInstance().setDefaults(Map.of("fullscreenTime", "0"));
        start();
        // Signs in as "revealer", so the high score is recorded under that account.
        activity.onActivityResult(9001, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, new GoogleSignInAccount("revealer")));
        play();
        roll();
        DiceTable table = screen().diceTable;
        tap(screen().cells[0]);
        tap(screen().cells[3]);
        tap(screen().cells[3]);
        // 500,000 less the three 10,000 bets gives 470,000. Each face with matches adds its stake
        // × (matches + 1): 20,000 on face 3 with two matching dice adds 60,000.
        double expected = 470_000;
        int[] bets = board().getBets();
        for (int face = 0; face < 6; face++) {
            int matches = 0;
            for (Dice die : board().getDice()) if (die.getFace() == face) matches++;
            if (matches > 0) expected += bets[face] * (matches + 1);
        }
        // Lifting the cover reveals the dice, and 600 ms later the table is in MO with the round
        // settled.
        tap(table.bowlCover);
        sleep(600);
        assertSame(DiceTable.State.MO, table.state);
        assertEquals(expected, board().getWallet().getMoney(), 0);
        // The money is saved as "" + a double, for example "530000.0".
        assertEquals("" + expected, LoadingScreen.instance.saveData.getString("Money", ""));
        assertEquals(0, board().getBets()[0] + board().getBets()[3]);
        assertEquals((int) expected, (int) Games.best.get("revealer/HighScore"));
        // The interstitial's show waits on the main looper until this runs.
        idleMainLooper();
        assertEquals(1, interstitial().shows);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        // The round's event is logged before the fullscreen one.
        assertEquals("level_completed_1", analytics.events.get(0).first);
        assertEquals("fullscreenshow", analytics.events.get(1).first);
        // One second later every cell's chips have been cleared.
        sleep(1000);
        for (int i = 0; i < 6; i++) assertEquals(0, table.chipsOnCell[i].size);
    }

    @Test
    public void moneyLabelWalksTowardTheBalance() throws Exception {
        start();
        GameScreen screen = screen();
        String[] shown = onGame(() -> {
            // With a balance of 500,000, the label starts 120,000 behind. Steps are +50,000 while
            // the gap is 120,000 and 70,000, then +10,000 for gaps of 20,000 and 10,000.
            screen.displayedMoney = 380_000;
            String[] steps = new String[4];
            for (int i = 0; i < steps.length; i++) {
                screen.updateMoneyLabel();
                steps[i] = screen.scoreLabel.getText().toString();
            }
            return steps;
        });
        assertEquals("$ 430,000", shown[0]);
        assertEquals("$ 480,000", shown[1]);
        assertEquals("$ 490,000", shown[2]);
        assertEquals("$ 500,000", shown[3]);
    }

    @Test
    public void restartStartsFromTheSettledBalance() throws Exception {
        start();
        double settled = onGame(() -> {
            // A 10,000 bet on face 0 with all three dice on face 0 pays 10,000 × 4, settling at
            // 530,000.
            board().placeBet(0);
            for (Dice die : board().getDice()) die.setFace(0);
            board().settleRound();
            return board().getWallet().getMoney();
        });
        // The restart builds a new atlas, so the game really loads again and does not reuse the
        // old objects.
        Object atlas = LoadingGame.atlas;
        restart();
        assertNotSame(atlas, LoadingGame.atlas);
        assertNotEquals(500_000, settled, 0);
        // The new game starts from the balance saved by the settlement, not from 500,000.
        assertEquals(settled, board().getWallet().getMoney(), 0);
    }
}
