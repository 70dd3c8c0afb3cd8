package fox.baucua.game;

public class SoundManager {
    public com.badlogic.gdx.a.e assetManager;

    public boolean loaded = false;

    public SoundManager() {
        instance = this;
        assetManager = new com.badlogic.gdx.a.e();
        try {
            assetManager.b("bin/shake.wav", com.badlogic.gdx.b.b_2.class);
            assetManager.b("bin/coin.wav", com.badlogic.gdx.b.b_2.class);
            assetManager.b("bin/click.wav", com.badlogic.gdx.b.b_2.class);
            assetManager.b("bin/paper.wav", com.badlogic.gdx.b.b_2.class);


            assetManager.b();
            // loaded becomes true only if every call above returns without throwing. Otherwise
            // playSound does nothing.
            loaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static SoundManager instance;

    public void playSound(String id, float volume) {
        if (loaded) {
            // id must be one of the paths queued above, e.g. "bin/coin.wav".
            com.badlogic.gdx.b.b_2 sound = assetManager.a(id, com.badlogic.gdx.b.b_2.class);
            sound.a(volume);
        }
    }


}
