/*
 * A six-sided die whose face is an index 0–5: roll takes the absolute remainder of a random int
 * divided by 6, giving 0 to 5.
 */
package fox.baucua.logic;

import java.util.Random;

public class Dice {
    int face;

    public int getFace() {
        return face;
    }

    public void setFace(int face) {
        this.face = face;
    }

    public Dice() {
        roll();
    }

    public void roll() {
        face = Math.abs(new Random().nextInt() % 6);
    }
}
