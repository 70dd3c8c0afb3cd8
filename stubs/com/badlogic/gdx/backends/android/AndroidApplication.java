/*
 * Unlike libGDX's Android backend, which renders through OpenGL ES on a GLSurfaceView, this stub
 * runs the game's loop on the headless backend's own thread and returns a plain View that only
 * forwards touches.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for libGDX's Android backend, whose GL and native libraries this machine lacks.
 * initializeForView(game, config) runs the game on libGDX's headless backend with a GL that draws nothing, and
 * acts as the device: the display's size, preferences kept as SharedPreferences, and the touches
 * on the returned View, the keys and the accelerometer of this Activity. Destroying the Activity
 * ends the game's loop.
 */
public class AndroidApplication extends Activity implements SensorEventListener {
    final Set<Integer> keysDown = ConcurrentHashMap.newKeySet();
    final Set<Integer> keysCaught = ConcurrentHashMap.newKeySet();
    volatile float accelerometerX;
    volatile InputProcessor inputProcessor;
    volatile Loop loop;

    final MockGraphics display = new MockGraphics() {
        @Override
        public int getWidth() {
            return getResources().getDisplayMetrics().widthPixels;
        }

        @Override
        public int getHeight() {
            return getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        public float getDeltaTime() {
            return loop.getGraphics().getDeltaTime();
        }
    };

    final MockInput deviceInput = new MockInput() {
        @Override
        public void setInputProcessor(InputProcessor processor) {
            inputProcessor = processor;
        }

        @Override
        public boolean isKeyPressed(int key) {
            return keysDown.contains(key);
        }

        @Override
        public void setCatchBackKey(boolean catchBack) {
            if (catchBack) keysCaught.add(Input.Keys.BACK);
            else keysCaught.remove(Input.Keys.BACK);
        }

        @Override
        public float getAccelerometerX() {
            return accelerometerX;
        }
    };

    /** The headless loop with this Activity as its device. */
    public class Loop extends HeadlessApplication {
        Loop(ApplicationListener game) {
            super(game);
        }

        @Override
        protected void mainLoop() {
            loop = this;
            Gdx.graphics = display;
            Gdx.input = deviceInput;
            super.mainLoop();
        }

        @Override
        public Preferences getPreferences(String name) {
            return new AndroidPreferences(getSharedPreferences(name, MODE_PRIVATE));
        }

        void end() throws InterruptedException {
            exit();
            mainLoopThread.join(2000);
        }
    }

    /**
     * The config argument is ignored here, unlike libGDX, whose backend reads settings such as
     * useAccelerometer from it.
     */
    public View initializeForView(ApplicationListener game, AndroidApplicationConfiguration config) {
        Gdx.gl = Gdx.gl20 = noGl();
        loop = new Loop(game);
        SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        View view = new View(this);
        view.setOnTouchListener((v, event) -> {
            int x = (int) event.getX(event.getActionIndex()), y = (int) event.getY(event.getActionIndex());
            int pointer = event.getPointerId(event.getActionIndex()), action = event.getActionMasked();
            loop.postRunnable(() -> {
                InputProcessor processor = inputProcessor;
                if (processor == null) return;
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
                    processor.touchDown(x, y, pointer, 0);
                else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
                    processor.touchUp(x, y, pointer, 0);
                else if (action == MotionEvent.ACTION_MOVE)
                    processor.touchDragged(x, y, pointer);
            });
            return true;
        });
        return view;
    }

    // a GL20 that draws nothing: names are 1, shaders compile and link, everything else is zero
    static GL20 noGl() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            if (method.getDeclaringClass() == Object.class)
                return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : "no GL";
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS))
                ((IntBuffer) args[2]).put(0, 1);
            Class<?> type = method.getReturnType();
            if (type == int.class && (name.startsWith("glCreate") || name.startsWith("glGen"))) return 1;
            return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        keysDown.add(keyCode);
        return keysCaught.contains(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        keysDown.remove(keyCode);
        return keysCaught.contains(keyCode) || super.onKeyUp(keyCode, event);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        accelerometerX = event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onDestroy() {
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        if (loop != null) {
            try {
                loop.end();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        super.onDestroy();
    }
}
