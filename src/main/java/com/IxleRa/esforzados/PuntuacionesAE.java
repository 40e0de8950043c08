/*
 * Shows the top five saved scores over an animated game scene, and lets the player go back to the
 * start menu, erase the scores, or open the leaderboard and achievement screens. The engine
 * callbacks run onLoadEngine, onLoadResources and onLoadScene to build an 800x480 landscape scene
 * with a background sprite and four touchable buttons, and then onLoadComplete calls setScores.
 * setScores reads at most five rows from the score database, highest first. It inflates the score
 * layout once, lays it over the render surface, and attachScores copies each name and score into
 * its numbered row. onSetContentView stacks the render surface and a bottom-centred banner ad in
 * one frame.
 */
package com.IxleRa.esforzados;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.IxleRa.util.HighScores;
import com.IxleRa.util.PreferenciasConfiguracion;
import com.IxleRa.util.Score;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class PuntuacionesAE extends BaseGameActivity {
	/**
	 * Fixed camera size in scene units; the button positions in createMainScene are computed from
	 * these, and FillResolutionPolicy stretches them to the real screen.
	 */
	private static int CAMERA_WIDTH = 800;
	private static int CAMERA_HEIGHT = 480;
	private static final float FONT_SIZE = 20f;
	/**
	 * Stays null until the first setScores; the null check there keeps the score layout from being
	 * added to the window a second time.
	 */
	private LinearLayout layoutMain;
	private BitmapTextureAtlas mAchievementButtonTextureAtlas;
	private BitmapTextureAtlas mLeaderBoardButtonTextureAtlas;

	private BitmapTextureAtlas mBinButtonTextureAtlas;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;

	private TextureRegion mAchievementButtonTextureRegion;
	private TextureRegion mLeaderBoardButtonTextureRegion;
	private TextureRegion mBinButtonTextureRegion;
	private TextureRegion mParallaxLayerFront;
	private Scene mMainScene;
	private Camera mCamera;
	private BitmapTextureAtlas mBitmapButtonTextureAtlas;
	private TextureRegion mBackButtonTextureRegion;
	private Music mCircus;
	private Sound sScreenChange;
	private PreferenciasConfiguracion config;
	private SharedPreferences preferencias;

	/**
	 * Looked up again on every attachScores call, so they always point at the rows of the current
	 * layout.
	 */
	private TextView txtNom1;
	private TextView txtNom2;
	private TextView txtNom3;
	private TextView txtNom4;
	private TextView txtNom5;
	private TextView txtPun1;
	private TextView txtPun2;
	private TextView txtPun3;
	private TextView txtPun4;
	private TextView txtPun5;
	AdView adView;
	
	  // request codes we use when invoking an external activity
    final int RC_RESOLVE = 5000;
    final int RC_UNUSED = 5001;

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the game loop while the activity is hidden; the null check skips the stop when no
		// engine exists.
		if ((this.mEngine != null) && (mEngine.isRunning())) {
			this.mEngine.stop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the loop only if it was stopped, so an engine that is already running is left
		// alone.
		if ((this.mEngine != null) && (!mEngine.isRunning())) {
			this.mEngine.start();
			
		}
	}

	@Override
	public void onBackPressed() {
	
		// Goes back by finishing this screen and starting a new StartMenuAE instead of relying on
		// the back stack; the animation pair applies to this transition.
		this.finish();
        overridePendingTransition(R.anim.diagslide_enter, R.anim.diagslide_leave);
		Intent intent = new Intent(this,StartMenuAE.class);
		startActivity(intent);
	}

	@Override
	public void onLoadComplete() {
		// Runs after the scene is loaded, so the scores are placed over a scene that already
		// exists.
		setScores();
	}

	/** Loads the high scores and shows them in a layout over the scene */
	public void setScores() {
		
		List<Score> resultados = new ArrayList<Score>();
		HighScores puntDB = new HighScores(PuntuacionesAE.this,"DBPuntuaciones", null, 1);
		// This handle is only used to check that the database opens and is closed at once;
		// recuperaFilas opens its own readable handle to run the query.
		SQLiteDatabase db = puntDB.getWritableDatabase();

		if (db != null) {
			db.close();
			// SI LA BD EXISTE, RECUPERAR LAS PUNTUACIONES
			resultados = recuperaFilas(puntDB);
			puntDB.close();		
		}
		
		// Layout with scores
		if (resultados != null) {
			// The layout is inflated and attached only the first time; later calls, such as the
			// one after erasing, just refill the existing rows.
			if (layoutMain == null) {
				layoutMain = createLayout(resultados);
				addContentView(layoutMain, new LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			}
			attachScores(resultados);
		}		 
	}
	
	private void attachScores (List<Score> resultados){
		// iContador numbers the results 1 to n. Results past the fifth match no case and are
		// ignored, and rows without a result keep their layout text: with 3 scores, rows 1 to 3
		// are filled and rows 4 and 5 are left unchanged.
		int iContador = 1;
		
		txtNom1 = (TextView) findViewById(R.id.nombre1);
		txtNom2 = (TextView) findViewById(R.id.nombre2);
		txtNom3 = (TextView) findViewById(R.id.nombre3);
		txtNom4 = (TextView) findViewById(R.id.nombre4);
		txtNom5 = (TextView) findViewById(R.id.nombre5);			
		
		txtPun1 = (TextView) findViewById(R.id.puntos1);
		txtPun2 = (TextView) findViewById(R.id.puntos2);
		txtPun3 = (TextView) findViewById(R.id.puntos3);
		txtPun4 = (TextView) findViewById(R.id.puntos4);
		txtPun5 = (TextView) findViewById(R.id.puntos5);
		
		// Fill the five rows in order, highest score first
		for (Iterator<Score> scoreIt = resultados.iterator(); scoreIt.hasNext();) {
			Score puntuacion = scoreIt.next();
			switch(iContador){
			case 1:
				this.txtNom1.setText(puntuacion.getName());
				this.txtPun1.setText(Integer.toString(puntuacion.getScore()));				
				break;
			case 2:
				this.txtNom2.setText(puntuacion.getName());
				this.txtPun2.setText(Integer.toString(puntuacion.getScore()));				
				break;
			case 3:
				this.txtNom3.setText(puntuacion.getName());
				this.txtPun3.setText(Integer.toString(puntuacion.getScore()));				
				break;
			case 4:
				this.txtNom4.setText(puntuacion.getName());
				this.txtPun4.setText(Integer.toString(puntuacion.getScore()));				
				break;
			case 5:
				this.txtNom5.setText(puntuacion.getName());
				this.txtPun5.setText(Integer.toString(puntuacion.getScore()));				
				break;
			}
			iContador++;			
		}	
	}
		
	@SuppressWarnings("deprecation")
	private LinearLayout createLayout(List<Score> resultados) {
		// Inflated with no parent; setScores attaches it with addContentView so it sits above the
		// render surface.
		return (LinearLayout) getLayoutInflater().inflate(
				R.layout.activity_puntuaciones, null);

	}

	@Override
	public Engine onLoadEngine() {		
		// Private "config" preferences; config's sound setting decides whether the touch handlers
		// play the screen-change sound.
		this.preferencias = getSharedPreferences("config", Context.MODE_PRIVATE);
		this.config = new PreferenciasConfiguracion(this.preferencias);
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument requests fullscreen. Sound and music are enabled so the engine has
		// the sound and music managers that onLoadResources hands to the factories.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), this.mCamera).setNeedsSound(true)
				.setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		// Asset names below are resolved relative to this folder.
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/");
		// Textura fondo pagina puntuaciones
		final TextureManager tm = getTextureManager();
		// A 1024x1024 atlas with the background image at its top-left corner; it is loaded into
		// the texture manager before any sprite uses it.
		this.mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(1024, 1024);
		this.mParallaxLayerFront = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mAutoParallaxBackgroundTexture, this,
						"fondo_activities_big.png", 0, 0);
						
		tm.loadTextures(this.mAutoParallaxBackgroundTexture);

		// Texturas botones
		this.mBitmapButtonTextureAtlas = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR);
		this.mBackButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapButtonTextureAtlas, this,
						"back-arrow.png", 64, 0);
		this.mBinButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapButtonTextureAtlas, this,
						"recycle_bin.png", 0, 64);
		this.mLeaderBoardButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapButtonTextureAtlas, this,
						"leaderboard-icon.png", 128, 0);
		this.mAchievementButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapButtonTextureAtlas, this,
						"achievements.png", 0, 128);		
		tm.loadTextures(this.mBitmapButtonTextureAtlas);

		SoundFactory.setAssetBasePath("sfx/");
		// If the file cannot be read, the exception is swallowed and the field stays null.
		try {
			this.sScreenChange = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"screen_change.ogg");
		} catch (final IOException e) {

		}
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.mCircus = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),this, "the_moustache_vals.ogg");
		} catch (final IOException e) {

		}
	}

	@Override
	public Scene onLoadScene() {

		this.mMainScene = this.createMainScene();
		return this.mMainScene;
	}

	private Scene createMainScene() {
		this.mMainScene = new Scene();

		// Black base colour with a change rate of 5, but the single layer has a parallax factor of
		// 0, so it does not scroll.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 5);
		// Placing the sprite at y = 480 minus its height puts its bottom edge on the bottom of the
		// camera; a 480-high image sits at y = 0.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
				0.0f,
				new Sprite(0, CAMERA_HEIGHT
						- this.mParallaxLayerFront.getHeight(),
						this.mParallaxLayerFront)));
		this.mMainScene.setBackground(autoParallaxBackground);
		
		// 480 / 5 * 4 = 384, and subtracting half the region height centres the arrow on that
		// line; a 64-high region gives y = 352.
		final int backY = CAMERA_HEIGHT / 5 * 4 - mBackButtonTextureRegion.getHeight() / 2;
		final int backX = 40;
		final Sprite backButton = new Sprite(backX, backY,this.mBackButtonTextureRegion) {
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// Only ACTION_DOWN triggers the action, and returning true consumes every
						// touch on the sprite, so a drag does not fire it twice.
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
									PuntuacionesAE.this.finish();
									overridePendingTransition(R.anim.diagslide_enter,R.anim.diagslide_leave);
									Intent intent = new Intent(PuntuacionesAE.this, StartMenuAE.class);
		                        	startActivity(intent);
		                        	// The sound plays only when the stored setting equals 1.
		                        	if (config.leerSonido() == 1)
		                				sScreenChange.play();		                     
							}
						return true;
					}
				};

		// All three right-hand buttons share x = 800 - 80 = 720; this one is centred on 480 / 5 =
		// 96, so a 64-high region gives y = 64.
		final int binX = CAMERA_WIDTH - 80;
		final int binY = CAMERA_HEIGHT / 5 - mBinButtonTextureRegion.getHeight()/2;
		final Sprite botonBorraPuntuaciones = new Sprite(
				binX, binY,
				this.mBinButtonTextureRegion) {
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Only opens the confirmation dialog; nothing is deleted until the player
					// accepts it.
					borrarPuntuaciones();
					if (config.leerSonido() == 1)
						sScreenChange.play();
				}
				return true;
			}
		};
		
		// Centred on 480 / 2 = 240 using the bin region's height, so with a 64-high bin image y =
		// 208.
		final int leaderBoardX = CAMERA_WIDTH - 80;
		final int leaderBoardY = CAMERA_HEIGHT / 2 
								- mBinButtonTextureRegion.getHeight()/2;
		final Sprite leaderBoardButton = new Sprite(
				leaderBoardX, leaderBoardY,
				this.mLeaderBoardButtonTextureRegion) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					PuntuacionesAE.this.onShowLeaderboardsRequested();
				}
				return true;
			}
		};
		
		// Centred on y = 384, the same height as the back arrow, and also offset by half the bin
		// region's height.
		final int achievementX = CAMERA_WIDTH - 80;
		final int achievementY = CAMERA_HEIGHT / 5 * 4
								- mBinButtonTextureRegion.getHeight() / 2;
		final Sprite achievementButton = new Sprite(
				achievementX, achievementY,
				this.mAchievementButtonTextureRegion) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					PuntuacionesAE.this.onShowAchievementsRequested();
				}
				return true;
			}
		};
		// Each sprite needs attachChild to be drawn and registerTouchArea for its onAreaTouched to
		// be called.
		this.mMainScene.attachChild(backButton);
		this.mMainScene.registerTouchArea(backButton);
		this.mMainScene.attachChild(botonBorraPuntuaciones);
		this.mMainScene.registerTouchArea(botonBorraPuntuaciones);
		this.mMainScene.attachChild(leaderBoardButton);
		this.mMainScene.registerTouchArea(leaderBoardButton);
		this.mMainScene.attachChild(achievementButton);
		this.mMainScene.registerTouchArea(achievementButton);

		return this.mMainScene;
	}
	
	private void borrarPuntuaciones(){		
		HighScores openDB = new HighScores(PuntuacionesAE.this, "DBPuntuaciones",
                null, 1);
		final SQLiteDatabase db = openDB.getWritableDatabase();
		// The handle is captured by both dialog buttons and the cancel listener, and closed by
		// whichever one runs.
		if (db != null) {	
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PuntuacionesAE.this);
			alertDialogBuilder.setTitle(R.string.warning);
			alertDialogBuilder.setMessage(R.string.warning_msg);
 
			// set positive button: ok message
			alertDialogBuilder.setPositiveButton(R.string.warning_ok,new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog,int whichButton) {
				// A null where clause deletes every row in Puntuaciones.
				db.delete("Puntuaciones", null, null);
				PuntuacionesAE.this.setScores();
				db.close();
				
			  	// Finishing and starting the same intent rebuilds the screen from the now-empty
			  	// table.
			  	PuntuacionesAE.this.finish();
				PuntuacionesAE.this.startActivity(PuntuacionesAE.this.getIntent());
			   }
			  });
		 
			 // set negative button: No message
			  alertDialogBuilder.setNegativeButton(R.string.warning_cancel,new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog,int id) {
			    	// close the database without deleting anything
			    	db.close();
			    }
			  });
			  // Back or a tap outside the dialog keeps the scores too, and closes the database.
			  alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			    public void onCancel(DialogInterface dialog) {
			    	db.close();
			    }
			  });
			  alertDialogBuilder.show();
		}
	}
	
	/**
	 * Metodo que recibe una conexion con la BD de puntuaciones, consulta y devuelve el resultado.
	 * 
	 * @param openDB
	 * @return resultados
	 */
	private List<Score> recuperaFilas(HighScores openDB) {
		List<Score> resultados = new ArrayList<Score>();
		resultados.clear();
			
		SQLiteDatabase db = openDB.getReadableDatabase();				
			//consultar la base de datos:
	       
			String sQuery = "SELECT nombre, puntos FROM Puntuaciones ORDER BY puntos DESC";
		  
			 // Ordering by puntos descending puts the highest score first, which is the order
			 // attachScores fills its rows in.
			 Cursor cur_punt = db.rawQuery(sQuery, null);
		  
		  // An empty table leaves the list empty without moving the cursor.
		  if (cur_punt.getCount() > 0) {
			  String nombre;
	          int puntuacion;	         
	          cur_punt.moveToFirst();
	          int iFilas = 0;
	          // The loop condition moves the cursor before it checks the count, so it stops after
	          // the fifth row: a table of 8 rows yields 5 scores.
	          do {
	        	  // Column indices are looked up by name, so the select list's column order does
	        	  // not matter.
	        	  nombre = cur_punt.getString(cur_punt.getColumnIndex("nombre"));
		          puntuacion = cur_punt.getInt(cur_punt.getColumnIndex("puntos"));		         
		          resultados.add(new Score(puntuacion, nombre));
	                iFilas++;
	          } while(cur_punt.moveToNext() && iFilas < 5 );		  
		  }		 
		  // The cursor and this readable handle are both closed before returning, so the caller
		  // holds no open database state.
		  cur_punt.close();
		  db.close();
		return resultados;
	}
	
	/** Override from BaseGameActivity */
    @Override
    protected void onSetContentView() {
        // Build FrameLayout
        FrameLayout frameLayout = new FrameLayout(this);
        // Both the frame and the render surface fill the window, so the ad is drawn on top of the
        // game rather than taking space from it.
        FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        
        // AdMob
        adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
        adView.refreshDrawableState();
        adView.setVisibility(View.VISIBLE);
        // The banner wraps its content and is anchored bottom-centre; it is added after the
        // surface so it draws over it.
        FrameLayout.LayoutParams adViewLayoutParams =
                new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
        AdRequest adRequest = new AdRequest();      	                 
        adView.loadAd(adRequest);
                 
        // Build native surface
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine);
        // Reuses the base class's surface layout parameters, cast to MarginLayoutParams so
        // FrameLayout.LayoutParams can copy them.
        FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((MarginLayoutParams) super.createSurfaceViewLayoutParams());
        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);        
        frameLayout.addView(adView, adViewLayoutParams);
        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }
    
    public void setAdMobInVisibile() {
        // Views may only be changed on the UI thread, so the change is posted there and the method
        // can be called from the engine's threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.INVISIBLE);
            }
        });

    }

    public void setAdMobVisibile() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onDestroy() {
        // The ad view is released before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }


	/**
	 * Nothing happens on either sign-in result; the leaderboard and achievement methods check
	 * isSignedIn when tapped instead.
	 */
	@Override
	public void onSignInFailed() {
		
	}

	@Override
	public void onSignInSucceeded() {
		
	}

	
    // Show the leaderboards
    public void onShowLeaderboardsRequested() {
        // When signed in, the leaderboards screen is started with RC_UNUSED as its request code;
        // otherwise a message saying leaderboards are not available is shown.
        if (isSignedIn()) {
            startActivityForResult(getGamesClient().getAllLeaderboardsIntent(),
                    RC_UNUSED);
        } else {
            showAlert(getString(R.string.leaderboards_not_available));
        }
    }

    // Show the achievements UI.
    public void onShowAchievementsRequested() {
        // Same pattern as the leaderboards: the achievements screen when signed in, otherwise a
        // message saying achievements are not available.
        if (isSignedIn()) {
            startActivityForResult(getGamesClient().getAchievementsIntent(),
                       RC_UNUSED);
        } else {
            showAlert(getString(R.string.achievements_not_available));
        }
    }



	
}
