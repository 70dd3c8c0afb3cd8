/*
 * Holds the game state, starting at START, and the options and main menus, with the main menu
 * added last so it draws on top. Each act polls the Android back key, which LoadingScreen catches.
 * In PLAYING the key goes to the options menu; START ignores it.
 */
package fox.baucua.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Group;
import fox.baucua.ui.MainMenu;
import fox.baucua.ui.OptionsMenu;

// a collection of menu items

public class StateGroup extends Group {

    public enum State {
        PLAYING, START
    }

    public static StateGroup instance;
    public State state;
    public boolean tapsBlocked = false;

    // UI
    // ======
    public OptionsMenu optionsMenu;

    public MainMenu mainMenu;


    // Constructor
    // =========
    public StateGroup() {
        instance = this;
        state = State.START;

        optionsMenu = new OptionsMenu();
        addActor(optionsMenu);

        mainMenu = new MainMenu();
        addActor(mainMenu);


    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The back key is checked only while tapsBlocked is false.
        if (!tapsBlocked) {
            // isKeyPressed stays true while the key is held, so this fires on each frame until
            // release.
            if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                switch (state) {
                    case PLAYING:
                        optionsMenu.onBackPressed();
                        break;
                }
            }
        }
    }

}
