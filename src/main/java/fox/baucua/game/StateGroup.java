package fox.baucua.game;

import com.badlogic.gdx.g;
import fox.baucua.ui.MainMenu;
import fox.baucua.ui.OptionsMenu;

// a collection of menu items

public class StateGroup extends com.badlogic.gdx.e.a.e {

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
        b(diceBoard);

        resultPanel = new MainMenu();
        b(resultPanel);


    }

    @Override
    public void a(float delta) {
        super.a(delta);
        // The back key is checked only while backEnabled is false.
        if (backEnabled == false) {
            // 4 is the back key code
            if (g.d.b(4)) {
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
