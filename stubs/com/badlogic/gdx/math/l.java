package com.badlogic.gdx.math;

/** Stand-in for libGDX's Vector2(x, y): d is x, e is y. */
public class l {
    public float d;
    public float e;

    public l(float x, float y) {
        d = x;
        e = y;
    }
}
