/*
 * Shows a landscape settings screen that layers an inflated Android form (language radio buttons,
 * sound and music checkboxes) over an AndEngine scene with a static background and a back arrow,
 * plus an ad banner. BaseGameActivity calls onLoadEngine, onLoadResources and onLoadScene, then
 * onLoadComplete, which adds the form, opens the "config" preferences and ticks the controls from
 * the stored integers. Both the back key and the arrow go through endActivity, which writes the
 * controls back through the same PreferenciasConfiguracion object and returns to StartMenuAE.
 * Language is stored as 0 or 1, music and sound as 0 (off) or 1 (on).
 */
package com.IxleRa.esforzados;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import com.IxleRa.util.PreferenciasConfiguracion;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ConfiguracionAE extends BaseGameActivity {
	// Constantes
	private static final float FONT_SIZE = 20f;

	// ===========================================================
	// Campos
	// ===========================================================
	private Music mCircus;

	private Camera mCamera;

	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	private TextureRegion mParallaxLayerFront;

	private BitmapTextureAtlas mBitmapButtonTextureAtlas;
	private TiledTextureRegion mBackButtonTextureRegion;

	private Sound sScreenChange;

	private RadioGroup radioGroup;
	private RadioButton rdEsp;
	private RadioButton rdEng;
	private CheckBox ckSound;
	private CheckBox ckMusic;

	private SharedPreferences preferencias;
	private PreferenciasConfiguracion config;

	private static int CAMERA_WIDTH = 800;
	private static int CAMERA_HEIGHT = 480;

	private Scene mMainScene;

	AdView adView;

	/**
	 * Stops the engine while the activity is hidden; the null check covers a pause before the
	 * engine exists.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (this.mEngine == null)
			return;
		if (this.mEngine.isRunning()) {
			this.mEngine.stop();
		}
	}

	/**
	 * Restarts the engine only if it was stopped, so a resume after a normal start does not start
	 * it twice.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (this.mEngine == null)
			return;
		if (!this.mEngine.isRunning()) {
			this.mEngine.start();
		}
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// The theme is set before super.onCreate so it applies to the views that call creates.
		setTheme(R.style.MyCustomTheme);
		super.onCreate(pSavedInstanceState);

	}

	@Override
	public void onBackPressed() {
		// Routes the back key through endActivity so leaving by the key also saves the settings.
		endActivity();
	};

	/**
	 * Needs onLoadComplete to have set config and the views. A stored language other than 0 or 1
	 * leaves both radio buttons as inflated, while any nonzero music or sound value counts as on.
	 */
	public void cargarConfig() {
		if (config.leerIdioma() == 0) {
			rdEsp.setChecked(true);
			rdEng.setChecked(false);
		} else if (config.leerIdioma() == 1) {
			rdEsp.setChecked(false);
			rdEng.setChecked(true);
		}

		if (config.leerMusica() == 0) {
			ckMusic.setChecked(false);
		} else {
			ckMusic.setChecked(true);
		}
		if (config.leerSonido() == 0) {
			ckSound.setChecked(false);
		} else {
			ckSound.setChecked(true);
		}
	}

	/**
	 * If neither radio button is checked, no language is written and the stored one is kept.
	 */
	public void guardarConfig() {
		if (rdEsp.isChecked())
			config.guardarIdioma(0);
		if (rdEng.isChecked())
			config.guardarIdioma(1);

		if (ckMusic.isChecked()) {
			config.guardarMusica(1);
		} else {
			config.guardarMusica(0);
		}
		if (ckSound.isChecked()) {
			config.guardarSonido(1);
		} else {
			config.guardarSonido(0);
		}

	}

	@Override
	public void onLoadComplete() {
		// The inflated form is added on top of the frame layout built in onSetContentView, so it
		// sits above the render surface.
		final TableLayout layoutMain = createLayout();
		addContentView(layoutMain, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		// botones
		radioGroup = (RadioGroup) findViewById(R.id.ratingRadioGroup);
		rdEsp = (RadioButton) findViewById(R.id.rbLangEsp);
		rdEng = (RadioButton) findViewById(R.id.rbLangEng);
		ckSound = (CheckBox) findViewById(R.id.ckSonido);
		ckMusic = (CheckBox) findViewById(R.id.ckMusica);

		// saber las preferencias guardadas
		preferencias = getSharedPreferences("config", Context.MODE_PRIVATE);
		this.config = new PreferenciasConfiguracion(preferencias);

		cargarConfig();

	}

	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// The first argument requests full screen, and FillResolutionPolicy stretches the 800x480
		// camera to the whole display. Sound and music must be enabled here or the managers used
		// in onLoadResources are not usable.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(),
				this.mCamera).setNeedsSound(true).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		TextureManager tm = this.getTextureManager();

		// -----------------ParalaxBackground
		this.mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(1024, 1024);
		this.mParallaxLayerFront = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mAutoParallaxBackgroundTexture, this,
						"fondo_activities_big.png", 0, 0);
		tm.loadTextures(this.mAutoParallaxBackgroundTexture);

		// ------------------BotonBack
		this.mBitmapButtonTextureAtlas = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR);
		this.mBackButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapButtonTextureAtlas, this,
						"back-arrow.png", 0, 0, 1, 1);
		tm.loadTextures(this.mBitmapButtonTextureAtlas);

		SoundFactory.setAssetBasePath("sfx/");
		// If the sound asset fails to load, the exception is dropped and sScreenChange stays null.
		try {
			this.sScreenChange = SoundFactory.createSoundFromAsset(mEngine
					.getSoundManager(), this, "screen_change.ogg");
		} catch (IOException e) {
		}

		// Music
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.mCircus = MusicFactory.createMusicFromAsset(mEngine
					.getMusicManager(), this, "the_moustache_vals.ogg");
		} catch (IOException e) {
		}
	}

	@Override
	public Scene onLoadScene() {
		this.mMainScene = this.createMainScene();
		return this.mMainScene;
	}

	// -----------------------------------------------------
	private Scene createMainScene() {
		this.mMainScene = new Scene();

		// The colour is black, and 5 is the change per second, but the single layer below has
		// factor 0, so the background does not scroll.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 5);
		// The sprite's y is the camera height minus the image height, which aligns the image with
		// the bottom edge.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f,
				new Sprite(0, CAMERA_HEIGHT
						- this.mParallaxLayerFront.getHeight(),
						this.mParallaxLayerFront)));
		this.mMainScene.setBackground(autoParallaxBackground);

		final int x = 40;
		// Integer division gives 480 / 5 * 4 = 384, and half the arrow height is subtracted to
		// centre it there. For a 64-pixel-high region, y = 384 - 32 = 352.
		final int y = CAMERA_HEIGHT / 5 * 4 - this.mBackButtonTextureRegion.getHeight()
				/ 2;
		final TiledSprite backButton = new TiledSprite(x, y,
				this.mBackButtonTextureRegion) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Only the press ends the activity; returning true consumes every touch on the
				// arrow, including moves and releases.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					endActivity();
				}
				return true;
			}
		};

		this.mMainScene.attachChild(backButton);
		// Without registering the touch area, onAreaTouched would never be called.
		this.mMainScene.registerTouchArea(backButton);

		return this.mMainScene;
	}

	private TableLayout createLayout() {
		// Obtenemos una referencia al Layout XML creado:
		return (TableLayout) this.getLayoutInflater().inflate(
				R.layout.table_layout_config, null);
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	/**
	 * The settings are saved before the activity finishes, so they are stored before StartMenuAE
	 * starts. The sound plays only when the stored sound setting read back through config is 1.
	 */
	protected void endActivity() {
		// guardar
		guardarConfig();

		finish();

		Intent intent = new Intent(this, StartMenuAE.class);
		startActivity(intent);
		if (config.leerSonido() == 1)
			sScreenChange.play();
	}

	@Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		adView = new AdView(this, AdSize.SMART_BANNER,
				"YOUR_AD_UNIT_ID");
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		AdRequest adRequest = new AdRequest();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// mEngine already exists here because BaseGameActivity calls onLoadEngine before
		// onSetContentView.
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		// The banner is added after the surface, so it is drawn on top of it, at the bottom and
		// centred horizontally.
		frameLayout.addView(adView, adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}
	
	/**
	 * The change is posted with runOnUiThread because Android views may only be modified on the UI
	 * thread, and callers may run on an engine thread.
	 */
	public void setAdMobInVisibile(){
		 runOnUiThread(new Runnable() {

             @Override
             public void run() {
 				adView.setVisibility(View.INVISIBLE);           
         }
     });		
	}

	public void setAdMobVisibile(){
		 runOnUiThread(new Runnable() {

            @Override
            public void run() {
				adView.setVisibility(View.VISIBLE);           
        }
    });		
	}
	@Override
    public void onDestroy() {
      // The banner is destroyed before super.onDestroy while the activity is still valid.
      adView.destroy();
      super.onDestroy();
}

}
