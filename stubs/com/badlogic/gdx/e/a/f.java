package com.badlogic.gdx.e.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** Stand-in for libGDX's InputEvent, handed to the listener stand-in's methods. */
public class f {
    public final InputEvent event;

    public f(InputEvent event) {
        this.event = event;
    }
}
