package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Color: c plain white, e the gold tint a button flashes on enter. */
public class b_2 extends Color {
    public static final b_2 c = new b_2(Color.WHITE);
    public static final b_2 e = new b_2(Color.GOLD);

    public b_2(Color color) {
        super(color);
    }
}
