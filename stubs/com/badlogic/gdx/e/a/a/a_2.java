package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Stand-in for libGDX's Actions: a(type) gives a pooled action of that type. */
public class a_2 {
    public static <T extends Action> T a(Class<T> type) {
        return Actions.action(type);
    }
}
