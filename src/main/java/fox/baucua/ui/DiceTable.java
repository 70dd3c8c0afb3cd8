/*
 * Draws and animates the dice area: a disk with three dice, a bowl, six chip buttons that set the
 * GameBoard bet unit, and the chips stacked on six cells. A round alternates between State MO and
 * State XOC. In MO, a tap on the bowl or disk, or a hard shake of the device, runs startRoll,
 * which shakes disk and bowl, rolls the GameBoard dice and shows them. In XOC, a tap runs
 * revealBowl, which may rescue a broke player, then settles the round and animates chips away or
 * pays them out. The animating flag, cleared by Timer tasks, blocks input meanwhile.
 */
package fox.baucua.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import fox.baucua.game.LoadingGame;
import fox.baucua.game.MenuGroup;
import fox.baucua.game.PlatformBridge;
import fox.baucua.game.SoundManager;
import fox.baucua.logic.Dice;

import java.util.Random;

public class DiceTable extends Group {
    /**
     * One image per GameBoard die, with the same index; showDiceResults swaps their drawables.
     */
    Image[] diceImages;
    /**
     * Indexed by die face 0–5. Index i uses the sprite whose cell button in GameScreen also has
     * index i, since a face index is also a bet cell index.
     */
    TextureRegionDrawable[] diceFaces;

    Image disk;
    TextureRegionDrawable[] chipImages;
    /**
     * Chip images lying on each cell, indexed like the bets. collectChips appends payout copies,
     * and settleChips empties each list once its chips leave.
     */
    Array<Image>[] chipsOnCell;
    /**
     * True while a roll or reveal runs. It is checked by the bowl listeners, act and
     * GameScreen.placeBet, and reset only by Timer tasks.
     */
    boolean animating = false;

    /**
     * Number of reveals so far, passed to PlatformBridge.levelCompleted.
     */
    int rollCount = 0;

    /**
     * Kept so revealBowl can remove the shakes if the player reveals before the four repetitions
     * end.
     */
    RepeatAction diskShake;
    RepeatAction bowlShake;
    /**
     * Replaced in the constructor by the width of the die image.
     */
    float dieWidth = 250;

    Image bowl;
    float diskY = 340;
    float diskX = 70;
    /**
     * Vertical distance of the bowl center above the disk center, used at construction and by the
     * bowl shake.
     */
    int bowlOffsetY = 200;
    Button[] chipButtons;
    Button bowlCover;
    float shakeOffset = 10;

    /**
     * Left edge of the chip button column. The top button sits at chipStackTopY and each lower one
     * 124 below it, so the sixth is at 710 − 620 = 90.
     */
    float chipStackX = -630;
    float chipStackTopY = 710;

    /**
     * Index into chipValues, chipImages and chipButtons. The constructor's selectChip(0) first
     * slides button 2 back to the column, then makes 0 current.
     */
    int selectedChip = 2;
    /**
     * Bet unit for each chip index, in the same order as the chip sprites, so a chip drawn on a
     * cell shows the amount GameBoard deducted.
     */
    int[] chipValues = new int[]{10_000, 20_000, 50_000, 100_000, 200_000, 500_000};

    /**
     * MO means ready to roll; XOC means the dice are rolled and waiting for revealBowl. Bowl taps
     * and act choose their action from this.
     */
    public static enum State {
        XOC,
        MO
    }

    State state = State.MO;

    public DiceTable() {
        disk = LoadingGame.createSpriteActor("Board/disk.png");
        disk.setPosition(diskX, diskY, Align.center);
        addActor(disk);

        diceFaces = new TextureRegionDrawable[6];
        diceFaces[0] = LoadingGame.createSprite("Board/naiCube.png");
        diceFaces[1] = LoadingGame.createSprite("Board/bauCube.png");
        diceFaces[2] = LoadingGame.createSprite("Board/gaCube.png");
        diceFaces[3] = LoadingGame.createSprite("Board/caCube.png");
        diceFaces[4] = LoadingGame.createSprite("Board/cuaCube.png");
        diceFaces[5] = LoadingGame.createSprite("Board/tomCube.png");

        diceImages = new Image[3];
        for (int i = 0; i < 3; i++) {
            diceImages[i] = new Image(diceFaces[0]);
        }
        // All three images start with the same face, so the first one's width serves for placing
        // all of them around the disk center.
        dieWidth = diceImages[0].getWidth();
        diceImages[0].setPosition(diskX - dieWidth / 2, diskY + 20);
        diceImages[1].setPosition(diskX + 10, diskY - 145);
        diceImages[2].setPosition(diskX - dieWidth + 20, diskY - 120);
        for (int i = 0; i < 3; i++) {
            // Centering the origin makes the 0.8 scale, and the random tilt from showDiceResults,
            // pivot on each die's middle.
            diceImages[i].setOrigin(Align.center);
            addActor(diceImages[i]);
            diceImages[i].setScale(0.8f);
        }

        bowl = LoadingGame.createSpriteActor("Board/bowl.png");
        // The bowl starts centered one bowl width right of the disk and bowlOffsetY above it;
        // revealBowl moves it back to this x.
        bowl.setPosition(diskX + bowl.getWidth(), diskY + bowlOffsetY, Align.center);
        addActor(bowl);
        bowl.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Taps are ignored while animating. Returning false leaves the touch unclaimed, so
                // this listener gets no touchUp for it.
                if (animating)
                    return false;
                if (state == State.MO)
                    startRoll();
                else
                    revealBowl();
                return false;
            }
        });

        // An invisible button with the empty sprite covers the disk, so tapping the disk acts like
        // tapping the bowl.
        bowlCover = WidgetFactory.createButton("Board/empty.png", disk.getX(), disk.getY(), disk.getWidth(), disk.getHeight());
        addActor(bowlCover);
        bowlCover.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (animating)
                    return false;
                if (state == State.MO)
                    startRoll();
                else
                    revealBowl();
                return false;
            }
        });

        // Builds the chip buttons and calls selectChip(0), which reaches MenuGroup's GameBoard and
        // sets its bet unit to 10,000.
        createChipButtons();

        chipImages = new TextureRegionDrawable[6];
        chipImages[0] = LoadingGame.createSprite("Moneys/10k.png");
        chipImages[1] = LoadingGame.createSprite("Moneys/20k.png");
        chipImages[2] = LoadingGame.createSprite("Moneys/50k.png");
        chipImages[3] = LoadingGame.createSprite("Moneys/100k.png");
        chipImages[4] = LoadingGame.createSprite("Moneys/200k.png");
        chipImages[5] = LoadingGame.createSprite("Moneys/500k.png");

        chipsOnCell = new Array[6];
        for (int i = 0; i < chipsOnCell.length; i++) {
            chipsOnCell[i] = new Array<>();
        }
    }

    public void showDiceResults(Dice[] dice) {
        for (int i = 0; i < 3; i++) {
            // Face values index diceFaces directly, so each must be 0–5, and the dice array needs
            // at least three entries.
            diceImages[i].setDrawable(diceFaces[dice[i].getFace()]);
            // nextInt() % 10 ranges from −9 to 9, a slight tilt either way in degrees.
            diceImages[i].setRotation(new Random().nextInt() % 10);
        }
    }

    void createChipButtons() {
        chipButtons = new Button[6];
        // Each button is 251 × 124, and y steps down by 124 per chip index.
        chipButtons[0] = WidgetFactory.createButton("Moneys/10k.png", chipStackX, chipStackTopY - 0, 251, 124);
        chipButtons[1] = WidgetFactory.createButton("Moneys/20k.png", chipStackX, chipStackTopY - 124, 251, 124);
        chipButtons[2] = WidgetFactory.createButton("Moneys/50k.png", chipStackX, chipStackTopY - 124 * 2, 251, 124);
        chipButtons[3] = WidgetFactory.createButton("Moneys/100k.png", chipStackX, chipStackTopY - 124 * 3, 251, 124);
        chipButtons[4] = WidgetFactory.createButton("Moneys/200k.png", chipStackX, chipStackTopY - 124 * 4, 251, 124);
        chipButtons[5] = WidgetFactory.createButton("Moneys/500k.png", chipStackX, chipStackTopY - 124 * 5, 251, 124);

        for (int i = 0; i < 6; i++) {
            addActor(chipButtons[i]);
            // A per-iteration copy, so each listener keeps its own index.
            int index = i;
            chipButtons[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    selectChip(index);
                }
            });
        }

        selectChip(0);
    }

    /**
     * Slides the previous chip back to the column x and the new one 80 px right, then makes its
     * value the GameBoard bet unit; for example, index 3 sets 100,000.
     */
    public void selectChip(int index) {
        // the selected chip slides out of the stack
        ActionHelper.animateMove(chipButtons[selectedChip], new Vector2(chipStackX, chipButtons[selectedChip].getY()), 0.2f);
        ActionHelper.animateMove(chipButtons[index], new Vector2(chipStackX + 80, chipButtons[index].getY()), 0.2f);
        MenuGroup.instance.getGameData().setBetUnit(chipValues[index]);
        selectedChip = index;
    }

    public void startRoll() {
        // Starts a 0.5 s bowl move; the roll itself waits for the timer below.
        ActionHelper.animateMove(bowl, new Vector2(-bowl.getWidth() / 2, bowl.getY()), 0.5f);
        // After the 0.5 s move, this shakes, rolls the GameBoard dice, redraws them and enters
        // XOC, so the next tap reveals.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                startShakeAnimations();
                MenuGroup.instance.getGameData().rollAllDice();
                showDiceResults(MenuGroup.instance.getGameData().getDice());
                state = State.XOC;
            }
        }, 0.5f);
        shakeOffset = 10;
        animating = true;
        // Input opens again after 0.5 s, while the 0.8 s shake (four 0.2 s cycles) may still run.
        // revealBowl removes the shake if the player taps early.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                animating = false;
            }
        }, 0.5f);
    }

    public void revealBowl() {
        bowl.removeAction(bowlShake);
        disk.removeAction(diskShake);
        // Removing the shake mid-cycle can leave the disk up to 50 px to the right, so it is
        // snapped back to its center.
        disk.setPosition(diskX, diskY, Align.center);
        try {
            // Any exception while fetching or playing this sound is ignored, so the reveal still
            // proceeds.
            SoundManager.instance.assetManager.get("Sounds/diceshake.mp3", Sound.class).play();
        } catch (Exception ex) {
        }
        // Runs before the bowl moves away, so a die changed by the rescue is redrawn before it
        // shows.
        if (MenuGroup.instance.getGameData().rescueIfBroke()) {
            showDiceResults(MenuGroup.instance.getGameData().getDice());
        }
        // Moves the bowl back to its starting x, one bowl width right of the disk.
        ActionHelper.animateMove(bowl, new Vector2(diskX + bowl.getWidth() / 2, bowl.getY()), 0.5f);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // Runs after the 0.5 s bowl move. settleRound credits the wallet and clears the
                // bets, then settleChips, which reads only dice faces and chip lists, animates the
                // chips. The score sent is the balance cast to int.
                MenuGroup.instance.getGameData().settleRound();
                state = State.MO;
                settleChips();
                rollCount++;
                PlatformBridge.levelCompleted(rollCount);
                PlatformBridge.submitScore("HighScore", (int) MenuGroup.instance.getGameData().getWallet().getMoney());
                PlatformBridge.update(0.5f);
            }
        }, 0.5f);
        // Bets are read here, before settleRound runs 0.5 s later, so they still hold this round's
        // stakes. With any stake, input stays locked for 2 s, covering the longest payout of 0.5 +
        // 0.3 + 0.7 + 0.4 = 1.9 s; with none, it stays locked for 1 s.
        float shakeTime = 2;
        boolean noBet = true;
        for (int i = 0; i < 6; i++) {
            if (MenuGroup.instance.getGameData().getBets()[i] > 0) {
                noBet = false;
                break;
            }
        }
        if (noBet) {
            shakeTime = 1;
        }
        shakeOffset = 10;
        animating = true;
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                animating = false;
            }
        }, shakeTime);
    }

    public void spawnChip(int cellIndex, int chipIdx, float x, float y) {
        Image chip = new Image(chipImages[chipIdx]);
        chip.setScale(0.8f);
        // New chips start at (0, −960) and fly to the cell.
        chip.setPosition(0, -960, Align.center);
        // nextInt() % 180 gives −179 to 179 degrees.
        float angle = new Random().nextInt() % 180;
        chip.setRotation(angle);
        addActor(chip);
        // Registered before the move, so settleChips sees the chip even mid-flight.
        chipsOnCell[cellIndex].add(chip);
        // half the diagonal of a 251 x 124 chip
        float hD = (float) Math.sqrt(Math.pow(251, 2) + Math.pow(124, 2)) / 2;
        // The target is pulled back from (x, y) by hD (about 140) along angle + atan(2) degrees,
        // where atan(2) is about 63.4°, so the offset turns with the chip's rotation. At angle 0
        // the offset is about (62.6, 125.2).
        ActionHelper.animateMove(chip, new Vector2((float) (x - hD * Math.cos(Math.toRadians((float) (angle + Math.toDegrees(Math.atan(2)))))), (float) (y - hD * Math.sin(Math.toRadians((float) (angle + Math.toDegrees(Math.atan(2))))))), 0.5f);
    }

    public void settleChips() {
        for (int i = 0; i < chipsOnCell.length; i++) {
            boolean matched = false;
            // A cell counts as matched only if it has chips and some die shows its index. An empty
            // cell takes the losing branch, which then has nothing to move.
            for (int j = 0; j < MenuGroup.instance.getGameData().getDice().length; j++) {
                if (chipsOnCell[i].size < 1)
                    continue;
                if (MenuGroup.instance.getGameData().getDice()[j].getFace() == i) {
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                // Losing chips fly to (0, 960) in 0.5 s and are removed at 0.7 s, after the move
                // ends.
                for (Image chip : chipsOnCell[i]) {
                    ActionHelper.animateMove(chip, new Vector2(0, 960), 0.5f);
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            chip.remove();
                        }
                    }, 0.7f);
                }
                chipsOnCell[i].clear();
            } else {
                // One coin sound per winning cell.
                SoundManager.instance.playSound("bin/coin.wav", MenuGroup.instance.soundVolume);
                int finalI = i;
                // At 0.3 s the payout copies are added. 0.7 s later every chip on the cell, copies
                // included, flies to (0, −1110) and is removed after its 0.4 s move.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        collectChips(finalI);
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                for (Image chip : chipsOnCell[finalI]) {
                                    ActionHelper.animateMove(chip, new Vector2(0, -1110), 0.4f);
                                    Timer.schedule(new Timer.Task() {
                                        @Override
                                        public void run() {
                                            chip.remove();
                                        }
                                    }, 0.4f);
                                }
                                chipsOnCell[finalI].clear();
                            }
                        }, 0.7f);
                    }
                }, 0.3f);
            }
        }
    }

    public void collectChips(int cellIndex) {
        // Copies gather here and join the cell only after the loop. That way a second matching die
        // copies only the original chips, and the list is not changed while it is iterated. Two
        // chips with two matching dice give four copies, six chips in all, which matches
        // settleRound's stake plus one win per die.
        Array<Image> received = new Array<>();
        for (int j = 0; j < MenuGroup.instance.getGameData().getDice().length; j++) {
            int face = MenuGroup.instance.getGameData().getDice()[j].getFace();
            if (face == cellIndex) {
                if (chipsOnCell[face].size < 1)
                    continue;
                // one paid-out copy per chip on the cell, for every matching die
                for (Image chip : chipsOnCell[face]) {
                    Image copy = new Image(chip.getDrawable());
                    copy.setScale(0.8f);
                    copy.setPosition(0, 960);
                    float angle = new Random().nextInt() % 180;
                    copy.setRotation(angle);
                    addActor(copy);
                    received.add(copy);
                    float startX = chip.getX();
                    float startY = chip.getY();
                    float hD = (float) Math.sqrt(Math.pow(251, 2) + Math.pow(124, 2)) / 2;
                    // Copies land near their source chip using half of spawnChip's offset, about
                    // (31.3, 62.6) at angle 0.
                    ActionHelper.animateMove(copy, new Vector2((float) (startX - hD * Math.cos(Math.toRadians((float) (angle + Math.toDegrees(Math.atan(2))))) / 2), (float) (startY - hD * Math.sin(Math.toRadians((float) (angle + Math.toDegrees(Math.atan(2))))) / 2)), 0.5f);
                }
            }
        }
        for (Image copy : received) {
            chipsOnCell[cellIndex].add(copy);
        }
    }

    public void startShakeAnimations() {
        // Both shakes are built around the disk's center at call time. Each repeats a 0.1 s move
        // 50 px right and a 0.1 s move back, four times, for 0.8 s in all.
        Vector2 start = new Vector2(disk.getX(Align.center), disk.getY(Align.center));

        MoveToAction diskMoveLeft = Actions.action(MoveToAction.class);
        diskMoveLeft.setDuration(0.1F);
        diskMoveLeft.setPosition(start.x + 50, start.y, Align.center);
        diskMoveLeft.setInterpolation(Interpolation.linear);
        MoveToAction diskMoveRight = Actions.action(MoveToAction.class);
        diskMoveRight.setDuration(0.1F);
        diskMoveRight.setPosition(start.x, start.y, Align.center);
        diskMoveRight.setInterpolation(Interpolation.linear);
        SequenceAction diskShakeSequence = new SequenceAction(diskMoveLeft, diskMoveRight);
        diskShake = new RepeatAction();
        diskShake.setAction(diskShakeSequence);
        diskShake.setCount(4);
        disk.addAction(diskShake);

        MoveToAction bowlMoveLeft = Actions.action(MoveToAction.class);
        bowlMoveLeft.setDuration(0.1F);
        // The bowl shakes bowlOffsetY above the same points, so it ends centered over the disk's
        // x.
        bowlMoveLeft.setPosition(start.x + 50, start.y + bowlOffsetY, Align.center);
        bowlMoveLeft.setInterpolation(Interpolation.linear);
        MoveToAction bowlMoveRight = Actions.action(MoveToAction.class);
        bowlMoveRight.setDuration(0.1F);
        bowlMoveRight.setPosition(start.x, start.y + bowlOffsetY, Align.center);
        bowlMoveRight.setInterpolation(Interpolation.linear);
        SequenceAction sequence = new SequenceAction(bowlMoveLeft, bowlMoveRight);
        bowlShake = new RepeatAction();
        bowlShake.setAction(sequence);
        bowlShake.setCount(4);
        bowl.addAction(bowlShake);

        SoundManager.instance.playSound("bin/shake.wav", MenuGroup.instance.soundVolume);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // shaking the device starts a roll
        if (!animating) {
            // libGDX reports acceleration in m/s², and an X reading beyond 18 either way starts a
            // roll. This happens only in MO and not while animating; startRoll sets animating at
            // once, so the following frames do not trigger it again.
            if (Math.abs(Gdx.input.getAccelerometerX()) > 18 && state == State.MO) {
                startRoll();
            }
        }
    }
}
