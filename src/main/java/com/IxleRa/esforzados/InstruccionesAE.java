/*
 * Shows an instructions screen on an 800x480 landscape AndEngine scene, with a still background
 * image, a back arrow sprite, an inflated Android layout laid over them and a banner ad at the
 * bottom. The engine base class drives setup: onLoadEngine builds the camera and engine,
 * onLoadResources loads the textures and sound that createMainScene then places, and
 * onLoadComplete adds the layout and reads the sound setting that the arrow's touch handler needs.
 * The back key and the arrow both finish this activity and start StartMenuAE. Pausing and resuming
 * the activity stop and restart the engine.
 */
package com.IxleRa.esforzados;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.IxleRa.util.PreferenciasConfiguracion;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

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

public class InstruccionesAE extends BaseGameActivity
{

	// ===========================================================
	// Constants
	// ===========================================================
    private static int CAMERA_WIDTH = 800;
    private static int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;
	private Scene mMainScene;

    private TextureRegion mParallaxLayerFront;
    private BitmapTextureAtlas mAutoParallaxBackgroundTexture;    
    private TiledTextureRegion mBackButtonTextureRegion;
    private BitmapTextureAtlas mBitmapButtonTextureAtlas;
	/**
	 * Played when leaving through the back arrow, but only while the sound setting is on.
	 */
	private Sound sScreenChange;
	/**
	 * Built in onLoadComplete; the arrow's touch handler reads the sound setting through it.
	 */
	private PreferenciasConfiguracion config;
	private SharedPreferences preferencias;
    /**
     * Created in onSetContentView and released in onDestroy.
     */
    AdView adView;
    @Override
    protected void onPause() 
    {
        super.onPause();
        // Both checks make this a no-op when there is no engine or it is already stopped, so
        // repeated pauses are harmless.
        if (this.mEngine != null) 
        {
            if (this.mEngine.isRunning()) 
            {
               mEngine.stop();
            }
        }
    }
    @Override
    protected void onResume() 
    {
        super.onResume();
        // Mirror of onPause: the engine is restarted only if it exists and is stopped, so scene
        // updates resume with the activity.
        if (this.mEngine != null) 
        {
            if (!this.mEngine.isRunning()) 
            {
               mEngine.start();
            }   
        }
    }
	
	
	@Override
	public void onLoadComplete()	
	{
		  // The inflated layout is added after the content set in onSetContentView, so it sits on
		  // top of the render surface and the banner at full size.
		  LinearLayout layoutMain=createLayout();
		    this.addContentView(layoutMain, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		    // Reads the app-private "config" preferences; config must exist before the arrow is
		    // touched, because its handler calls config.leerSonido().
		    preferencias= getSharedPreferences ("config", MODE_PRIVATE);
		    config= new PreferenciasConfiguracion(preferencias);
		
		
	}
	private LinearLayout createLayout()
	{
		// Inflating with a null parent drops the root's own layout params, so onLoadComplete
		// supplies full-screen params instead.
		return (LinearLayout) this.getLayoutInflater().inflate(R.layout.activity_instrucciones, null);
	}
	@Override
	public Engine onLoadEngine() {
		
        // The camera shows the fixed 800x480 area from the origin; setNeedsSound lets
        // onLoadResources get the engine's sound manager.
        this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), this.mCamera).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		TextureManager tm= getTextureManager();
        	// The 1024x1024 atlas holds only the background, placed at its top-left corner, so the
        	// image has to fit within it.
        	this.mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(1024, 1024);
        	this.mParallaxLayerFront = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "fondo_activities_big.png", 0, 0);
        	tm.loadTextures(this.mAutoParallaxBackgroundTexture);

        	// BILINEAR smooths the arrow when the fill policy scales the scene.
        	this.mBitmapButtonTextureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
        	// One column and one row make a single-tile region, so the TiledSprite always shows
        	// the same frame.
        	this.mBackButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapButtonTextureAtlas, this, "back-arrow.png", 0, 0, 1, 1);
            tm.loadTextures(this.mBitmapButtonTextureAtlas);

            // Sound assets resolve under sfx/; this step needs the engine from onLoadEngine for
            // its sound manager.
            SoundFactory.setAssetBasePath("sfx/");
            try 
            {
      		// A failed load is swallowed, which leaves sScreenChange null.
      		sScreenChange = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "screen_change.ogg");

              
            } catch (final IOException e) {}
	}

	@Override
	public Scene onLoadScene() 
	{
		this.mMainScene = this.createMainScene();
			return this.mMainScene;
	}	
	/**
	 * Leaves the same way as the back arrow but without the sound: it finishes this activity and
	 * opens the start menu.
	 */
	public void onBackPressed(){
		finish();
		Intent intent;
		intent=new Intent( InstruccionesAE.this, StartMenuAE.class);
		startActivity(intent);
	}
	
	
	

    private Scene createMainScene()
    {
            this.mMainScene = new Scene();

            // Black background colour with a change rate of 5 per second; because the only layer
            // has a factor of 0.0f, the image stays still.
            AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
            // y = 480 minus the image height puts the bottom edge of the image on the bottom edge
            // of the camera.
            autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, CAMERA_HEIGHT - this.mParallaxLayerFront.getHeight(), this.mParallaxLayerFront)));

            this.mMainScene.setBackground(autoParallaxBackground);
          
            	// Boton de volver al menu de inicio
        		int x=10;
        		// This is integer arithmetic: 480/5*4 = 384, minus half the button height, centres
        		// the button on y = 384. A 64-high button gives y = 352.
        		int y=CAMERA_HEIGHT/5*4 -this.mBackButtonTextureRegion.getHeight()/2;
        		// This handler runs only because the sprite is registered as a touch area below.
        		final TiledSprite backButton = new TiledSprite(x, y ,this.mBackButtonTextureRegion)
        		{
        			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                    {
                    	// Only the press starts the transition; the move and up events that follow
                    	// are still consumed by returning true.
                    	if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN)
                    	{
                    		finish();
                    		Intent intent;
                    		intent=new Intent( InstruccionesAE.this, StartMenuAE.class);
                    		startActivity(intent);
                    		// A setting of 1 means sound on; any other value stays silent.
                    		if(config.leerSonido()==1)
                            sScreenChange.play();
                    	 }
                        return true;
                    }
        		
        			
        		
        			};
        			
        			// attachChild makes the arrow drawn and registerTouchArea routes touches to
        			// it; both calls are needed.
        			this.mMainScene.attachChild(backButton);
        			this.mMainScene.registerTouchArea(backButton);
        		

        
            return this.mMainScene;
    }

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}
	
	 private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";


	    /**
	     * Replaces the base layout with a FrameLayout that stacks the render surface and then the
	     * banner, so the banner draws over the game at bottom centre. It reads mEngine, so
	     * onLoadEngine must already have run.
	     */
	    @Override
	    protected void onSetContentView() {

	        final FrameLayout frameLayout = new FrameLayout(this);
	        final FrameLayout.LayoutParams frameLayoutLayoutParams =
	            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
	                FrameLayout.LayoutParams.FILL_PARENT);

	        // SMART_BANNER sizes the ad to the screen width.
	        this.adView = new AdView(this, AdSize.SMART_BANNER, MY_AD_UNIT_ID);
	        this.adView.refreshDrawableState();
	        this.adView.setVisibility(AdView.VISIBLE);
	        final FrameLayout.LayoutParams adViewLayoutParams =
	            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
	                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

	        final AdRequest adRequest = new AdRequest();
	        // The request is sent at once; the banner fills in when an ad arrives.
	        this.adView.loadAd(adRequest);

	        this.mRenderSurfaceView = new RenderSurfaceView(this);
	        mRenderSurfaceView.setRenderer(mEngine);

	        // Copies the base class's surface sizing into FrameLayout params; the cast requires
	        // those params to be margin params.
	        final FrameLayout.LayoutParams surfaceViewLayoutParams =
	            new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());
	        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

	        frameLayout.addView(this.adView, adViewLayoutParams);

	        this.setContentView(frameLayout, frameLayoutLayoutParams);
	    }

	    /**
	     * Posted with runOnUiThread because view changes must happen on the UI thread, so the game
	     * thread can call this. INVISIBLE keeps the banner's space in the layout.
	     */
	    public void setAdMobInVisibile() {
	        runOnUiThread(new Runnable() {

	            @Override
	            public void run() {
	                adView.setVisibility(AdView.INVISIBLE);
	            }
	        });
	    }


	    /**
	     * UI-thread counterpart of setAdMobInVisibile that shows the banner again.
	     */
	    public void setAdMobVisibile() {
	        runOnUiThread(new Runnable() {

	            @Override
	            public void run() {
	                adView.setVisibility(AdView.VISIBLE);
	            }
	        });
	    }
	    @Override 
		  public void onDestroy() { 
		    // Releases the banner before the base teardown; adView is only set in
		    // onSetContentView.
		    adView.destroy(); 
		    super.onDestroy(); 

		  }
}
