/*
 * Builds an options overlay with a back button at the top left and a sound toggle at the top
 * right, where the two toggle buttons swap in and out of the group so only one shows at a time.
 * The toggle handlers store a volume of 0 or 1 in MenuGroup.instance, save it under "volumeSound"
 * and play a click at the new volume. The back handler uses the same shared tap block as the main
 * menu: it sets the state to START, puts the main menu back at the origin and blocks taps for half
 * a second.
 */
package fox.baucua.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import fox.baucua.game.LoadingScreen;
import fox.baucua.game.MenuGroup;
import fox.baucua.game.SoundManager;
import fox.baucua.game.StateGroup;

public class OptionsMenu extends Group {
    /**
     * Index 0 is the sound-on button and index 1 the sound-off button; they share one position, so
     * whichever is in the group fills the same spot.
     */
    Button soundButtons[] = new Button[2];
    Button backButton;

    public OptionsMenu() {
        // horizontal scale relative to a 9:16 portrait layout
        float ratio = (9f / 16f) / ((float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight());

        backButton = WidgetFactory.createButton("Btn/btnBack.png", -540f, 822f, 138f, 138f);
        soundButtons[0] = WidgetFactory.createButton("Btn/btnSoundOn.png", 283f, 822f, 138f, 138f);
        soundButtons[1] = WidgetFactory.createButton("Btn/btnSoundOff.png", 283f, 822f, 138f, 138f);

        // On a 9:16 screen ratio is 1 and the back button's top-left corner lands at (-540, 960);
        // on a 3:4 screen ratio is 0.75 and it moves in to x = -405.
        backButton.setPosition(-540 * ratio, 960, Align.topLeft);
        soundButtons[0].setPosition(540 * ratio, 960, Align.topRight);
        soundButtons[1].setPosition(540 * ratio, 960, Align.topRight);


        addActor(backButton);
        // Only the sound-on button is added here; the off button enters the group through the
        // handler below.
        addActor(soundButtons[0]);
        soundButtons[0].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                soundButtons[0].remove();
                OptionsMenu.this.addActor(soundButtons[1]);

                // Tapping the on button mutes with volume 0, and the other handler restores 1.
                setSoundVolume(0);
            }
        });

        soundButtons[1].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                soundButtons[1].remove();
                OptionsMenu.this.addActor(soundButtons[0]);

                setSoundVolume(1);
            }
        });

        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onBackPressed();
            }
        });

    }

    public void setSoundVolume(int state) {
        MenuGroup.instance.soundVolume = state;

        // The cast stores the volume as an integer, which is 0 or 1 when called from the handlers
        // above.
        LoadingScreen.instance.saveData.putInteger("volumeSound", (int)MenuGroup.instance.soundVolume);
        LoadingScreen.instance.saveData.flush();

        SoundManager.instance.playSound("bin/click.wav", MenuGroup.instance.soundVolume);
    }

    public void onBackPressed() {
        if (!StateGroup.instance.tapsBlocked) {
            StateGroup.instance.state = StateGroup.State.START;
            WidgetFactory.resetPosition(StateGroup.instance.mainMenu);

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
