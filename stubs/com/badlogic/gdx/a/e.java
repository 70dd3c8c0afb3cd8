package com.badlogic.gdx.a;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.b.b_2;

/**
 * Stand-in for libGDX's AssetManager, for the sounds the game loads: b(path, type) queues, b()
 * finishes loading, a(path, type) gets. Getting what was never queued throws.
 */
public class e extends AssetManager {
    public void b(String path, Class<b_2> type) {
        load(path, Sound.class);
    }

    public void b() {
        finishLoading();
    }

    public b_2 a(String path, Class<b_2> type) {
        return new b_2(get(path, Sound.class));
    }
}
