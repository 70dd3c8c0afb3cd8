package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's SpriteBatch. */
public class k extends SpriteBatch {
}
