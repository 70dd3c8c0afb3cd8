package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Stand-in for libGDX's Label and (a_2) its LabelStyle(font, colour): a(text), f(font scale),
 * b(width), c(text alignment).
 */
public class e extends Label implements com.badlogic.gdx.e.a.b_2 {
    public e(CharSequence text, a_2 style) {
        super(text, style);
    }

    public void a(CharSequence text) {
        setText(text);
    }

    public void f(float scale) {
        setFontScale(scale);
    }

    public void b(float width) {
        setWidth(width);
    }

    public void c(int alignment) {
        setAlignment(alignment);
    }

    public static class a_2 extends LabelStyle {
        public a_2(BitmapFont font, Color color) {
            super(font, color);
        }
    }
}
