package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.files.FileHandle;

/**
 * Stand-in for libGDX's Gdx globals under the names the game calls. Each field hands on to the
 * real global of the moment: a the application, b the graphics, d the input, e the files, g the GL.
 */
public final class g {
    public static final App a = new App();
    public static final Display b = new Display();
    public static final Device d = new Device();
    public static final Files e = new Files();
    public static final Gl g = new Gl();

    public static class App {
        // the game's preferences of that name, kept by the device as Android SharedPreferences
        public n a(String name) {
            return new n(((AndroidApplication.Loop) Gdx.app).preferences(name));
        }
    }

    public static class Display {
        public int b() {
            return Gdx.graphics.getWidth();
        }

        public int c() {
            return Gdx.graphics.getHeight();
        }
    }

    public static class Device {
        public void a(boolean catchBack) {
            Gdx.input.setCatchKey(Input.Keys.BACK, catchBack);
        }

        public void a(com.badlogic.gdx.e.a.h stage) {
            Gdx.input.setInputProcessor(stage);
        }

        public boolean b(int key) {
            return Gdx.input.isKeyPressed(key);
        }

        public float a() {
            return Gdx.input.getAccelerometerX();
        }
    }

    public static class Files {
        public FileHandle b(String path) {
            return Gdx.files.internal(path);
        }
    }

    public static class Gl {
        public void glClearColor(float red, float green, float blue, float alpha) {
            Gdx.gl.glClearColor(red, green, blue, alpha);
        }

        public void glClear(int mask) {
            Gdx.gl.glClear(mask);
        }
    }
}
