package com.badlogic.gdx;

/** Stand-in for libGDX's Game: a() create, b() render, e() dispose, a(o) set the screen. */
public abstract class f extends Game {
    @Override
    public void create() {
        a();
    }

    @Override
    public void render() {
        b();
    }

    @Override
    public void dispose() {
        e();
    }

    public abstract void a();

    public void b() {
        super.render();
    }

    public void e() {
        super.dispose();
    }

    public void a(o screen) {
        setScreen(screen);
    }
}
