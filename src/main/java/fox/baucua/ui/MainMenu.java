/*
 * Builds the start screen as a group at the origin that holds a centred background, a logo and a
 * play button, and turns a tap on the button into a game start. startGame checks the shared tap
 * block on StateGroup.instance, switches the state to PLAYING, slides this group away, plays a
 * click at the menu volume, then sets the block and schedules a timer task to clear it.
 */
package fox.baucua.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import fox.baucua.game.LoadingGame;
import fox.baucua.game.MenuGroup;
import fox.baucua.game.SoundManager;
import fox.baucua.game.StateGroup;

public class MainMenu extends Group {
    public MainMenu() {
        setPosition(0f, 0f);

        Image bg = LoadingGame.createSpriteActor("Btn/bg.png");
        // Offsetting by half the image size centres the background on the origin; a 1080-wide
        // image would start at x = -540.
        bg.setPosition(-bg.getWidth() / 2f, -bg.getHeight() / 2f);
        addActor(bg);

        Image logo = LoadingGame.createSpriteActor("Btn/logo_baucua.png");
        // Align.center makes (0, 400) the logo's centre, not its lower-left corner.
        logo.setPosition(0f, 400f, Align.center);
        addActor(logo);

        // An x of -269 is half the 538 width, so the button is centred horizontally.
        Button startButton = WidgetFactory.createButton("Btn/btnPlay.png", -269, -500, 538, 194);
        addActor(startButton);
        startButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                startGame();
            }
        });
    }

    public void startGame() {
        // While the block is set the tap is dropped, so a second tap within the window changes
        // nothing.
        if (!StateGroup.instance.tapsBlocked) {
            StateGroup.instance.state = StateGroup.State.PLAYING;

            WidgetFactory.slideOut(this);

            SoundManager.instance.playSound("bin/click.wav", MenuGroup.instance.soundVolume);

            // ignore further taps for half a second
            StateGroup.instance.tapsBlocked = true;
            Timer.schedule(new Timer.Task(){
                @Override
                public void run() {
                    StateGroup.instance.tapsBlocked = false;
                }
            }, 0.5f);
        }
    }
}
