package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for libGDX's TextureAtlas(pack file): a(name) finds a region, a_2 is its AtlasRegion. */
public class l extends TextureAtlas {
    public l(FileHandle packFile) {
        super(packFile);
    }

    public a_2 a(String name) {
        return new a_2(findRegion(name));
    }

    public static class a_2 extends AtlasRegion {
        public a_2(AtlasRegion region) {
            super(region);
        }
    }
}
