package fox.baucua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;

import fox.baucua.RunningGame;
import fox.baucua.game.LoadingScreen;
import fox.baucua.game.MenuGroup;
import fox.baucua.game.StateGroup;

import org.junit.Test;

public class BoardTest extends RunningGame {
    @Test
    public void startBuildsTheBoardUnderTheMainMenuAndDropsTheSplash() throws Exception {
        start();
        Group root = onGame(() -> LoadingScreen.instance.stage.getRoot());
        assertEquals(4, root.getChildren().size); // the splash's bg, logo and loading text, then the menus
        assertSame(MenuGroup.instance, root.getChildren().peek());
        assertTrue(MenuGroup.instance.getChildren().first() instanceof GameScreen);
        assertSame(StateGroup.instance, MenuGroup.instance.getChildren().peek());
        assertTrue(StateGroup.instance.getChildren().first() instanceof OptionsMenu);
        assertSame(StateGroup.instance.resultPanel, StateGroup.instance.getChildren().peek());
        assertEquals(500000, MenuGroup.instance.getGameData().getWallet().getMoney(), 0);
        assertEquals(1, MenuGroup.instance.soundVolume, 0);
        assertEquals(10_000, MenuGroup.instance.getGameData().getBetUnit());
        sleep(5200);
        assertEquals(1, (int) onGame(() -> root.getChildren().size));
    }
}
