package fox.baucua.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import fox.baucua.PlatformCallback;

public class LoadingGame extends Game {
	PlatformCallback callback;

    // global reference to the texture atlas
	public static TextureAtlas atlas;

    /**
     * createSprite depends on the static atlas, which is set only in create(), so no sprite
     * can be created before create() runs.
     */
    public LoadingGame (PlatformCallback callback, int level){
        this.callback=callback;

	}


    // a utility method for creating sprites with a reference
    // to the atlas.
	static public TextureRegionDrawable createSprite(String name) {
        // Atlas region names have no extension, so "Btn/bg.png" looks up "Btn/bg".
        name = name.replace(".png","");
        return new TextureRegionDrawable(atlas.findRegion(name));
	}

    // a utility method for creating spriteActors with a reference
    // to the atlas
	public static Image createSpriteActor(String name) {
		return new Image(createSprite(name));
	}

	
	@Override
	public void create () {
		// the atlas is loaded once per game
		if(atlas==null) {
			// The atlas is static, but dispose() disposes and clears it, so a game created after its
			// graphics context was lost loads it anew.
			atlas = new TextureAtlas(Gdx.files.internal("bin/game.atlas"));
		}

        // show the loading screen
        setScreen(new LoadingScreen(callback));

	}

	@Override
	public void render() {
         super.render();
	}
	
	@Override
	public void dispose(){
		super.dispose();
		atlas.dispose();
		atlas = null;
	}
	
}
