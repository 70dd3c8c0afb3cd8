package com.badlogic.gdx.b;

import com.badlogic.gdx.audio.Sound;

/** Stand-in for libGDX's Sound: a(volume) and a() play it. */
public class b_2 {
    final Sound sound;

    public b_2(Sound sound) {
        this.sound = sound;
    }

    public long a(float volume) {
        return sound.play(volume);
    }

    public long a() {
        return sound.play();
    }
}
