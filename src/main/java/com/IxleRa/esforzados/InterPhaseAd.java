/*
 * Runs an interstitial ad screen on top of an 800x480 landscape AndEngine scene that holds only a
 * back arrow. onSetContentView stacks the render surface and a leaderboard banner. onLoadComplete
 * then lays an inflated layout over them, creates the interstitial with this activity as its
 * listener and wires the layout's load button. Pressing that button sends a request, and
 * onReceiveAd shows the interstitial as soon as it arrives. The back arrow and the back key both
 * only finish the activity, returning to whichever screen started it.
 */
package com.IxleRa.esforzados;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * As the AdListener, this activity receives the interstitial's load callbacks.
 */
public class InterPhaseAd extends BaseGameActivity  implements AdListener
{

	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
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

    private TiledTextureRegion mBackButtonTextureRegion;
    private BitmapTextureAtlas mBitmapButtonTextureAtlas;
	
    AdView adView;
   private Button loadButton;
   private TextView textView; 
   /**
    * Created in onLoadComplete, loaded from the button's click handler and shown from onReceiveAd.
    */
   private InterstitialAd interstitialAds;
   @Override
	   public void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		   }

	@Override
	public void onLoadComplete()
	{
		
		LinearLayout layoutMain=createLayout();
	    // The layout must be added before the findViewById calls below, since the button and text
	    // view exist only inside it; without it those lookups would return null.
	    this.addContentView(layoutMain, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	  
	    // Must be ready before the button can be pressed, because the click handler calls loadAd
	    // on it.
	    interstitialAds= new InterstitialAd(this,MY_AD_UNIT_ID);
	    interstitialAds.setAdListener(this);
	    
	    
	    loadButton=(Button) findViewById(R.id.loadButton);
	    loadButton.setOnClickListener(loadButtonOnClick);
	    textView=(TextView) findViewById(R.id.stateTextView);
		
		
	}
	
	
	
	@Override

	    protected void onSetContentView() {

	        final FrameLayout frameLayout = new FrameLayout(this);
	        final FrameLayout.LayoutParams frameLayoutLayoutParams =
	            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
	                FrameLayout.LayoutParams.FILL_PARENT);

	        // Leaderboard-sized banner, requested right away and stacked above the render surface
	        // further down.
	        this.adView = new AdView(this, AdSize.IAB_LEADERBOARD, MY_AD_UNIT_ID);
	        this.adView.refreshDrawableState();
	        this.adView.setVisibility(AdView.VISIBLE);
	        final FrameLayout.LayoutParams adViewLayoutParams =
	            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
	                FrameLayout.LayoutParams.FILL_PARENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

	        final AdRequest adRequest = new AdRequest();
	        this.adView.loadAd(adRequest);

	        this.mRenderSurfaceView = new RenderSurfaceView(this);
	        // The renderer is the engine built in onLoadEngine, so that method must have run
	        // first.
	        mRenderSurfaceView.setRenderer(mEngine);

	        final FrameLayout.LayoutParams surfaceViewLayoutParams =
	            new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());
	        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

	        frameLayout.addView(this.adView, adViewLayoutParams);

	        this.setContentView(frameLayout, frameLayoutLayoutParams);
	    }

	    /**
	     * Posted to the UI thread so the game thread can call it; INVISIBLE keeps the banner's
	     * layout space.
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
	
	

		
		/**
		 * Each click builds a new request and starts a load; the outcome comes back through
		 * onReceiveAd or onFailedToReceiveAd.
		 */
		private View.OnClickListener loadButtonOnClick= new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				textView.setText("Loading Intertitial Ads");

			    final AdRequest adr = new AdRequest();
			   // Registers one device as a test device, so that device is served test ads.
			   adr.addTestDevice("024B1BFA52D0E7D505D78B08D92AA652");
			    interstitialAds.loadAd(adr);
			    
			}
			
	};
		private LinearLayout createLayout()
		{
			// A null parent drops the root's own layout params; onLoadComplete passes full-screen
			// params instead.
			return (LinearLayout) this.getLayoutInflater().inflate(R.layout.pruebaerror, null);
		}


		@Override
		public Engine onLoadEngine() {
			
	        this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
	        // The camera covers the fixed 800x480 area, and the fill policy stretches it to the
	        // full landscape screen.
	        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), this.mCamera).setNeedsSound(true).setNeedsMusic(true));
		}

		@Override
		public void onLoadResources() {
			
			
	        // Only the back arrow is loaded: a 64x64 atlas with a single-tile region, since
	        // createTiledFromAsset is given one column and one row.
	        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			TextureManager tm= getTextureManager();
	        this.mBitmapButtonTextureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
	        this.mBackButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapButtonTextureAtlas, this, "back-arrow.png", 0, 0, 1, 1);
	            tm.loadTextures(this.mBitmapButtonTextureAtlas);

	       
	        
		}
		


		@Override
		public Scene onLoadScene() 
		{
			this.mMainScene = this.createMainScene();
				return this.mMainScene;
		}	
		
		

	    private Scene createMainScene()
	    {
	            this.mMainScene = new Scene();

	           
	            	// Boton de volver, cierra esta pantalla
	        		int x=40;
	        		// 480 - height - 40 leaves a 40-unit margin at the bottom; a 64-high button
	        		// gives y = 376.
	        		int y=CAMERA_HEIGHT-this.mBackButtonTextureRegion.getHeight()-40;
	        		// This handler runs only because the sprite is registered as a touch area
	        		// below.
	        		final TiledSprite backButton = new TiledSprite(x, y ,this.mBackButtonTextureRegion)
	        		{
	        			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	                    {
	                    	// Only the press closes the screen; every touch event is consumed by
	                    	// returning true.
	                    	if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN)
	                    	{
	                    		
	                    		finish();
	                    	
	                    	
	                    	 }
	                        return true;
	                    }
	        		
	        			
	        		
	        			};
	        			
	        			// attachChild makes the arrow drawn; registerTouchArea makes it receive
	        			// touches.
	        			this.mMainScene.attachChild(backButton);
	        			this.mMainScene.registerTouchArea(backButton);
	        		

	        
	            return this.mMainScene;
	    }


		/**
		 * Empty: this screen takes no action on sign-in results.
		 */
		@Override
		public void onSignInFailed() {
		}

		@Override
		public void onSignInSucceeded() {
		}
		
		
		
		/**
		 * The identity check shows only the interstitial. Because show is called right on receipt,
		 * the ad appears as soon as it finishes loading.
		 */
		@Override
	    public void onReceiveAd(final Ad ad) {
	    	 if(ad == this.interstitialAds) {
		        this.interstitialAds.show(); 
		    }
	    }
	    
		/**
		 * Empty: nothing is done when the interstitial opens.
		 */
		@Override
	    public void onPresentScreen(final Ad ad) {
	    }
		
	    // ===========================================================
	    // onFailedToReceiveAd(Ad)
	    //
	    //	This Function will be called to notify the app that an
	    //	ad request failed to complete.
	    // ===========================================================
	    @Override
	    public void onFailedToReceiveAd(final Ad ad, final AdRequest.ErrorCode error) {
	    }   
	 // ===========================================================
	    // onDismissScreen(Ad)
	    //
	    //	This Function will be called when the ad screen is closed.
	    //
	    // ===========================================================
		@Override
	    public void onDismissScreen(final Ad ad) {
	    } // onDismissScreen(Ad)
	    
	    // ===========================================================
	    // onLeaveApplication(Ad)
	    //
	    //	This Function will be called when the ad makes the user
	    //	leave the app.
	    //
	    // ===========================================================
		@Override
	    public void onLeaveApplication(final Ad ad) {
		} // onLeaveApplication(Ad)
	    /**
	     * Matches the back arrow: the activity finishes and no new activity is started.
	     */
	    @Override
		public void onBackPressed() {
	finish();
		   
		}
		
		


}
