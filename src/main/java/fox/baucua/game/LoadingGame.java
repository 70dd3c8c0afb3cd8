package fox.baucua.game;

import com.badlogic.gdx.e.a.b.d;
import com.badlogic.gdx.e.a.c.j;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.l;
import fox.baucua.PlatformCallback;

public class LoadingGame extends com.badlogic.gdx.f {
	PlatformCallback callback;

    // global reference to the texture atlas
	public static l atlas;

    /**
     * createSprite depends on the static atlas, which is set only in a(), so no sprite can be
     * created before a() runs.
     */
    public LoadingGame (PlatformCallback callback, int level){
        this.callback=callback;

	}


    // a utility method for creating sprites with a reference
    // to the atlas.
	static public j createSprite(String name) {
        // Atlas region names have no extension, so "Btn/bg.png" looks up "Btn/bg".
        name = name.replace(".png","");
        j s = new j(atlas.a(name));
		return s;
	}

    // a utility method for creating spriteActors with a reference
    // to the atlas
	public static d createSpriteActor(String name) {
		return new d(createSprite(name));
	}

	
	@Override
	public void a () {
		// the atlas is loaded once per game
		if(atlas==null) {
			// The atlas is static, but e() disposes and clears it, so a game created after its
			// graphics context was lost loads it anew.
			l atlas = new l(g.e.b("bin/game.atlas"));
			this.atlas = atlas;
		}

        // show the loading screen
        LoadingGame.this.a(
                new LoadingScreen(callback));

	}

	@Override
	public void b() {
         super.b();
	}
	
	@Override
	public void e(){
		super.e();
		atlas.dispose();
		atlas = null;
	}
	
}
