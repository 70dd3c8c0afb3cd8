package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

/** Stand-in for libGDX's MoveToAction: c(duration), a(x, y) or a(x, y, align) target, a(interpolation). */
public class d extends MoveToAction {
    public void c(float duration) {
        setDuration(duration);
    }

    public void a(float x, float y) {
        setPosition(x, y);
    }

    public void a(float x, float y, int alignment) {
        setPosition(x, y, alignment);
    }

    public void a(com.badlogic.gdx.math.e interpolation) {
        setInterpolation(interpolation);
    }
}
