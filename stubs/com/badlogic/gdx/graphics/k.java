package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's OrthographicCamera: a is its position, a.a(x, y, z) sets it. */
public class k extends OrthographicCamera {
    public final Position a = new Position();

    public class Position {
        public void a(float x, float y, float z) {
            position.set(x, y, z);
        }
    }
}
