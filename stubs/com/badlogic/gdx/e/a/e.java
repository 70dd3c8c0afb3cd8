package com.badlogic.gdx.e.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** Stand-in for libGDX's Group: b(actor) adds a child, a(delta) acts (subclasses override it). */
public class e extends Group implements b_2 {
    public void b(Actor actor) {
        addActor(actor);
    }

    @Override
    public void act(float delta) {
        a(delta);
    }

    public void a(float delta) {
        super.act(delta);
    }
}
