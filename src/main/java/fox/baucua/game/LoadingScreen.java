/*
 * Splash and root screen for the game. It builds a Stage on a 1080x1920 ExtendViewport with the
 * camera at the origin, so (0,0) is the screen centre, shows a background, logo and loading text,
 * then adds the MenuGroup. The constructor sets the static instance and saveData before creating
 * MenuGroup, which reads its settings through LoadingScreen.instance. Each render counts down the
 * splash, clears the screen, then acts and draws the stage.
 */
package fox.baucua.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import fox.baucua.PlatformCallback;

public class LoadingScreen implements Screen  {
    public Stage stage;
    MenuGroup menuGroup;
	SpriteBatch batch;
    com.badlogic.gdx.graphics.f background = new com.badlogic.gdx.graphics.f();
    /**
     * Seconds left; with splashDone false, the splash images are removed once this reaches zero,
     * about five seconds after the first frame.
     */
    private float splashTimer = 5;
    private boolean splashDone = false;
    public PlatformCallback callback;


    public OrthographicCamera camera;
    private Image logoImage;
    private Image bgImage;
    private Image loadingImage;
    public Preferences saveData;
    public static LoadingScreen instance;

    public LoadingScreen(PlatformCallback callback) {
        instance=this;
        this.callback=callback;
        camera = new OrthographicCamera();
        batch = new SpriteBatch();
       stage = new Stage( new ExtendViewport(1080,1920, camera),
                batch);

        bgImage=LoadingGame.createSpriteActor("Btn/bg.png");
        bgImage.setPosition(-bgImage.getWidth()/2,-bgImage.getHeight()/2);

        stage.addActor(bgImage);

        logoImage=LoadingGame.createSpriteActor("Btn/logo_baucua.png");
        logoImage.setPosition(0,200, Align.center);
        stage.addActor(logoImage);


        loadingImage=LoadingGame.createSpriteActor("Btn/loadingText.png");
        loadingImage.setPosition(-loadingImage.getWidth()/2,-300);
        stage.addActor(loadingImage);

        camera.position.set(0,0,0);

		// save game start
		saveData=Gdx.app.getPreferences("Save");

        // The back key reaches the game instead of closing the activity; StateGroup polls it.
        Gdx.input.setCatchBackKey(true);

        // make a group of menu items
        menuGroup = new MenuGroup();
        stage.addActor(menuGroup);


    }

    @Override
    public void show() {
    	
        Gdx.input.setInputProcessor(stage);
    }
    
    @Override
    public void render(float delta) {

        if(bgImage!=null)
		{

			splashTimer -= delta;
			// If splashDone were true, removal would start once the timer fell to 2, after three
			// seconds.
			if ((splashTimer <= 0||splashDone) && splashTimer <= 2) {
				bgImage.remove();
				logoImage.remove();
				loadingImage.remove();
				// Nulling bgImage makes the removal happen once and stops the countdown.
				bgImage=null;

			}

		}
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        stage.act(delta);

        stage.draw();


    }

    @Override
    public void resize(int width, int height) {
         stage.getViewport().update(width, height);

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

    }
    
    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }
}
