package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

/** Stand-in for libGDX's Stage: b(actor) adds, a(delta) acts, a() draws, e() gives the viewport. */
public class h extends Stage {
    public h(Viewport viewport, Batch batch) {
        super(viewport, batch);
    }

    public void b(Actor actor) {
        addActor(actor);
    }

    public void a(float delta) {
        act(delta);
    }

    public void a() {
        draw();
    }

    public Viewport e() {
        return getViewport();
    }
}
