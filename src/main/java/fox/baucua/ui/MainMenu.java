package fox.baucua.ui;

import com.badlogic.gdx.utils.Timer;
import fox.baucua.game.LoadingGame;
import fox.baucua.game.MenuGroup;
import fox.baucua.game.SoundManager;
import fox.baucua.game.StateGroup;

public class MainMenu extends com.badlogic.gdx.e.a.e {
    public MainMenu() {
        a(0f, 0f);

        com.badlogic.gdx.e.a.b.d bg = LoadingGame.createSpriteActor("Btn/bg.png");
        bg.a(-bg.k() / 2f, -bg.l() / 2f);
        b(bg);

        com.badlogic.gdx.e.a.b.d logo = LoadingGame.createSpriteActor("Btn/logo_baucua.png");
        logo.a(0f, 400f, 1);
        b(logo);

        // x = -269 is half of the 538 width, which centres the button on x = 0.
        com.badlogic.gdx.e.a.b.a_2 startButton = WidgetFactory.createButton("Btn/btnPlay.png", -269, -500, 538, 194);
        b(startButton);
        startButton.a(new com.badlogic.gdx.e.a.c.c() {
            @Override
            public void b(com.badlogic.gdx.e.a.f event, float x, float y) {
                startGame();
            }
        });
    }

    public void startGame() {
        // Shares the tap-blocking flag with OptionsMenu.onBackPressed, so a recent back tap also
        // ignores this one.
        if (!StateGroup.instance.backEnabled) {
            StateGroup.instance.state = StateGroup.State.PLAYING;

            WidgetFactory.slideOut(this);

            SoundManager.instance.playSound("bin/click.wav", MenuGroup.instance.soundVolume);

            // ignore further taps for half a second
            StateGroup.instance.backEnabled = true;
            Timer.schedule(new Timer.Task(){
                @Override
                public void run() {
                    StateGroup.instance.backEnabled = false;
                }
            }, 0.5f);
        }
    }
}
