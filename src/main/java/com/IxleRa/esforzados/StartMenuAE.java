/*
 * Runs the game's start menu on AndEngine. It picks the UI language from stored preferences and
 * loads textures, a font, a sound and looping music. It then builds an icon menu whose sprites
 * each finish this activity and open another screen, and lays a start-text child scene over it
 * that opens the game. The engine calls onLoadEngine, onLoadResources, onLoadScene and
 * onLoadComplete in that order, so the preferences and textures made in the early steps are what
 * the scene builders read. After loading, an 8-second engine timer posts generarToast to the UI
 * thread to show a random tip, and lifecycle callbacks stop and restart the engine, music and
 * timers.
 */
package com.IxleRa.esforzados;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.opengl.GLES11;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.IxleRa.util.PreferenciasConfiguracion;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.Locale;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.MathUtils;

public class StartMenuAE extends BaseGameActivity  {


	/**
	 * Logical camera size in scene units; FillResolutionPolicy stretches it to the screen, so
	 * every sprite position below is computed in this 800x480 space.
	 */
	private static int CAMERA_WIDTH = 800;
	private static int CAMERA_HEIGHT = 480;
	
	/**
	 * Ids follow in sequence: START 0, INSTRUCTIONS 1, CONFIG 2, SCORE 3; the start text item is
	 * built with MENU_START.
	 */
	protected static final int MENU_START = 0;
	protected static final int MENU_INSTRUCTIONS = MENU_START + 1;
	protected static final int MENU_CONFIG = MENU_INSTRUCTIONS + 1;
	protected static final int MENU_SCORE = MENU_CONFIG + 1;
	
	
	
	private Camera mCamera;

	private Font mMenuFont;
	private BitmapTextureAtlas mMenuFontTexture;
	
	private Music mCircus;
	private Sound sScreenChange;
	
	private MenuScene mMenuScene;
	/**
	 * Child scene holding the start text item; onLoadComplete sets it on mMenuScene so it draws
	 * over the icon menu.
	 */
	private MenuScene mStartButtonScene;
	
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	
	private TextureRegion mParallaxLayerFront;
	private BitmapTextureAtlas mConfigTexture;
	private TextureRegion mConfigTextureRegion;
	private BitmapTextureAtlas mScoreTexture;
	private TextureRegion mScoreTextureRegion;
	private BitmapTextureAtlas mInstructionsTexture;
	private TextureRegion mInstructionsTextureRegion;

	/**
	 * Wraps preferencias; read for music (leerMusica), sound (leerSonido), language and the
	 * first-run flag, where 1 switches music or sound on.
	 */
	private PreferenciasConfiguracion config;
	private SharedPreferences preferencias;
	private BitmapTextureAtlas mgPlusTexture;
	private TextureRegion mgPlusTextureRegion;


	/**
	 * Last toast shown by generarToast, kept so pause, back and the config icon can cancel it.
	 */
	private Toast toast;
	
	/**
	 * Re-shows the current toast once a second for three seconds; cancelled on pause, back and
	 * config tap.
	 */
	private CountDownTimer cdTimer;
	/**
	 * Repeating 8-second engine timer that triggers toasts; onLoadComplete only creates and
	 * registers it while this is null.
	 */
	private TimerHandler cdTimerGeneral;
	
	/**
	 * Number 1 to 18 of the tip last shown, 0 before any; generarToast draws again until it gets a
	 * different number.
	 */
	private int iLastMessage;
	AdView adView;

	
	@Override
	protected void onPause(){
		super.onPause();
		if(toast != null){
			toast.cancel();
			toast = null;
		}
		if(cdTimer != null){
			cdTimer.cancel();
			cdTimer = null;
		}
		if(cdTimerGeneral != null){
			mMenuScene.unregisterUpdateHandler(cdTimerGeneral);
			mMenuScene.clearUpdateHandlers();
		}
		
		if(this.mEngine != null){
		 	if(this.mEngine.isRunning()){
		 		this.mEngine.stop();
		 	}
			
		}
		if(mCircus!= null){
			mCircus.pause();
		}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		if(mMenuScene != null){
			mMenuScene.registerUpdateHandler(cdTimerGeneral);
		}
		if(this.mEngine != null){
			
		 	if(!this.mEngine.isRunning()){
		 		this.mEngine.start();
		 	}
			
		}
		if(mCircus != null && config.leerMusica()==1){
			mCircus.seekTo(1);
			mCircus.play();
		}
	}
	
	/**
	 * Unlike onPause, this drops cdTimerGeneral to null and closes the activity with finish()
	 * rather than calling super.
	 */
	public void onBackPressed(){
		if(toast != null){
			toast.cancel();
		}
		if(cdTimer != null){
			cdTimer.cancel();
		}
		if(cdTimerGeneral != null){
			mMenuScene.unregisterUpdateHandler(cdTimerGeneral);
			cdTimerGeneral = null;
			
		}
		finish();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * The display language name is given in the current default locale, so it reads "español" only
	 * when that locale is already Spanish. Otherwise, on a first run (flag 0) English is forced
	 * and stored as language 1. In every other case the stored value decides: 0 gives Spanish, 1
	 * gives English, and any other value leaves the locale as it is. Example: a French device on
	 * its first run gets English and stores 1, so the next run's leerIdioma returns 1 and English
	 * is applied again.
	 */
	private void setLanguage(){
		Locale lang = Locale.getDefault();
		if (!lang.getDisplayLanguage().equals("español")) {

			// updateConfiguration on the base context's resources makes later getString and layout
			// lookups, such as the start label and the toasts, use the new locale, which is why
			// this runs in onLoadEngine before any resource is read.
			if(config.primeraEjecucion() == 0){
				final Locale English = new Locale("en","EN");
				Locale.setDefault(English);
				Configuration confLang = new Configuration();
				confLang.locale = English;
				this.getBaseContext().getResources().updateConfiguration(confLang,this.getBaseContext().getResources().getDisplayMetrics());
				config.guardarIdioma(1);
			} else {
				int iLang = config.leerIdioma();
				if (iLang == 0){
					final Locale Spanish = new Locale("es","ES");
					Locale.setDefault(Spanish);
					Configuration confLang = new Configuration();
					confLang.locale = Spanish;
					this.getBaseContext().getResources().updateConfiguration(confLang,this.getBaseContext().getResources().getDisplayMetrics());			
				}

				if(iLang == 1){
					final Locale English = new Locale("en","EN");
					Locale.setDefault(English);
					Configuration confLang = new Configuration();
					confLang.locale = English;
					this.getBaseContext().getResources().updateConfiguration(confLang,this.getBaseContext().getResources().getDisplayMetrics());
				}

			}
		} else {
			int iLang = config.leerIdioma();
			if (iLang == 0){
				final Locale Spanish = new Locale("es","ES");
				Locale.setDefault(Spanish);
				Configuration confLang = new Configuration();
				confLang.locale = Spanish;
				this.getBaseContext().getResources().updateConfiguration(confLang,this.getBaseContext().getResources().getDisplayMetrics());			
			}

			if(iLang == 1){
				final Locale English = new Locale("en","EN");
				Locale.setDefault(English);
				Configuration confLang = new Configuration();
				confLang.locale = English;
				this.getBaseContext().getResources().updateConfiguration(confLang,this.getBaseContext().getResources().getDisplayMetrics());
			}
		}
		config.primeraEjecucion();
	}
	

	
	@Override
	public void onLoadComplete() {		
		iLastMessage = 0;
		
		mMenuScene.setChildScene(this.mStartButtonScene, false, false, false);
		if(cdTimerGeneral == null){
			mMenuScene.registerUpdateHandler(cdTimerGeneral = new TimerHandler(8.0f, true, new ITimerCallback()
			{
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler)
				{	
					runOnUiThread(new Runnable() {        
						public void run() {
							generarToast();
						}
					});
				}
			}));
		}
	}
	
	@Override
	public Engine onLoadEngine() {
		preferencias = getSharedPreferences("config", MODE_PRIVATE);
		config = new PreferenciasConfiguracion(preferencias);
		setLanguage();
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), this.mCamera).setNeedsSound(true).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {

		// Asset base paths are prefixes for the following createFromAsset calls, so each is set
		// before its group of loads. Each 128x128 atlas holds one image placed at 0,0.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		TextureManager tm = this.getTextureManager();
		
		mConfigTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		mConfigTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mConfigTexture, this, "config.png", 0, 0);
		
		mScoreTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		mScoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mScoreTexture, this, "max_score.png", 0, 0);

		mInstructionsTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		mInstructionsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mInstructionsTexture, this, "ayuda.png", 0, 0);

		
		// The sign-in icon atlas is reused if it already exists, and the same atlas later receives
		// the signed-in or plain icon.
		if(mgPlusTexture ==null){
			mgPlusTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		}
		
		// Which icon is loaded depends on the sign-in state at the moment resources load.
		if(!this.isSignedIn()){
			mgPlusTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mgPlusTexture,this,"gplus-icon.png",0,0);
			tm.loadTexture(mgPlusTexture);
		} else {
			mgPlusTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mgPlusTexture,this,"gplus-icon-ok.png",0,0);
			tm.loadTexture(mgPlusTexture);
		}
		
		tm.loadTextures(mConfigTexture, mScoreTexture, mInstructionsTexture);
		
		// Background atlas with default texture options, large enough for menu_background.png at
		// 0,0.
		this.mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(1024, 1024);
		this.mParallaxLayerFront = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "menu_background.png", 0, 0);
		
		tm.loadTextures(this.mAutoParallaxBackgroundTexture);

		FontFactory.setAssetBasePath("font/");
		
		// Premultiplied-alpha atlas for the 48-pixel antialiased white menu font.
		this.mMenuFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuFont = FontFactory.createFromAsset(this.mMenuFontTexture, this, "PointedlyMad.ttf", 48, true, Color.WHITE);
		
		tm.loadTextures(this.mMenuFontTexture);
		// The font must be loaded into the font manager before createStartButtonScene builds its
		// TextMenuItem with it.
		this.getFontManager().loadFonts(this.mMenuFont);
		
		SoundFactory.setAssetBasePath("sfx/");
	
		// An IOException is swallowed here, which leaves sScreenChange or mCircus null. Every later
		// play, pause or stop on them depends on the load having worked.
		try {
			// The sound and music managers are available because onLoadEngine enabled sound and
			// music in the engine options.
			this.sScreenChange = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "screen_change.ogg");
		} catch (final IOException e) {
		}
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.mCircus = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "the_moustache_vals.ogg");
			
		} catch (final IOException e) {
		}
	}

	@Override
	public Scene onLoadScene() {

		
		this.mStartButtonScene = createStartButtonScene();
		this.mMenuScene = createMenuScene();

		return this.mMenuScene;
	}
	
	private MenuScene createStartButtonScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);		

		// Decorator colours: red (1,0,0) while the item is selected, white (1,1,1) otherwise.
		final IMenuItem startMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_START, this.mMenuFont, getString(R.string.menu_start)), 1.0f, 0, 0, 1.0f, 1.0f, 1.0f) {
			// Acts only on ACTION_UP, so a press that slides off and lifts elsewhere does nothing.
			// It returns true for every action, consuming the touch.
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {	
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				if(config.leerMusica()==1){
					mCircus.pause();
				}
				
				// finish() only schedules teardown, so the following startActivity still opens
				// GameActivity.
				finish();
    			final Intent intent = new Intent(StartMenuAE.this, GameActivity.class);
    			StartMenuAE.this.startActivity(intent);
    			if(config.leerSonido()==1){
    				sScreenChange.play();	
    			}
    		}
    		return true;
    		}
		};
		// Standard source-alpha blending so the text's transparent edges blend over the
		// background.
		startMenuItem.setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(startMenuItem);

		// Moves the whole start scene 40 units down from where buildAnimations places the item.
		menuScene.setPosition(0, 40);

		menuScene.setBackgroundEnabled(false);

		menuScene.buildAnimations();
		menuScene.registerTouchArea(startMenuItem);

		return menuScene;
	}
	
	private MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);	
		int x;
		int y;

		// Centres the icon on x = 600, three quarters across. For a region 128 wide: x = 600 - 64
		// = 536 and y = 480 - 64 - 110 = 306. y also subtracts half the width, which equals half
		// the height only for square icons.
		x = CAMERA_WIDTH/4*3 - this.mConfigTextureRegion.getWidth()/2;
		y = CAMERA_HEIGHT - this.mConfigTextureRegion.getWidth()/2;		
		y-=110;
		// The config icon also cancels the toast and its countdown before leaving; the score and
		// instructions icons do not.
		final Sprite spriteConfig = new Sprite(x,y,this.mConfigTextureRegion){			  
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {	
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP ) {
		    		if(config.leerSonido()==1){
		    			sScreenChange.play();
		    		}
		    		if(toast!= null){
		    			toast.cancel();
		    		}
		    		if(cdTimer!= null){
		    			cdTimer.cancel();
		    		}
		    		finish();
					
					final Intent intent = new Intent(StartMenuAE.this, ConfiguracionAE.class);
	    			StartMenuAE.this.startActivity(intent);
		    	}
		        return true;
			}
		};
		
		menuScene.attachChild(spriteConfig);
		menuScene.buildAnimations();
		
		// Same layout rule as the config icon, centred on x = 200, a quarter across.
		x = CAMERA_WIDTH/4 - this.mScoreTextureRegion.getWidth()/2;
		y = CAMERA_HEIGHT - this.mScoreTextureRegion.getWidth()/2;	
		y-=110;
		final Sprite spriteScore = new Sprite(x,y,this.mScoreTextureRegion){			  
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {	
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP ) {
		    		if(config.leerSonido()==1){
		    			sScreenChange.play();
		    		}
		    		finish();
		    		final Intent intent = new Intent(StartMenuAE.this, PuntuacionesAE.class);
	    			StartMenuAE.this.startActivity(intent);
		    	}
		        return true;
			}
		};
		
		menuScene.attachChild(spriteScore);
		menuScene.buildAnimations();
		
		// Centred on x = 400, the middle of the screen, with the same vertical offset as the other
		// two icons.
		x = CAMERA_WIDTH/2 - this.mInstructionsTextureRegion.getWidth()/2;
		y = CAMERA_HEIGHT - this.mInstructionsTextureRegion.getWidth()/2;	
		y-=110;
		final Sprite spriteInstructions = new Sprite(x,y,this.mInstructionsTextureRegion){			  
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {	
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP ) {
		    		if(config.leerSonido()==1){
		    			sScreenChange.play();
		    		}
		    		finish();

					final Intent intent = new Intent(StartMenuAE.this,InstruccionesAE.class);
	    			StartMenuAE.this.startActivity(intent);
		    	}
		        return true;
			}
		};
		
		menuScene.attachChild(spriteInstructions);
		menuScene.buildAnimations();
		
		// Near the top-left corner: for a 64-wide region, x = 40 - 32 + 40 = 48 and y = 480 - 32 -
		// 380 = 68.
		x = CAMERA_WIDTH/20 - this.mgPlusTextureRegion.getWidth()/2;
		y = CAMERA_HEIGHT - this.mgPlusTextureRegion.getWidth()/2;	
		x += 40;
		y -= 380;
		
		final Sprite spriteGPlus = new Sprite(x,y,this.mgPlusTextureRegion){			  
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {	
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP ) {
		    		
		    		// When signed out, this starts sign-in through the inherited helper, and the
		    		// result arrives in onSignInSucceeded or onSignInFailed. When signed in, it
		    		// signs out and writes the plain icon into the same atlas at 0,0, then reloads
		    		// it.
		    		if (!isSignedIn()) {
		    			mHelper.beginUserInitiatedSignIn();
		    		} else {
		    			signOut();
		    			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		    			TextureManager tm = getTextureManager();
		    			if(mgPlusTexture ==null){
		    				mgPlusTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		    			}
		    			mgPlusTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mgPlusTexture, StartMenuAE.this, "gplus-icon.png", 0, 0);
		    			tm.loadTexture(mgPlusTexture);		    			
		    		}
		    		
		    	}
		        return true;
			}
		};
		
		menuScene.attachChild(spriteGPlus);
		menuScene.buildAnimations();

		// Black background with one parallax layer of factor 0, so the image does not scroll. Its
		// sprite's y of 480 minus the image height puts its bottom edge on the screen's bottom
		// edge.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, CAMERA_HEIGHT - this.mParallaxLayerFront.getHeight(), this.mParallaxLayerFront)));

		menuScene.setBackground(autoParallaxBackground);
		
		// A sprite's onAreaTouched is only called once it is registered as a touch area on the
		// scene.
		menuScene.registerTouchArea(spriteInstructions);
		menuScene.registerTouchArea(spriteConfig);
		menuScene.registerTouchArea(spriteScore);
		menuScene.registerTouchArea(spriteGPlus);
		// Music starts looping here when the music preference is 1 and is stopped otherwise, so
		// the menu opens with the preferred music state.
		if(config.leerMusica()==1){
			mCircus.play();
			mCircus.setLooping(true);
		} else {
			mCircus.stop();
		}
			

		return menuScene;
	}
	
	@Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);

		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

		
		// SMART_BANNER adapts the banner to the screen width, and loadAd starts the ad request
		// asynchronously.
		adView = new AdView(this, AdSize.SMART_BANNER,"YOUR_ADMOB_PUBLISHER_ID");
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		
		final AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		
		
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		
		// The surface layout parameters come from the base activity so the render surface is sized
		// as the resolution policy expects.
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(super.createSurfaceViewLayoutParams());

		
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);
		
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}
	
	/**
	 * Callable from any thread: the visibility change is posted to the UI thread. INVISIBLE hides
	 * the banner but keeps its space in the layout.
	 */
	public void setAdMobInVisibile(){
		runOnUiThread(new Runnable() {        
			public void run() {
				adView.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	public void setAdMobVisibile(){
		runOnUiThread(new Runnable() {        
			public void run() {
				adView.setVisibility(View.VISIBLE);
			}
		});
	}
	

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

    @Override
    public void onSignInFailed() {
    	
    }

    @Override
    public void onSignInSucceeded() {
    	
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		TextureManager tm = this.getTextureManager();
		if(mgPlusTexture ==null){
			mgPlusTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		}
		mgPlusTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mgPlusTexture,this,"gplus-icon-ok.png",0,0);
		tm.loadTexture(mgPlusTexture);    			
		
    }
    
    /**
     * Builds a custom toast from the custom_toast layout and shows it at the top of the screen, 5
     * pixels down, for LENGTH_LONG. Before the first-run flag is set it always shows tip 1.
     * Otherwise it draws a number from 1 to 18 inclusive, drawing again while it equals
     * iLastMessage. Example: if the last tip was 5 and 5 is drawn, it keeps drawing until another
     * number appears.
     */
    public void generarToast(){
    	LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.toast_layout));
		if(config.primeraEjecucion() != 0){
			int iMessage=MathUtils.random(1,18);
					
			// never show the same message twice in a row
			while (iMessage == iLastMessage){
				iMessage=MathUtils.random(1,18);
			}	

			// Each case sets the tip text and an image, then records its number in iLastMessage;
			// several tips share the same image. Any new case must set iLastMessage the same way,
			// or repeats are no longer avoided.
			switch (iMessage){
				case 1:
					TextView text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_1);
					ImageView image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.pie_2);
					iLastMessage = 1;
				break;
				case 2:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_2);
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.bigote_on);
					iLastMessage = 2;
				break;
				case 3:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_3);
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.bottle_toast);
					iLastMessage = 3;
				break;
				case 4:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_4);
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.ayuda);
					iLastMessage = 4;
				break;
				case 5:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_5);
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.gplus_icon);
					iLastMessage = 5;
				break;
				case 6:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_6);
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.gplus_icon);
					iLastMessage = 6;
				break;
				case 7:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_7);
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.gplus_icon_ok);
					iLastMessage = 7;
				break;
				case 8:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_8);	
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.bigote_on);
					iLastMessage = 8;
				break;
				case 9:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_9);		
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.bigote_on);
					iLastMessage = 9;
				break;
				case 10:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_10);	
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.bigote_on);
					iLastMessage = 10;
				break;
				case 11:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_11);	
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.bigote_on);
					iLastMessage = 11;
				break;
				case 12:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_12);	
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.cloud_toast);
					iLastMessage = 12;
				break;
				case 13:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_13);	
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.bigote_on);
					iLastMessage = 13;
				break;
				case 14:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_14);	
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.bigote_on);
					iLastMessage = 14;
				break;
				case 15:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_15);	
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.bigote_on);
					iLastMessage = 15;
				break;
				case 16:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_16);	
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.pie_2);
					iLastMessage = 16;
				break;
				case 17:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_17);	
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.scores);
					iLastMessage = 17;
				break;
				case 18:
					text1 = (TextView) layout.findViewById(R.id.toast_text_1);
					text1.setText(R.string.toast_message_18);			
					image = (ImageView) layout.findViewById(R.id.img_toast);
					image.setImageResource(R.drawable.bigote_on);
					iLastMessage = 18;	
				break;
				default:
				break;
					 
			}
		} else {
			// On a first run the fixed first tip is shown and iLastMessage is left unchanged.
			TextView text1 = (TextView) layout.findViewById(R.id.toast_text_1);
			text1.setText(R.string.toast_message_1);
			ImageView image = (ImageView) layout.findViewById(R.id.img_toast);
			image.setImageResource(R.drawable.pie_2);
		}


		 toast = new Toast(getBaseContext());
		 toast.setDuration(Toast.LENGTH_LONG);
		 toast.setView(layout);
		 toast.setGravity(Gravity.TOP, 0, 5);
		
		 toast.show();
		
		 // keep the toast on screen a little longer by re-showing it every second
		 this.cdTimer = new CountDownTimer(3000, 1000) {
		     public void onTick(long millisUntilFinished) {
		    	 toast.show();
		     }
		     public void onFinish() {
		                
		     }
		}.start();
		
    }

}
