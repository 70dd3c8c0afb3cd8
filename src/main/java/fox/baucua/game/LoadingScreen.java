package fox.baucua.game;

import com.badlogic.gdx.e.a.b.d;
import com.badlogic.gdx.e.a.h;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.n;
import com.badlogic.gdx.o;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import fox.baucua.PlatformCallback;

/**
 * First screen of the game. It shows a splash and holds the callback and save data for other
 * classes.
 */
public class LoadingScreen implements o  {
    public h stage;
    MenuGroup menuGroup;
	com.badlogic.gdx.graphics.g2d.k batch;
    com.badlogic.gdx.graphics.f background = new com.badlogic.gdx.graphics.f();
    private float splashTimer = 5;
    private boolean splashDone = false;
    public PlatformCallback callback;


    public k camera;
    private d logoImage;
    private d bgImage;
    private d loadingImage;
    public n saveData;
    public static LoadingScreen instance;

    public LoadingScreen(fox.baucua.PlatformCallback callback) {
        // Must be set first, because PlatformBridge and MenuGroup read the static instance.
        // MenuGroup, created below, also needs saveData to be assigned before it.
        instance=this;
        this.callback=callback;
        camera = new k();
        batch = new com.badlogic.gdx.graphics.g2d.k();
       // The world is 1080x1920, extended on one axis to fill the screen. The camera is centred on
       // the origin below, so positions are relative to the screen centre.
       stage = new h( new ExtendViewport(1080,1920, camera),
                batch);

        bgImage=LoadingGame.createSpriteActor("Btn/bg.png");
        // Offsetting by half the width and height centres the image on the origin.
        bgImage.a(-bgImage.k()/2,-bgImage.l()/2);

        stage.b(bgImage);

        logoImage=LoadingGame.createSpriteActor("Btn/logo_baucua.png");
        logoImage.a(0,200, 1);
        stage.b(logoImage);


        loadingImage=LoadingGame.createSpriteActor("Btn/loadingText.png");
        loadingImage.a(-loadingImage.k()/2,-300);
        stage.b(loadingImage);

        camera.a.a(0,0,0);

		// save game start
		saveData=g.a.a("Save");

        g.d.a(true);

        // make a group of menu items
        menuGroup = new MenuGroup();
        stage.b(menuGroup);


    }

    @Override
    public void a() {
    	
        g.d.a(stage);
    }
    
    @Override
    public void a(float delta) {

        if(bgImage!=null)
		{

			splashTimer -= delta;
			// The second test keeps the splash until the timer is at 2 or below. Starting from 5,
			// that is at least 3 seconds.
			if ((splashTimer <= 0||splashDone) && splashTimer <= 2) {
				bgImage.a();
				logoImage.a();
				loadingImage.a();
				// Setting this to null stops the check, so removal happens only once.
				bgImage=null;

			}

		}
        g.g.glClearColor(0, 0, 0, 1);
        // GL_COLOR_BUFFER_BIT
        g.g.glClear(16384);
        
        stage.a(delta);

        stage.a();


    }

    @Override
    public void a(int width, int height) {
         stage.e().update(width, height);

    }

    @Override
    public void b() {
    }

    @Override
    public void c() {

    }
    
    @Override
    public void d() {

    }
}
