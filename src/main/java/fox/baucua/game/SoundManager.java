/*
 * Loads four sound files synchronously at construction and plays them by path. finishLoading
 * blocks until all are ready; if any load throws, loaded stays false and playSound does nothing.
 */
package fox.baucua.game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

public class SoundManager {
    public AssetManager assetManager;

    public boolean loaded = false;

    public SoundManager() {
        instance = this;
        assetManager = new AssetManager();
        try {
            assetManager.load("bin/shake.wav", Sound.class);
            assetManager.load("bin/coin.wav", Sound.class);
            assetManager.load("bin/click.wav", Sound.class);
            assetManager.load("bin/paper.wav", Sound.class);


            assetManager.finishLoading();
            loaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static SoundManager instance;

    public void playSound(String id, float volume) {
        if (loaded) {
            // id must be one of the loaded paths, such as "bin/coin.wav".
            Sound sound = assetManager.get(id, Sound.class);
            sound.play(volume);
        }
    }


}
