package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** Stand-in for libGDX's Button and (a_3) its ButtonStyle(up, down, checked). */
public class a_2 extends Button implements com.badlogic.gdx.e.a.b_2 {
    public a_2(a_3 style) {
        super(style);
    }

    public static class a_3 extends ButtonStyle {
        public a_3(Drawable up, Drawable down, Drawable checked) {
            super(up, down, checked);
        }
    }
}
