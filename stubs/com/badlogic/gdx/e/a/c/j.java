package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Stand-in for libGDX's TextureRegionDrawable. */
public class j extends TextureRegionDrawable implements d {
    public j(TextureRegion region) {
        super(region);
    }
}
