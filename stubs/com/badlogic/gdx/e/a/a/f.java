package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

/** Stand-in for libGDX's RepeatAction: a(action) to repeat, a(count). */
public class f extends RepeatAction {
    public void a(Action action) {
        setAction(action);
    }

    public void a(int count) {
        setCount(count);
    }
}
