package com.badlogic.gdx.math;

/** Stand-in for libGDX's Interpolation: a linear, e an easing (slow start, fast end). */
public class e extends Interpolation {
    public static final e a = new e(Interpolation.linear);
    public static final e e = new e(Interpolation.pow2In);

    final Interpolation curve;

    e(Interpolation curve) {
        this.curve = curve;
    }

    @Override
    public float apply(float alpha) {
        return curve.apply(alpha);
    }
}
