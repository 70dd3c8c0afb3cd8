package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** Stand-in for libGDX's Drawable. */
public interface d extends Drawable {
}
