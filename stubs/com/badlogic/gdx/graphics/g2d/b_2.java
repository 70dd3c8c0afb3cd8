package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for libGDX's BitmapFont(font file, image file, flip). */
public class b_2 extends BitmapFont {
    public b_2(FileHandle fontFile, FileHandle imageFile, boolean flip) {
        super(fontFile, imageFile, flip);
    }
}
