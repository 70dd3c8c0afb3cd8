package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;

/** Stand-in for libGDX's ColorAction: c(duration), a(end colour). */
public class b_2 extends ColorAction {
    public void c(float duration) {
        setDuration(duration);
    }

    public void a(Color color) {
        setEndColor(color);
    }
}
