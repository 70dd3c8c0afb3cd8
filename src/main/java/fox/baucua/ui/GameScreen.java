package fox.baucua.ui;

import com.badlogic.gdx.e.a.c.j;
import com.badlogic.gdx.math.l;
import com.badlogic.gdx.utils.Timer;
import fox.baucua.game.LoadingGame;
import fox.baucua.game.LoadingScreen;
import fox.baucua.game.MenuGroup;
import fox.baucua.game.SoundManager;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * Betting screen. Cells 0..5 sit over the face buttons, in the same order as DiceTable's dice
 * sprites, so a cell index is a face number.
 */
public class GameScreen extends com.badlogic.gdx.e.a.e {
    com.badlogic.gdx.e.a.b.a_2[] cells;
    com.badlogic.gdx.e.a.b.d naiButton;
    com.badlogic.gdx.e.a.b.d bauButton;
    com.badlogic.gdx.e.a.b.d gaButton;
    com.badlogic.gdx.e.a.b.d caButton;
    com.badlogic.gdx.e.a.b.d cuaButton;
    com.badlogic.gdx.e.a.b.d tomButton;
    boolean pressed = false;
    int holdTicks = 0;
    int selectedCell = -1;

    /**
     * 1234567 shows as "$ 1,234,567". The fraction is dropped.
     */
    DecimalFormat moneyFormat = new DecimalFormat("$ ###,###");
    j stopIcon = LoadingGame.createSprite("Btn/stop.png");
    j noMoneyIcon = LoadingGame.createSprite("Btn/nomoney.png");
    com.badlogic.gdx.e.a.b.e scoreLabel;
    DiceTable diceTable;
    double displayedMoney;

    public GameScreen() {
        com.badlogic.gdx.e.a.b.d board = LoadingGame.createSpriteActor("Board/board.png");
        board.a(-board.k() / 2, -board.l() / 2);
        b(board);

        com.badlogic.gdx.e.a.b.d score = LoadingGame.createSpriteActor("Btn/khung.png");
        score.a(0, 0, 1);
        b(score);

        scoreLabel = WidgetFactory.createColoredNumberLabel("Score: ", 1.5f, 0, score.j() + 40, com.badlogic.gdx.graphics.b_2.c);
        scoreLabel.c(1);
        b(scoreLabel);

        createButtons();

        diceTable = new DiceTable();
        b(diceTable);

        createCells();

        // Only seeds the animated label. updateMoneyLabel walks it toward the wallet balance each
        // frame.
        displayedMoney = Double.parseDouble(LoadingScreen.instance.saveData.b("Money", "1000000"));
    }

    public void createButtons() {
        naiButton = LoadingGame.createSpriteActor("Board/naiBtn.png");
        naiButton.a(-540, -410);
        b(naiButton);

        bauButton = LoadingGame.createSpriteActor("Board/bauBtn.png");
        bauButton.a(-173.5f, -410);
        b(bauButton);

        gaButton = LoadingGame.createSpriteActor("Board/gaBtn.png");
        gaButton.a(193, -410);
        b(gaButton);

        caButton = LoadingGame.createSpriteActor("Board/caBtn.png");
        caButton.a(-540, -780);
        b(caButton);

        cuaButton = LoadingGame.createSpriteActor("Board/cuaBtn.png");
        cuaButton.a(-173.5f, -780);
        b(cuaButton);

        tomButton = LoadingGame.createSpriteActor("Board/tomBtn.png");
        tomButton.a(193, -780);
        b(tomButton);
    }

    public void createCells() {
        cells = new com.badlogic.gdx.e.a.b.a_2[6];
        cells[0] = WidgetFactory.createButton("Board/empty.png", naiButton.i(), naiButton.j(), 347, 347);
        cells[1] = WidgetFactory.createButton("Board/empty.png", bauButton.i(), bauButton.j(), 347, 347);
        cells[2] = WidgetFactory.createButton("Board/empty.png", gaButton.i(), gaButton.j(), 347, 347);
        cells[3] = WidgetFactory.createButton("Board/empty.png", caButton.i(), caButton.j(), 347, 347);
        cells[4] = WidgetFactory.createButton("Board/empty.png", cuaButton.i(), cuaButton.j(), 347, 347);
        cells[5] = WidgetFactory.createButton("Board/empty.png", tomButton.i(), tomButton.j(), 347, 347);

        for (int i = 0; i < 6; i++) {
            b(cells[i]);
            int index = i;
            cells[i].a(new com.badlogic.gdx.e.a.c.c() {
                @Override
                public boolean a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
                    // Records the held cell so the frame loop can repeat bets. Release clears it
                    // and resets the hold count.
                    pressed = true;
                    placeBet(index);
                    selectedCell = index;
                    return true;
                }

                @Override
                public void b(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
                    holdTicks = 0;
                    pressed = false;
                    selectedCell = -1;
                }
            });
        }
    }

    public void placeBet(int cellIndex) {
        if (!diceTable.animating) {
            // The chip lands within ±30 of the cell point on each axis, so repeated bets don't
            // stack exactly.
            l location = new l((new Random().nextFloat() * 60 - 30) + cells[cellIndex].a(1), (new Random().nextFloat() * 60 - 30) + cells[cellIndex].b(1));
            // Checks run in order: the bet unit must be covered by the wallet, then fewer than 10
            // bets this round. A failure shows a floating icon instead.
            if (MenuGroup.instance.getGameData().getBetUnit() <= MenuGroup.instance.getGameData().getWallet().getMoney()) {
                if (MenuGroup.instance.getGameData().getBetCount() < 10) {
                    // the first tap of a round lifts the bowl instead of betting
                    if (MenuGroup.instance.getGameData().getBetCount() == 0 && diceTable.state == DiceTable.State.MO) {
                        diceTable.startRoll();
                        return;
                    }
                    MenuGroup.instance.getGameData().placeBet(cellIndex);
                    SoundManager.instance.playSound("bin/paper.wav", MenuGroup.instance.soundVolume);
                    diceTable.spawnChip(cellIndex, diceTable.selectedChip, location.d, location.e);
                } else {
                    showFloatingIcon(location, stopIcon);
                }
            } else {
                showFloatingIcon(location, noMoneyIcon);
            }
        }
    }

    void showFloatingIcon(l location, j sprite) {
        com.badlogic.gdx.e.a.b.d icon = new com.badlogic.gdx.e.a.b.d(sprite);
        icon.a(location.d, location.e, 1);
        b(icon);
        ActionHelper.animateMove(icon, new l(icon.i(), icon.j() + 200), 1);
        // Scheduled at 1 second, the same length as the icon's 200-unit rise.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                icon.a();
            }
        }, 1);
    }

    /**
     * Steps 50,000 per frame while more than 50,000 away, otherwise 10,000. Example: shown 500,000
     * and balance 520,000 go to 510,000, then 520,000.
     */
    void updateMoneyLabel() {
        double current = MenuGroup.instance.getGameData().getWallet().getMoney();
        if (displayedMoney < current) {
            if (displayedMoney < current - 50_000) {
                displayedMoney += 50_000;
            } else {
                displayedMoney += 10_000;
            }
        } else if (displayedMoney > current) {
            if (displayedMoney > current + 50_000) {
                displayedMoney -= 50_000;
            } else {
                displayedMoney -= 10_000;
            }
        }
        scoreLabel.a("" + moneyFormat.format(displayedMoney));
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        updateMoneyLabel();

        // holding a cell keeps placing bets
        if (pressed) {
            holdTicks++;
            // Repeats start only after 50 frames of holding, then come every 7th frame: ticks 56,
            // 63, 70 and so on.
            if (selectedCell != -1 && holdTicks > 50 && holdTicks % 7 == 0) {
                placeBet(selectedCell);
            }
        }
    }
}
