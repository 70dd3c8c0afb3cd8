/*
 * Builds the betting screen: a board background, a money frame with a label, six cell sprites each
 * covered by an invisible 347 × 347 button, and a DiceTable. Pressing a cell calls placeBet, which
 * either starts the round's roll, places one bet through GameBoard and spawns a chip, or shows a
 * stop or no-money icon. Each frame, act eases the label toward the wallet balance and, while a
 * cell stays pressed, repeats placeBet after a delay. Cell index i is bet index i and die face i.
 */
package fox.baucua.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import fox.baucua.game.LoadingGame;
import fox.baucua.game.LoadingScreen;
import fox.baucua.game.MenuGroup;
import fox.baucua.game.SoundManager;

import java.text.DecimalFormat;
import java.util.Random;

public class GameScreen extends Group {
    Button[] cells;
    Image naiButton;
    Image bauButton;
    Image gaButton;
    Image caButton;
    Image cuaButton;
    Image tomButton;
    /**
     * Hold state: set by a cell's touchDown, reset by its touchUp, and read by act to repeat bets.
     */
    boolean pressed = false;
    int holdTicks = 0;
    int selectedCell = -1;

    DecimalFormat moneyFormat = new DecimalFormat("$ ###,###");
    TextureRegionDrawable stopIcon = LoadingGame.createSprite("Btn/stop.png");
    TextureRegionDrawable noMoneyIcon = LoadingGame.createSprite("Btn/nomoney.png");
    Label scoreLabel;
    DiceTable diceTable;
    /**
     * The amount the label shows, moved toward the wallet in steps each frame.
     */
    double displayedMoney;

    public GameScreen() {
        Image board = LoadingGame.createSpriteActor("Board/board.png");
        board.setPosition(-board.getWidth() / 2, -board.getHeight() / 2);
        addActor(board);

        Image score = LoadingGame.createSpriteActor("Btn/khung.png");
        score.setPosition(0, 0, Align.center);
        addActor(score);

        scoreLabel = WidgetFactory.createColoredNumberLabel("Score: ", 1.5f, 0, score.getY() + 40, Color.WHITE);
        scoreLabel.setAlignment(Align.center);
        addActor(scoreLabel);

        createButtons();

        diceTable = new DiceTable();
        addActor(diceTable);

        createCells();

        // Reads the same saved "Money" key as Wallet but with a default of 1,000,000 where Wallet
        // uses 500000, so with nothing saved the label counts down to the wallet's value.
        displayedMoney = Double.parseDouble(LoadingScreen.instance.saveData.getString("Money", "1000000"));
    }

    public void createButtons() {
        naiButton = LoadingGame.createSpriteActor("Board/naiBtn.png");
        naiButton.setPosition(-540, -410);
        addActor(naiButton);

        bauButton = LoadingGame.createSpriteActor("Board/bauBtn.png");
        bauButton.setPosition(-173.5f, -410);
        addActor(bauButton);

        gaButton = LoadingGame.createSpriteActor("Board/gaBtn.png");
        gaButton.setPosition(193, -410);
        addActor(gaButton);

        caButton = LoadingGame.createSpriteActor("Board/caBtn.png");
        caButton.setPosition(-540, -780);
        addActor(caButton);

        cuaButton = LoadingGame.createSpriteActor("Board/cuaBtn.png");
        cuaButton.setPosition(-173.5f, -780);
        addActor(cuaButton);

        tomButton = LoadingGame.createSpriteActor("Board/tomBtn.png");
        tomButton.setPosition(193, -780);
        addActor(tomButton);
    }

    public void createCells() {
        cells = new Button[6];
        // Each cell button sits at its sprite's position, and the array order sets the cell index
        // used for bets and dice faces.
        cells[0] = WidgetFactory.createButton("Board/empty.png", naiButton.getX(), naiButton.getY(), 347, 347);
        cells[1] = WidgetFactory.createButton("Board/empty.png", bauButton.getX(), bauButton.getY(), 347, 347);
        cells[2] = WidgetFactory.createButton("Board/empty.png", gaButton.getX(), gaButton.getY(), 347, 347);
        cells[3] = WidgetFactory.createButton("Board/empty.png", caButton.getX(), caButton.getY(), 347, 347);
        cells[4] = WidgetFactory.createButton("Board/empty.png", cuaButton.getX(), cuaButton.getY(), 347, 347);
        cells[5] = WidgetFactory.createButton("Board/empty.png", tomButton.getX(), tomButton.getY(), 347, 347);

        for (int i = 0; i < 6; i++) {
            addActor(cells[i]);
            int index = i;
            cells[i].addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The first bet is placed on press, not on release.
                    pressed = true;
                    placeBet(index);
                    selectedCell = index;
                    // Returning true claims the touch, so this listener gets the touchUp that ends
                    // a hold.
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    holdTicks = 0;
                    pressed = false;
                    selectedCell = -1;
                }
            });
        }
    }

    public void placeBet(int cellIndex) {
        if (!diceTable.animating) {
            // A point within ±30 of the cell center, so chips and icons do not land exactly on
            // each other.
            Vector2 location = new Vector2((new Random().nextFloat() * 60 - 30) + cells[cellIndex].getX(Align.center), (new Random().nextFloat() * 60 - 30) + cells[cellIndex].getY(Align.center));
            // A bet is placed only when the unit fits in the balance, so this path never takes the
            // wallet below zero. Reaching exactly zero is what lets GameBoard.rescueIfBroke act.
            if (MenuGroup.instance.getGameData().getBetUnit() <= MenuGroup.instance.getGameData().getWallet().getMoney()) {
                // betCount counts taps and is reset by settleRound, so a round allows at most ten
                // bets.
                if (MenuGroup.instance.getGameData().getBetCount() < 10) {
                    // the first tap of a round lifts the bowl instead of betting
                    if (MenuGroup.instance.getGameData().getBetCount() == 0 && diceTable.state == DiceTable.State.MO) {
                        // startRoll sets animating, so further taps are ignored for 0.5 s. The
                        // roll then moves the state to XOC, after which this branch no longer
                        // applies and taps place bets.
                        diceTable.startRoll();
                        return;
                    }
                    // GameBoard deducts chipValues[selectedChip], set by selectChip, so the chip
                    // sprite spawned next matches the amount.
                    MenuGroup.instance.getGameData().placeBet(cellIndex);
                    SoundManager.instance.playSound("bin/paper.wav", MenuGroup.instance.soundVolume);
                    diceTable.spawnChip(cellIndex, diceTable.selectedChip, location.x, location.y);
                } else {
                    showFloatingIcon(location, stopIcon);
                }
            } else {
                showFloatingIcon(location, noMoneyIcon);
            }
        }
    }

    void showFloatingIcon(Vector2 location, TextureRegionDrawable sprite) {
        Image icon = new Image(sprite);
        icon.setPosition(location.x, location.y, Align.center);
        addActor(icon);
        // The icon rises 200 px over 1 s, then is removed.
        ActionHelper.animateMove(icon, new Vector2(icon.getX(), icon.getY() + 200), 1);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                icon.remove();
            }
        }, 1);
    }

    void updateMoneyLabel() {
        double current = MenuGroup.instance.getGameData().getWallet().getMoney();
        // Steps 50,000 per frame while the gap exceeds 50,000, otherwise 10,000. Going from
        // 500,000 to 620,000 shows 550,000, 600,000, 610,000, then 620,000.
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
        scoreLabel.setText(moneyFormat.format(displayedMoney));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        updateMoneyLabel();

        // holding a cell keeps placing bets
        if (pressed) {
            // Counts frames, so the repeat rate follows the frame rate.
            holdTicks++;
            // Repeats begin after 50 held frames and fall on every 7th frame: the first at tick
            // 56, then 63 and 70.
            if (selectedCell != -1 && holdTicks > 50 && holdTicks % 7 == 0) {
                placeBet(selectedCell);
            }
        }
    }
}
