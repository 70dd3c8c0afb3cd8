package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/** Stand-in for libGDX's SequenceAction of two actions. */
public class g extends SequenceAction {
    public g(Action first, Action second) {
        super(first, second);
    }
}
