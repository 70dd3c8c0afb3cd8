package com.badlogic.gdx.graphics;

/** Stand-in for a libGDX graphics object that the game creates and never reads. */
public class f {
}
