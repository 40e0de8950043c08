/*
 * Shows the end-of-game screen: an engine scene with a background, a strongman figure and a back
 * arrow, under an inflated stats overlay and a bottom ad banner. The engine lifecycle runs in
 * order: onLoadEngine builds the camera, onLoadResources loads textures, sounds and preferences,
 * onLoadScene builds the scene, and onLoadComplete fills the overlay from the launching Intent's
 * extras. A local SQLite table of names and points decides whether a speech bubble appears;
 * tapping it asks for a name, stores the score and opens the score list. When the player is signed
 * in, the score and achievements are also reported to the games client.
 */
package com.IxleRa.esforzados;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.IxleRa.util.HighScores;
import com.IxleRa.util.PreferenciasConfiguracion;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.OnSignOutCompleteListener;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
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

public class EndGameActivity extends BaseGameActivity implements
		GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener,
		OnSignOutCompleteListener {

	/**
	 * Logical 800x480 landscape size used both for the camera and for placing sprites from the
	 * bottom edge.
	 */
	private static int CAMERA_WIDTH = 800;
	private static int CAMERA_HEIGHT = 480;
	private Scene mMainScene;
	private BitmapTextureAtlas mBitmapButtonTextureAtlas;
	private BitmapTextureAtlas mBitmapStrongmanTextureAtlas;
	private BitmapTextureAtlas mBitmapChatTextureAtlas;
	private TiledTextureRegion mBackButtonTextureRegion;
	private TiledTextureRegion mStrongmanTextureRegion;
	private TiledTextureRegion mChatTextureRegion;
	private Music mFanfare;
	private Camera mCamera;
	private Sound sScreenChange;

	private TextView txtPuntos, txtMaxPuntos, txtMultiplicador, txtPayasos,
			txtTartas, txtPunteria;

	private int iPoints, iClownsHit, iPieCounter;
	private float fAccuracy;
	private int iMultiplier, iLang;
	/**
	 * Flags passed in by the launching screen; each one gates one achievement report in
	 * rellenarDatos.
	 */
	private boolean bAchi8, bAchi9, bAchi11;
	

	private SharedPreferences preferencias;
	private PreferenciasConfiguracion config;
	
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	private TextureRegion mParallaxLayerFront;
	
	final int RC_RESOLVE = 5000;
	final int RC_UNUSED = 5001;
	
	AdView adView;

	/**
	 * Stops the engine's update thread while the activity is not visible.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (this.mEngine != null) {
			if (this.mEngine.isRunning()) {
				this.mEngine.stop();
			}
		}
	}

	/**
	 * Restarts the engine only if onPause stopped it, so a second start is never issued.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (this.mEngine != null) {
			if (!this.mEngine.isRunning()) {
				this.mEngine.start();
			}
		}

	}

	/**
	 * Back leaves through endActivity, so it returns to the start menu instead of the previous
	 * screen.
	 */
	@Override
	public void onBackPressed() {
		this.endActivity();
	}

	/**
	 * Runs after onLoadScene, so mMainScene and the texture regions already exist when
	 * rellenarDatos adds the bubble sprite. The overlay is added on top of the frame layout set in
	 * onSetContentView.
	 */
	@Override
	public void onLoadComplete() {
		LinearLayout layoutMain = createLayout();
		addContentView(layoutMain, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		rellenarDatos();
	}

	private LinearLayout createLayout() {
		// Form resource
		return (LinearLayout) this.getLayoutInflater()
				.inflate(R.layout.activity_endgame, null);
	}

	/**
	 * If the Intent has no extras, every stat keeps its default of 0 or false, so 0 points are
	 * shown and checked against the table.
	 */
	private void rellenarDatos() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			iPoints = extras.getInt("puntos");
			iClownsHit = extras.getInt("payasos");
			iPieCounter = extras.getInt("tartas");
			fAccuracy = extras.getFloat("punteria");
			iMultiplier = extras.getInt("multiplicador");
			bAchi8 = extras.getBoolean("achi8");
			bAchi9 = extras.getBoolean("achi9");
			bAchi11 = extras.getBoolean("achi11");
		}
		this.txtPuntos = (TextView) findViewById(R.id.endGameScoreNumber);
		this.txtMaxPuntos = (TextView) findViewById(R.id.endGameHighestScoreNumber);
		this.txtMultiplicador = (TextView) findViewById(R.id.txtMaxMultiplier);
		this.txtPayasos = (TextView) findViewById(R.id.txtClownsHit);
		this.txtTartas = (TextView) findViewById(R.id.txtPiesLaunched);
		this.txtPunteria = (TextView) findViewById(R.id.txtAccuracy);

		this.txtPuntos.setText(Integer.toString(iPoints));
		// The stored maximum is read before any insert, so it excludes the current game and can be
		// lower than the score just shown.
		this.txtMaxPuntos.setText(Integer.toString(this.obtenerMaxPunt()));
		this.txtMultiplicador.setText("x"
				+ Integer.toString(this.iMultiplier));
		this.txtPayasos.setText(Integer.toString(this.iClownsHit));
		this.txtTartas.setText(Integer.toString(this.iPieCounter));
		// Formatted with the default locale, e.g. 87.5 shows as "87.50 %", with a comma in locales
		// that use one.
		this.txtPunteria.setText(String.format("%.2f", this.fAccuracy) + " %");

		// The bubble is placed 150 pixels above the bottom edge, above the strongman, which sits
		// 40 pixels above it at the same x.
		if (this.comprobarHighScores(this.iPoints)) {
			int chatY = CAMERA_HEIGHT - mChatTextureRegion.getHeight() - 150;

			AnimatedSprite chat = new AnimatedSprite(135, chatY,
					mChatTextureRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
						EndGameActivity.this.obtenerNombreForzudo();
					}
					// Consumes every touch on the bubble, but only ACTION_DOWN opens the dialog,
					// so a single tap does not open it twice.
					return true;
				}
			};
			// config was built in onLoadResources. The sheet has four tiles in one row: language 0
			// loops tiles 2 and 3, language 1 loops tiles 0 and 1, each shown for 2000 ms. Any
			// other value leaves the bubble unanimated.
			this.iLang = this.config.leerIdioma();
			if(this.iLang == 0){
				chat.animate(new long[] { 2000, 2000 }, 2, 3, true);
			}
			if(this.iLang == 1){
				chat.animate(new long[] { 2000, 2000 }, 0, 1, true);
			}
			

			this.mMainScene.attachChild(chat);
			this.mMainScene.registerTouchArea(chat);

		}
		
		// The helpers below check sign-in again, so these calls only happen for a signed-in
		// player.
		if (isSignedIn()) {
			getGamesClient().submitScore(getString(R.string.leaderboard_normal), this.iPoints);
			unlockAchievement(getString(R.string.achievement_1));
			incrementAchievement(getString(R.string.achievement_2), 1);
			incrementAchievement(getString(R.string.achievement_3), 1);
			if (bAchi8){
				unlockAchievement(getString(R.string.achievement_8));
			}
			if (bAchi9){
				unlockAchievement(getString(R.string.achievement_9));
			}
			if (bAchi11){
				incrementAchievement(getString(R.string.achievement_11), 1);
			}
		}
	}
	
	/**
	 * Input is capped at 15 characters by the LengthFilter. Cancel only closes the dialog; the
	 * bubble stays registered, so the player can tap it again.
	 */
	private void obtenerNombreForzudo() {
		AlertDialog.Builder alert = new AlertDialog.Builder(EndGameActivity.this);
		alert.setTitle(R.string.end_game_alertdialogtitle);
		alert.setMessage(R.string.end_game_alertdialogtext);
		// Set an EditText view to get user input 
		final EditText input = new EditText(this);
		int maxLength = 15;
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(maxLength);
		input.setFilters(filterArray);
		alert.setView(input);
		alert.setPositiveButton(R.string.warning_ok, new DialogInterface.OnClickListener() { 
		public void onClick(DialogInterface dialog, int whichButton) {
		  String texto = input.getText().toString();
		  // On OK the score is stored, the score list opens, and this screen finishes, so it
		  // cannot be submitted twice.
		  EndGameActivity.this.insertarHighScore(texto, iPoints);
		  Intent intent = new Intent(EndGameActivity.this, PuntuacionesAE.class);
		  EndGameActivity.this.startActivity(intent);
		  EndGameActivity.this.finish();
		  }
		});

		alert.setNegativeButton(R.string.warning_cancel, new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface dialog, int whichButton) {
		    // Canceled.
		  }
		});

		alert.show();
	}

	/**
	 * Values are bound to the ? placeholders, so a name containing quotes cannot break the
	 * statement.
	 */
	private void insertarHighScore(String nombre, int puntos) {

		String sqlStatement = "INSERT INTO Puntuaciones (nombre, puntos) VALUES (?, ?)";
		HighScores puntDB = new HighScores(this, "DBPuntuaciones",
				null, 1);
		SQLiteDatabase db = puntDB.getWritableDatabase();

		if (db != null) {
			db.execSQL(sqlStatement, new Object[] { nombre, puntos });
			db.close();
			puntDB.close();
		} else {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(EndGameActivity.this.getApplicationContext(),
							"ERROR: La Base de datos no se abri\u00f3 correctamente",
							Toast.LENGTH_LONG).show();
				}
			});
		}

	}

	/**
	 * Returns 0 when the database cannot be opened. MAX over the table yields a single row, read
	 * by its "Maximo" alias.
	 */
	private int obtenerMaxPunt() {
		int iMaxPunt = 0;
		String sqlStatement = "SELECT MAX(puntos) as Maximo FROM Puntuaciones";
		HighScores puntDB = new HighScores(this, "DBPuntuaciones",
				null, 1);
		SQLiteDatabase db = puntDB.getReadableDatabase();

		if (db != null) {
			Cursor cur_puntuaciones = db.rawQuery(sqlStatement, null);
			if (cur_puntuaciones.getCount() > 0) {
				cur_puntuaciones.moveToFirst();
				iMaxPunt = cur_puntuaciones.getInt(cur_puntuaciones.getColumnIndex("Maximo"));
			}

			cur_puntuaciones.close();
			db.close();
			puntDB.close();
		} else {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(EndGameActivity.this.getApplicationContext(),
							"ERROR: La Base de datos no se abri\u00f3 correctamente",
							Toast.LENGTH_LONG).show();
				}
			});
		}

		return iMaxPunt;
	}

	/**
	 * True when fewer than five stored scores are strictly higher. For 300 points with stored 500,
	 * 400, 350, 320 and 310, five rows match and the result is false; with only 500 and 400 stored
	 * it is true. A tie does not count against the player, and it returns false if the database
	 * cannot be opened.
	 */
	private boolean comprobarHighScores(int puntos) {
		String sqlStatement = "SELECT puntos FROM Puntuaciones WHERE puntos > "
				+ puntos;
		boolean bHighScore = false;
		HighScores puntDB = new HighScores(this, "DBPuntuaciones",
				null, 1);
		SQLiteDatabase db = puntDB.getReadableDatabase();

		if (db != null) {
			Cursor cur_puntuaciones = db.rawQuery(sqlStatement, null);
			if (cur_puntuaciones.getCount() > 4) {
				// Con 5 o mas puntuaciones mas altas no hay nuevo record
				bHighScore = false;
			} else {
				bHighScore = true;
			}

			cur_puntuaciones.close();
			db.close();
			puntDB.close();
		} else {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(EndGameActivity.this.getApplicationContext(),
							"ERROR: La Base de datos no se abri\u00f3 correctamente",
							Toast.LENGTH_LONG).show();
				}
			});
		}

		return bHighScore;
	}

	@Override
	public Engine onLoadEngine() {
		// The camera covers the full logical size, and FillResolutionPolicy stretches it to the
		// screen, so all sprite coordinates stay in 800x480 units.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(
				new EngineOptions(true, ScreenOrientation.LANDSCAPE,
						new FillResolutionPolicy(), this.mCamera)
						.setNeedsSound(true).setNeedsMusic(true)
		);
	}

	@Override
	public void onLoadResources() {
		// Each atlas gets its own size and is loaded right after its region is created; the asset
		// paths below are relative to gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		TextureManager textureManager = this.getTextureManager();
		
		this.mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(1024, 1024);
		this.mParallaxLayerFront = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "fondo_activities_big.png", 0, 0);
		textureManager.loadTextures(this.mAutoParallaxBackgroundTexture);
		
		this.mBitmapButtonTextureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
		this.mBackButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapButtonTextureAtlas, this, "back-arrow.png", 0, 0, 1, 1);
		textureManager.loadTextures(this.mBitmapButtonTextureAtlas);
		
		this.mBitmapStrongmanTextureAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR);
		this.mStrongmanTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapStrongmanTextureAtlas, this, "_record_forzudo_small.png", 0, 0, 1, 1);
		textureManager.loadTextures(this.mBitmapStrongmanTextureAtlas);
		
		this.mBitmapChatTextureAtlas = new BitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR);
		// Cut into 4 columns and 1 row, which gives tiles 0 to 3 used by the bubble animation in
		// rellenarDatos.
		this.mChatTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapChatTextureAtlas, this, "spritesheet_bocadillo_small.png", 0, 0, 4, 1);
		textureManager.loadTextures(this.mBitmapChatTextureAtlas);

		// The preferences are read here because onLoadResources runs before the scene and before
		// rellenarDatos, which both use config.
		this.preferencias = this.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		this.config = new PreferenciasConfiguracion(preferencias);

		// Each factory keeps its own base path, so sounds come from sfx/ and music from mfx/.
		SoundFactory.setAssetBasePath("sfx/");
		try {
			this.sScreenChange = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "screen_change.ogg"
			);
		} catch (IOException e) {
		}
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.mFanfare = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "strongman_fanfare.ogg"
			);
		} catch (IOException e) {
		}

		// The fanfare plays once on entry, only when the music preference is 1.
		if (this.config.leerMusica() == 1) {
			this.mFanfare.play();
		}
	}

	@Override
	public Scene onLoadScene() {
		this.mMainScene = this.createMainScene();
		return this.mMainScene;
	}

	private Scene createMainScene() {
		this.mMainScene = new Scene();
		
		// With a parallax factor of 0.0 the single layer does not scroll, even though the
		// background changes 5 units per second.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		// The background sprite's bottom edge sits on the camera's bottom edge.
		autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0.0f, new Sprite(0, CAMERA_HEIGHT - this.mParallaxLayerFront.getHeight(), this.mParallaxLayerFront)));
		this.mMainScene.setBackground(autoParallaxBackground);
		
		// Centres the arrow on the line four fifths down the screen: 480 / 5 * 4 = 384, so an
		// arrow 64 pixels high would start at y = 352.
		int backButtonY = ((CAMERA_HEIGHT / 5) * 4) - (mBackButtonTextureRegion.getHeight() / 2);
		TiledSprite backButton = new TiledSprite(40, backButtonY, this.mBackButtonTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// The click sound is played only when the sound preference is 1.
					if (EndGameActivity.this.config.leerSonido() == 1) {
						EndGameActivity.this.sScreenChange.play();
					}
					EndGameActivity.this.endActivity();
				}
				return true;
			}
		};
		int strongmanY = CAMERA_HEIGHT - mStrongmanTextureRegion.getHeight()
				- 40;

		TiledSprite strongman = new TiledSprite(135, strongmanY,
				this.mStrongmanTextureRegion);

		// Only the back arrow is registered for touches; the strongman is just drawn.
		this.mMainScene.attachChild(strongman);
		this.mMainScene.attachChild(backButton);
		this.mMainScene.registerTouchArea(backButton);

		return this.mMainScene;
	}

	/**
	 * finish() does not stop this method, so the start menu is still launched after it.
	 */
	protected void endActivity() {
		finish();
		Intent intent = new Intent(this, StartMenuAE.class);
		startActivity(intent);
	}
	
	/**
	 * Replaces the engine's default content view with a FrameLayout, so the ad can be stacked over
	 * the render surface.
	 */
	@Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		// The ad is requested before it is attached; it is laid out centred at the bottom over the
		// game view.
		this.adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
		this.adView.refreshDrawableState();
		this.adView.setVisibility(View.VISIBLE);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		AdRequest adRequest = new AdRequest();
		this.adView.loadAd(adRequest);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The engine becomes the surface's renderer, which is what draws mMainScene.
		this.mRenderSurfaceView.setRenderer(mEngine);
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		// Added after the surface, so the banner is drawn on top of the surface.
		frameLayout.addView(this.adView, adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	/**
	 * Posts to the UI thread, so it can be called from the engine's update thread as well.
	 */
	public void setAdMobInVisibile() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				EndGameActivity.this.adView.setVisibility(View.INVISIBLE);
			}
		});

	}

	public void setAdMobVisibile() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				EndGameActivity.this.adView.setVisibility(View.VISIBLE);
			}
		});
	}
	
	@Override
	public void onDestroy() {
		this.adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onConnected(Bundle connectionHint) {

	}

	@Override
	public void onDisconnected() {

	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {

	}

	@Override
	public void onSignOutComplete() {}

	@Override
	public void onSignInFailed() {
		
	}

	@Override
	public void onSignInSucceeded() {
		
	}
	
	
	/**
	 * Does nothing when not signed in. The same holds for incrementAchievement below.
	 */
	public void unlockAchievement(String achievementId) {
		if (isSignedIn()) {
			getGamesClient().unlockAchievement(achievementId);
		}
	}

	
	public void incrementAchievement(String achievementId, int amount) {
		if (isSignedIn()) {
			getGamesClient().incrementAchievement(achievementId, amount);
		}
	}

}
