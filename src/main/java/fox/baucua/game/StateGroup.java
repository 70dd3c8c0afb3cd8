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
    public boolean backEnabled = false;

    // UI
    // ======
    public OptionsMenu diceBoard;

    public MainMenu resultPanel;


    // Constructor
    // =========
    public StateGroup() {
        instance = this;
        state = State.START;

        diceBoard = new OptionsMenu();
        addActor(diceBoard);

        resultPanel = new MainMenu();
        addActor(resultPanel);


    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The back key is checked only while backEnabled is false.
        if (backEnabled == false) {
            if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                // Only the PLAYING state reacts to back; in START the key press is ignored.
                switch (state) {
                    case PLAYING:
                        diceBoard.onBackPressed();
                        break;
                }
            }
        }
    }

}
