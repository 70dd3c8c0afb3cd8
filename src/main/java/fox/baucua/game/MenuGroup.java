/*
 * Root group of the game scene. It reads sound, music and vibration settings from
 * LoadingScreen.instance.saveData, so it must be built after that field is set. It then creates
 * the game board, the game screen and the StateGroup, which is added last so it draws above the
 * game screen, and loads the sounds.
 */
package fox.baucua.game;

import com.badlogic.gdx.scenes.scene2d.Group;
import fox.baucua.logic.GameBoard;
import fox.baucua.ui.GameScreen;

public class MenuGroup extends Group {
    public float soundVolume = 1;
    public float musicVolume = 1;
    public int vibrateTime = 500;
    public static MenuGroup instance;
    GameBoard gameData;
    StateGroup stateGroup;
    SoundManager soundManager;
    public GameBoard getGameData() {
        return gameData;
    }

    GameScreen gameScreen;

    public MenuGroup() {
        instance = this;

        // restore game settings
        soundVolume = LoadingScreen.instance.saveData.getInteger("volumeSound", 1);
        musicVolume = LoadingScreen.instance.saveData.getInteger("volumeMusic", 1);
        vibrateTime = LoadingScreen.instance.saveData.getInteger("vibrateTime", 500);
        gameData = new GameBoard();

        gameScreen = new GameScreen();
        addActor(gameScreen);

        stateGroup = new StateGroup();
        addActor(stateGroup);

        soundManager = new SoundManager();
    }


}
