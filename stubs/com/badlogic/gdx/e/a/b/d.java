package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** Stand-in for libGDX's Image: y() and a(drawable) get and set the drawable, c(align) sets the origin. */
public class d extends Image implements com.badlogic.gdx.e.a.b_2 {
    public d(com.badlogic.gdx.e.a.c.d drawable) {
        super(drawable);
    }

    public com.badlogic.gdx.e.a.c.d y() {
        return (com.badlogic.gdx.e.a.c.d) getDrawable();
    }

    public void a(com.badlogic.gdx.e.a.c.d drawable) {
        setDrawable(drawable);
    }

    public void c(int alignment) {
        setOrigin(alignment);
    }
}
