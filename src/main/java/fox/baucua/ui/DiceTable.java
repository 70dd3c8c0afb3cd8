package fox.baucua.ui;

import com.badlogic.gdx.e.a.a.g;
import com.badlogic.gdx.e.a.c.j;
import com.badlogic.gdx.math.l;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import fox.baucua.game.LoadingGame;
import fox.baucua.game.MenuGroup;
import fox.baucua.game.PlatformBridge;
import fox.baucua.game.SoundManager;
import fox.baucua.logic.Dice;

import java.util.Random;

/**
 * Table with the disk, three dice images, the bowl, the chip selector column, and the chips lying
 * on each of six cells.
 */
public class DiceTable extends com.badlogic.gdx.e.a.e {
    com.badlogic.gdx.e.a.b.d[] diceImages;
    j[] diceFaces;

    com.badlogic.gdx.e.a.b.d disk;
    j[] chipImages;
    Array<com.badlogic.gdx.e.a.b.d>[] chipsOnCell;
    /**
     * True while a timed transition runs. Bowl taps, device shakes and GameScreen.placeBet are all
     * ignored meanwhile.
     */
    boolean animating = false;

    int rollCount = 0;

    com.badlogic.gdx.e.a.a.f diskShake;
    com.badlogic.gdx.e.a.a.f bowlShake;
    float cellWidth = 250;

    com.badlogic.gdx.e.a.b.d bowl;
    float diskY = 340;
    float diskX = 70;
    int bowlOffsetY = 200;
    com.badlogic.gdx.e.a.b.a_2[] chipButtons;
    com.badlogic.gdx.e.a.b.a_2 bowlCover;
    float shakeOffset = 10;

    float chipStackX = -630;
    float chipStackTopY = 710;

    int selectedChip = 2;
    /**
     * Same index order as chipImages and chipButtons, so selectedChip indexes all three.
     */
    int[] chipValues = new int[]{10_000, 20_000, 50_000, 100_000, 200_000, 500_000};

    /**
     * MO: the bowl is open and the next trigger starts a roll. XOC: the dice are covered and the
     * next trigger reveals them.
     */
    public static enum State {
        XOC,
        MO
    }

    State state = State.MO;

    public DiceTable() {
        disk = LoadingGame.createSpriteActor("Board/disk.png");
        disk.a(diskX, diskY, 1);
        b(disk);

        diceFaces = new j[6];
        diceFaces[0] = LoadingGame.createSprite("Board/naiCube.png");
        diceFaces[1] = LoadingGame.createSprite("Board/bauCube.png");
        diceFaces[2] = LoadingGame.createSprite("Board/gaCube.png");
        diceFaces[3] = LoadingGame.createSprite("Board/caCube.png");
        diceFaces[4] = LoadingGame.createSprite("Board/cuaCube.png");
        diceFaces[5] = LoadingGame.createSprite("Board/tomCube.png");

        diceImages = new com.badlogic.gdx.e.a.b.d[3];
        for (int i = 0; i < 3; i++) {
            // Every die shows face 0 until the first showDiceResults.
            diceImages[i] = new com.badlogic.gdx.e.a.b.d(diceFaces[0]);
        }
        // Dice placement depends on the measured sprite width, not the 250 default.
        cellWidth = diceImages[0].k();
        diceImages[0].a(diskX - cellWidth / 2, diskY + 20);
        diceImages[1].a(diskX + 10, diskY - 145);
        diceImages[2].a(diskX - cellWidth + 20, diskY - 120);
        for (int i = 0; i < 3; i++) {
            diceImages[i].c(1);
            b(diceImages[i]);
            diceImages[i].d(0.8f);
        }

        bowl = LoadingGame.createSpriteActor("Board/bowl.png");
        bowl.a(diskX + bowl.k(), diskY + bowlOffsetY, 1);
        b(bowl);
        bowl.a(new com.badlogic.gdx.e.a.c.c() {
            @Override
            public boolean a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
                if (animating)
                    return false;
                if (state == State.MO)
                    startRoll();
                else
                    revealBowl();
                return false;
            }
        });

        bowlCover = WidgetFactory.createButton("Board/empty.png", disk.i(), disk.j(), disk.k(), disk.l());
        b(bowlCover);
        // Same handler as the bowl, so tapping anywhere over the disk acts like tapping the bowl.
        bowlCover.a(new com.badlogic.gdx.e.a.c.c() {
            @Override
            public boolean a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
                if (animating)
                    return false;
                if (state == State.MO)
                    startRoll();
                else
                    revealBowl();
                return false;
            }
        });

        createChipButtons();

        chipImages = new j[6];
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
            diceImages[i].a(diceFaces[dice[i].getFace()]);
            // nextInt() % 10 lies in -9..9.
            diceImages[i].e(new Random().nextInt() % 10);
        }
    }

    void createChipButtons() {
        chipButtons = new com.badlogic.gdx.e.a.b.a_2[6];
        chipButtons[0] = WidgetFactory.createButton("Moneys/10k.png", chipStackX, chipStackTopY - 0, 251, 124);
        chipButtons[1] = WidgetFactory.createButton("Moneys/20k.png", chipStackX, chipStackTopY - 124, 251, 124);
        chipButtons[2] = WidgetFactory.createButton("Moneys/50k.png", chipStackX, chipStackTopY - 124 * 2, 251, 124);
        chipButtons[3] = WidgetFactory.createButton("Moneys/100k.png", chipStackX, chipStackTopY - 124 * 3, 251, 124);
        chipButtons[4] = WidgetFactory.createButton("Moneys/200k.png", chipStackX, chipStackTopY - 124 * 4, 251, 124);
        chipButtons[5] = WidgetFactory.createButton("Moneys/500k.png", chipStackX, chipStackTopY - 124 * 5, 251, 124);

        for (int i = 0; i < 6; i++) {
            b(chipButtons[i]);
            int index = i;
            chipButtons[i].a(new com.badlogic.gdx.e.a.c.c() {
                @Override
                public void b(com.badlogic.gdx.e.a.f event, float x, float y) {
                    selectChip(index);
                }
            });
        }

        // selectedChip is still 2 here, so chip 2 slides back and chip 0 slides out. This also
        // sets the bet unit to 10,000, which needs MenuGroup's game data to exist already.
        selectChip(0);
    }

    /**
     * The previous chip returns to the stack x and the new one sits 80 further right.
     */
    public void selectChip(int index) {
        // the selected chip slides out of the stack
        ActionHelper.animateMove(chipButtons[selectedChip], new l(chipStackX, chipButtons[selectedChip].j()), 0.2f);
        ActionHelper.animateMove(chipButtons[index], new l(chipStackX + 80, chipButtons[index].j()), 0.2f);
        MenuGroup.instance.getGameData().setBetUnit(chipValues[index]);
        selectedChip = index;
    }

    /**
     * The dice are rolled only after the 0.5 s bowl move, and state becomes XOC at that point.
     */
    public void startRoll() {
        ActionHelper.animateMove(bowl, new l(-bowl.k() / 2, bowl.j()), 0.5f);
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
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                animating = false;
            }
        }, 0.5f);
    }

    /**
     * Rescue runs before settlement, so a changed die is both shown and paid. Settlement runs 0.5
     * s later, after the bowl returns.
     */
    public void revealBowl() {
        bowl.b(bowlShake);
        disk.b(diskShake);
        disk.a(diskX, diskY, 1);
        try {
            // Any exception from playing the reveal sound is swallowed, so the reveal continues.
            SoundManager.instance.assetManager.a("Sounds/diceshake.mp3", com.badlogic.gdx.b.b_2.class).a();
        } catch (Exception ex) {
        }
        if (MenuGroup.instance.getGameData().rescueIfBroke()) {
            showDiceResults(MenuGroup.instance.getGameData().getDice());
        }
        ActionHelper.animateMove(bowl, new l(diskX + bowl.k() / 2, bowl.j()), 0.5f);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                MenuGroup.instance.getGameData().settleRound();
                state = State.MO;
                settleChips();
                rollCount++;
                // rollCount counts revealed rounds. The submitted score is the balance truncated
                // to int.
                PlatformBridge.levelCompleted(rollCount);
                PlatformBridge.submitScore("HighScore", (int) MenuGroup.instance.getGameData().getWallet().getMoney());
                PlatformBridge.update(0.5f);
            }
        }, 0.5f);
        // With bets on the table the lock lasts 2 s, which covers the 0.3 + 0.7 + 0.4 s
        // winning-chip sequence. With none it lasts 1 s.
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
        j image = chipImages[chipIdx];
        com.badlogic.gdx.e.a.b.d chip = new com.badlogic.gdx.e.a.b.d(image);
        chip.d(0.8f);
        chip.a(0, -960, 1);
        // Angle lies in -179..179.
        float angle = new Random().nextInt() % 180;
        chip.e(angle);
        b(chip);
        chipsOnCell[cellIndex].add(chip);
        // half the diagonal of a 251 x 124 chip
        float hD = (float) Math.sqrt(Math.pow(251, 2) + Math.pow(124, 2)) / 2;
        // The target is the tap point shifted back about 140 (the half-diagonal) along angle +
        // atan(2), which is about 63.43 degrees.
        ActionHelper.animateMove(chip, new l((float) (x - hD * Math.cos(Math.toRadians((float) (angle + Math.toDegrees(Math.atan(2)))))), (float) (y - hD * Math.sin(Math.toRadians((float) (angle + Math.toDegrees(Math.atan(2))))))), 0.5f);
    }

    /**
     * A cell with no chips counts as unmatched, so its empty list is just cleared. Winning cells
     * get copies at 0.3 s, and at 1.0 s all their chips fly to y -1110 and the list is cleared.
     */
    public void settleChips() {
        for (int i = 0; i < chipsOnCell.length; i++) {
            boolean matched = false;
            for (int j = 0; j < MenuGroup.instance.getGameData().getDice().length; j++) {
                if (chipsOnCell[i].size < 1)
                    continue;
                if (MenuGroup.instance.getGameData().getDice()[j].getFace() == i) {
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                for (com.badlogic.gdx.e.a.b.d chip : chipsOnCell[i]) {
                    // Removal is scheduled at 0.7 s, after the 0.5 s move ends.
                    ActionHelper.animateMove(chip, new l(0, 960), 0.5f);
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            chip.a();
                        }
                    }, 0.7f);
                }
                chipsOnCell[i].clear();
            } else {
                SoundManager.instance.playSound("bin/coin.wav", MenuGroup.instance.soundVolume);
                int finalI = i;
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        collectChips(finalI);
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                for (com.badlogic.gdx.e.a.b.d chip : chipsOnCell[finalI]) {
                                    ActionHelper.animateMove(chip, new l(0, -1110), 0.4f);
                                    Timer.schedule(new Timer.Task() {
                                        @Override
                                        public void run() {
                                            chip.a();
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

    /**
     * Each matching die adds one copy per original chip. Example: 3 chips and two matching dice
     * give 6 copies, 9 chips in all. Copies go into received first, so the loop over
     * chipsOnCell[face] sees only the original chips.
     */
    public void collectChips(int cellIndex) {
        Array<com.badlogic.gdx.e.a.b.d> received = new Array<>();
        for (int j = 0; j < MenuGroup.instance.getGameData().getDice().length; j++) {
            int face = MenuGroup.instance.getGameData().getDice()[j].getFace();
            if (face == cellIndex) {
                if (chipsOnCell[face].size < 1)
                    continue;
                // one paid-out copy per chip on the cell, for every matching die
                for (com.badlogic.gdx.e.a.b.d chip : chipsOnCell[face]) {
                    com.badlogic.gdx.e.a.c.d image = chip.y();
                    com.badlogic.gdx.e.a.b.d copy = new com.badlogic.gdx.e.a.b.d(image);
                    copy.d(0.8f);
                    copy.a(0, 960);
                    float angle = new Random().nextInt() % 180;
                    copy.e(angle);
                    b(copy);
                    received.add(copy);
                    float startX = chip.i();
                    float startY = chip.j();
                    float hD = (float) Math.sqrt(Math.pow(251, 2) + Math.pow(124, 2)) / 2;
                    // The copy lands at half the spawnChip offset from the original chip.
                    ActionHelper.animateMove(copy, new l((float) (startX - hD * Math.cos(Math.toRadians((float) (angle + Math.toDegrees(Math.atan(2))))) / 2), (float) (startY - hD * Math.sin(Math.toRadians((float) (angle + Math.toDegrees(Math.atan(2))))) / 2)), 0.5f);
                }
            }
        }
        for (com.badlogic.gdx.e.a.b.d d : received) {
            chipsOnCell[cellIndex].add(d);
        }
    }

    /**
     * Disk and bowl each move 50 right in 0.1 s and back in 0.1 s, with the count set to 4. The
     * bowl keeps its bowlOffsetY above the disk. Both actions are kept in fields for revealBowl.
     */
    public void startShakeAnimations() {
        l start = new l(disk.a(1), disk.b(1));

        com.badlogic.gdx.e.a.a.d diskMoveLeft = com.badlogic.gdx.e.a.a.a_2.a(com.badlogic.gdx.e.a.a.d.class);
        diskMoveLeft.c(0.1F);
        diskMoveLeft.a(start.d + 50, start.e, 1);
        diskMoveLeft.a(com.badlogic.gdx.math.e.a);
        com.badlogic.gdx.e.a.a.d diskMoveRight = com.badlogic.gdx.e.a.a.a_2.a(com.badlogic.gdx.e.a.a.d.class);
        diskMoveRight.c(0.1F);
        diskMoveRight.a(start.d, start.e, 1);
        diskMoveRight.a(com.badlogic.gdx.math.e.a);
        g diskShakeSequence;
        diskShakeSequence = new g(diskMoveLeft, diskMoveRight);
        diskShake = new com.badlogic.gdx.e.a.a.f();
        diskShake.a(diskShakeSequence);
        diskShake.a(4);
        disk.a(diskShake);

        com.badlogic.gdx.e.a.a.d bowlMoveLeft = com.badlogic.gdx.e.a.a.a_2.a(com.badlogic.gdx.e.a.a.d.class);
        bowlMoveLeft.c(0.1F);
        bowlMoveLeft.a(start.d + 50, start.e + bowlOffsetY, 1);
        bowlMoveLeft.a(com.badlogic.gdx.math.e.a);
        com.badlogic.gdx.e.a.a.d bowlMoveRight = com.badlogic.gdx.e.a.a.a_2.a(com.badlogic.gdx.e.a.a.d.class);
        bowlMoveRight.c(0.1F);
        bowlMoveRight.a(start.d, start.e + bowlOffsetY, 1);
        bowlMoveRight.a(com.badlogic.gdx.math.e.a);
        g sequence;
        sequence = new g(bowlMoveLeft, bowlMoveRight);
        bowlShake = new com.badlogic.gdx.e.a.a.f();
        bowlShake.a(sequence);
        bowlShake.a(4);
        bowl.a(bowlShake);

        SoundManager.instance.playSound("bin/shake.wav", MenuGroup.instance.soundVolume);
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        // shaking the device starts a roll
        if (!animating) {
            // The threshold of 18 applies in either sign. It only triggers when idle and in MO.
            if (Math.abs(com.badlogic.gdx.g.d.a()) > 18 && state == State.MO) {
                startRoll();
            }
        }
    }
}
