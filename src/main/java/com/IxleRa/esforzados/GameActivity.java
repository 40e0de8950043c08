/*
 * Runs one sixty-second round of a strongman bar game on AndEngine. The player keeps a drifting
 * progress bar in its scoring zone with two on-screen buttons, while coins, bottles and moustaches
 * spawn as power-ups, a clown walks by with a disruptive effect, and a pie can be flung at the
 * clown with Box2D physics. super.onCreate builds the engine through onLoadEngine, onCreate loads
 * the assets, onLoadScene builds the main scene, and onLoadComplete lays the countdown scene over
 * it. CountdownTimer then starts the spawn and clown handlers, StrongmanTimer scores every 50 ms
 * until time runs out, and EndGameTimer passes the results to EndGameActivity. Score, multipliers,
 * HUD texts, sounds, the bar and the preferences are static fields so that the static power-up
 * methods can reach them.
 */
package com.IxleRa.esforzados;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;

import com.IxleRa.util.PowerUpManager;
import com.IxleRa.util.PreferenciasConfiguracion;
import com.IxleRa.util.ProgressBar;
import com.IxleRa.util.StrongmanConstants;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.GamesClient;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.entity.sprite.PixelPerfectSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.MathUtils;

public class GameActivity extends BaseGameActivity
		implements MenuScene.IOnMenuItemClickListener {

	/**
	 * Point size of the large countdown digits; the HUD font uses FONT_SIZE and the menu font uses
	 * 48.
	 */
	private static final int TIMER_FONT_SIZE = 150;

	private static final int FONT_SIZE = 20;
	/**
	 * IDs of the two pause-menu items, matched by the switch in onMenuItemClicked.
	 */
	protected static final int MENU_RESET = 0;
	protected static final int MENU_QUIT = MENU_RESET + 1;

	/**
	 * Power-up icon assets under gfx/. funcionPayaso case 2 loads UNKNOWN_ICON_FILE into all three
	 * icon atlases, and desactivarPayaso loads the first three back into the same atlases.
	 */
	private static final String COIN_ICON_FILE = "monedas_4_anim_408.png";
	private static final String BOTTLE_ICON_FILE = "botella2.png";
	private static final String MOUSTACHE_ICON_FILE = "bigotes_408.png";
	private static final String UNKNOWN_ICON_FILE = "cloud_tile.png";

	// ===========================================================
	// Fields
	// ===========================================================

	private static int CAMERA_WIDTH = 800;
	/**
	 * Logical camera size. RatioResolutionPolicy scales 800x480 to the screen and keeps the aspect
	 * ratio, and every position below is in these units.
	 */
	private static int CAMERA_HEIGHT = 480;

	/**
	 * Assigned in onLoadEngine and returned to the base activity, which then holds it as mEngine.
	 */
	public static Engine engine;
	/**
	 * Final score, written only in EndGameTimer as barpoints*iMultiplier + coinpoints +
	 * clownpoints.
	 */
	private static int points = 0;
	/**
	 * barpoints grows by 10 or 5 on each 50 ms tick, depending on the bar zone, and is the only
	 * part scaled by iMultiplier; coinpoints is the sum of coin pickups.
	 */
	private static int barpoints = 0;
	private static int coinpoints = 0;
	/**
	 * iMultiplier runs from 1 to 12 on bar performance; coinMultiplier grows with each coin while
	 * a coin power-up lasts.
	 */
	private static int iMultiplier = 1;
	private static int coinMultiplier = 1;
	/**
	 * Pads the score to eight digits, so 17300 shows as 00017300.
	 */
	private static DecimalFormat df = new DecimalFormat("00000000");
	/**
	 * Amount one button press moves the bar; each bottle adds 3, and it returns to 1 when the
	 * bottle effect ends.
	 */
	private static int multiplierBottle = 1;
	/**
	 * Bar drift per 0.3 s step in updateProgress; the type 3 clown sets it to 3.
	 */
	private static int multiplierClown = 1;
	/**
	 * Base tile of both buttons: 0 normally and 2 while the clown has swapped them. The pressed
	 * look is buttonTile+1.
	 */
	private static int buttonTile = 0;
	/**
	 * True while the cloud clown's effect is on; coins and moustaches then only honk instead of
	 * paying out.
	 */
	private static boolean bCloudClown = false;
	/**
	 * Highest iMultiplier reached this round, sent to the end screen as "multiplicador".
	 */
	private static int iMaxMultiplier = 1;
	private static Sound sBocina,sBotella,sMoneda,sBeer,sMoustache;
	/**
	 * Amount passed to pgb.increaseZones for each moustache collected.
	 */
	private static float fIncreaseValue;
	private static ChangeableText multiplier,puntuationCenter,multiplierCenter,extraPointsText;
	/**
	 * progress mirrors the bar value in 0..100 and starts at 50. Every change updates both
	 * progress and pgb, so the clamps here keep the two in step.
	 */
	private static ProgressBar pgb;
	private static int progress;
	private static ChangeableText puntuation;
	private static GamesClient gamesc;
	/**
	 * Achievement IDs read from resources in onCreate, so that the static methods can use them
	 * without a Context.
	 */
	private static String sAchi14,sAchi15,achi4;
	/**
	 * Running total of coin points toward achievement 14, which unlocks at 9000.
	 */
	private static int iAchi14;
	/**
	 * Starts true and is cleared when a bottle effect first ends; sent to the end screen as achi9.
	 */
	private static boolean bAchi9;
	private Camera mCamera;
	private TextureManager tm;
	private BitmapTextureAtlas mBitmapTextureAtlas,mBitmapTextureAtlas2;
	private TiledTextureRegion mPlayer1TextureRegion,mPlayer2TextureRegion,mPlayer3TextureRegion,mCoinTextureRegion,mBottleTextureRegion,mMoustacheTextureRegion;
	private PixelPerfectTextureRegion mPieTextureRegion;
	private BitmapTextureAtlas mBitmapClownTextureAtlas,mBitmapButtonTextureAtlas,mAutoParallaxBackgroundTexture,mBitmapAnimationTextureAtlas;
	private PixelPerfectTiledTextureRegion mClownTextureRegion;
	private TiledTextureRegion mOnScreenControlLeftButtonTextureRegion;
	private TiledTextureRegion mOnScreenControlRightButtonTextureRegion;
	private TextureRegion mParallaxLayerBack,mLight;
	/**
	 * p and loop drive the clown's walk, pFuera and loopTartazo its flight off screen after a hit,
	 * and the button paths the button swap.
	 */
	private PathModifier.Path p,pFuera,pLeftButton,pRightButton;
	private LoopEntityModifier loop,loopTartazo;
	private SequenceEntityModifier loopSeqLeft, loopSeqRight;
	private TiledSprite leftButton,rightButton;
	private Sprite spriteIluminacion;
	private AnimatedSprite player,player2;
	private PixelPerfectAnimatedSprite clown;
	private PixelPerfectSprite spriteTarta;

	private BitmapTextureAtlas mCoinTexture, mBottleTexture, mMoustacheTexture, mLightTexture;
	private BitmapTextureAtlas mPieTexture;
	private MenuScene mMenuScene;
	private Font mHudFont;
	private Font mMenuFont;
	private Sound sCuenta, sStart, sDing, sSplash, sFlying;
	private Scene mMainScene,mEndGameScene;
	/**
	 * payasoFuera is true from a pie hit until the clown is deactivated, so one clown scores only
	 * once. bAchi8 stays true only while the bar stays in zone 0, and is sent as achi8.
	 */
	private boolean payasoFuera,bAchi8;
	private TickerText countdownText,endGameText;
	/**
	 * Seconds between power-up spawn rolls and between clown rolls.
	 */
	private float mEffectSpawnDelay = 0.5f;
	private float mEffectClownDelay = 2.0f;
	private float clownX, clownY;
	private float tartaX, tartaY;
	private TimerHandler spriteSpawnTimerHandler,spriteClownTimerHandler,countdownTimerHandler,endGameTimerHandler,timerHandler,timerPieDing,timerPieFade;
	/**
	 * Percent chance of a power-up on the next roll: +10 after each miss and back to 10 after a
	 * spawn. rndAparicionPayaso plays the same role for the clown.
	 */
	private int rndAparicion = 10;
	private int rndAparicionPayaso = 0;
	/**
	 * Effect of the current clown, 1 to 3, or 0 when none is active; desactivarPayaso undoes the
	 * effect by this value.
	 */
	private int iFuncionPayaso;
	private boolean mPlaceOnScreenControlsAtDifferentVerticalLocations = false;
	/**
	 * True during the countdown and from time-up on. onPause, onKeyDown and onBackPressed check it
	 * before showing the pause menu.
	 */
	private boolean bEndGame = true;
	private int clownpoints = 0;
	/**
	 * Minutes and seconds of the remaining time, for the HUD clock.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
	private ChangeableText remainingTime;
	/**
	 * Time left in ms, reduced by 50 on each StrongmanTimer tick.
	 */
	private int remainingMillis;
	/**
	 * Cycles through 0..5 in updateProgress, so the bar drifts on one tick in six.
	 */
	private int counter = 0;
	/**
	 * countdown counts the seconds of the time-up scene. countdownFloat is the start countdown:
	 * 7.0 in 0.2 s steps, or 5 in 1 s steps before Honeycomb.
	 */
	private int countdown = 5;
	private float countdownFloat = 7.0f;
	private Music mCircus; 		//musica de fondo
	private CountDownTimer cdTimer;
	private BroadcastReceiver mReceiver;
	private PowerUpManager pum; //Clase que gestiona los Power Ups en la escena
	private int iUltimaAnim = 0; //Recoge las animaciones para no repetirlas
	protected Font mBonusPointsFont;
	private BitmapTextureAtlas mBonusPointsFontTexture;
	private BitmapTextureAtlas mHudFontTexture;
	private BitmapTextureAtlas mMenuFontTexture;
	protected Font mCountdownFont;
	private BitmapTextureAtlas mCountdownFontTexture;
	private PhysicsWorld physicsWorld;
	/**
	 * iPieCounter counts throws and iClownHit counts hits; fAccuracy is hits as a percentage of
	 * throws.
	 */
	private int iPieCounter = 0;
	private int iClownHit = 0;
	private float fAccuracy = 0f;

	// Achievements
	private boolean bAchi11;
	/**
	 * Each flag is set once a clown of type 1, 2 or 3 has appeared. With all three set, a hit
	 * unlocks achievement 12.
	 */
	private boolean bAchi12a;
	private boolean bAchi12b;
	private boolean bAchi12c;
	/**
	 * Misses in a row; reaching 10 unlocks achievement 13, and a hit resets it to 0.
	 */
	private int iAchi13;

	// Preferencias
	private SharedPreferences preferencias;
	/**
	 * Static so that activatePowerUp and the other static helpers can read the sound setting.
	 */
	private static PreferenciasConfiguracion config;

	// Multiplicador
	private int iTicksPerMultiplier;
	/**
	 * Zone-0 ticks needed to raise the multiplier (90, so it rises on the 91st tick, 4.55 s) and
	 * zone-3 or zone-4 ticks needed to lower it (40, so on the 41st). The two counters hold the
	 * current runs.
	 */
	private int iTicksPerPunish;
	private int iTicksCounter;
	private int iPunishCounter;

	/**
	 * Stops the engine, so scene timers and physics freeze; the music pauses and cdTimer is
	 * cancelled. The menu is attached only when a round is running.
	 */
	@Override
	protected void onPause() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// After the screen has been switched off, ScreenReceiver has cleared wasScreenOn and the
		// menu is not attached. It is also not attached over the countdown or time-up scene.
		if (ScreenReceiver.wasScreenOn) {
			if (mMainScene != null)
				if (!bEndGame)
					mMainScene.setChildScene(mMenuScene, false, true, true);
		}

		super.onPause();
		if (this.mEngine != null)
			if (this.mEngine.isRunning())
				this.mEngine.stop();
		if (this.mCircus != null)
			this.mCircus.pause();
		if(cdTimer != null)
			cdTimer.cancel();
	}

	/**
	 * Restarts the engine stopped in onPause. Music resumes only if the preference is on; config
	 * has been set in onLoadEngine by then.
	 */
	@Override
	protected void onResume() {
		if (ScreenReceiver.wasScreenOn) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onResume();
		if (this.mEngine != null)
			if (!this.mEngine.isRunning())
				this.mEngine.start();
		if (this.mCircus != null)
			if (config.leerMusica() == 1)
				// Solo lanza la musica si Musica = ON en Preferencias
				this.mCircus.play();
	}

	/**
	 * Pairs with the registerReceiver call at the end of onCreate.
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(this.mReceiver);
		super.onDestroy();
	}

	/**
	 * Loads every texture, font, sound and the music up front, resets achievement tracking and
	 * multiplier thresholds, and registers the screen receiver. super.onCreate must run first,
	 * because it calls onLoadEngine, which sets mEngine and config for the code below.
	 */
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// The clock shows a length of time, so it is formatted in UTC, with no zone offset.
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

		// Stored statically so that activatePowerUp can reach the games client.
		gamesc = getGamesClient();

		achi4 = this.getString(R.string.achievement_4);

		bAchi8 = true;
		bAchi9 = true;
		bAchi11 = false;
		bAchi12a = false;
		bAchi12b = false;
		bAchi12c = false;
		iAchi13 = 0;
		iAchi14 = 0;

		sAchi14 = this.getString(R.string.achievement_14);
		sAchi15 = this.getString(R.string.achievement_15);
		iTicksPerMultiplier = 90;
		iTicksPerPunish = 40;
		iTicksCounter = 0;
		iPunishCounter = 0;
		fIncreaseValue = 2f;
		bCloudClown = false;

		//Asset Base Path
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/");
		PixelPerfectTextureRegionFactory.setAssetBasePath("gfx/");

		tm = this.getTextureManager();

		// Each icon is a horizontal strip of frames: 5 for coins and 4 for bottles and moustaches,
		// each in its own 512x128 atlas.
		this.mCoinTexture = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		this.mCoinTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mCoinTexture,this,COIN_ICON_FILE,0,0, 5, 1);

		this.mBottleTexture = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		this.mBottleTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBottleTexture,this,BOTTLE_ICON_FILE,0,0, 4, 1);

		this.mMoustacheTexture = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		this.mMoustacheTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mMoustacheTexture,this,MOUSTACHE_ICON_FILE,0,0, 4, 1);

		// An atlas has to be loaded into the texture manager before sprites built from its regions
		// can draw.
		tm.loadTextures(this.mCoinTexture,this.mBottleTexture,this.mMoustacheTexture);

		this.mPieTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
		this.mPieTextureRegion = PixelPerfectTextureRegionFactory
				.createFromAsset(this.mPieTexture,this, "pie_2.png",0,0);

		tm.loadTextures(mPieTexture);

		// 4 columnas y 5 filas.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
		// Only API 11 and above load the 4x5 countdown sheet. Older devices start on strongman_1_1
		// in createMainSceneWithoutCountdownAnimation.
		this.mBitmapAnimationTextureAtlas = new BitmapTextureAtlas(2048, 2048,TextureOptions.BILINEAR);
		this.mPlayer1TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapAnimationTextureAtlas, this, "spritesheet_animation_1440x1500.png", 0, 0,
						4, 5);
		}

		// strongman_1_1 is a 2x2 sheet used by player (tiles 0-3), and strongman_1_2 is a 2x3
		// sheet used by player2 (tiles 0-5), matching the indices in updateAnimation.
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR);
		this.mBitmapTextureAtlas2 = new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR);
		this.mPlayer2TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas,this,"strongman_1_1.png",0,0,2,2);
		this.mPlayer3TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas2, this, "strongman_1_2.png", 0, 0, 2, 3);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
		tm.loadTextures(this.mBitmapAnimationTextureAtlas,this.mBitmapTextureAtlas,this.mBitmapTextureAtlas2);
		}
		else{
			tm.loadTextures(this.mBitmapTextureAtlas,this.mBitmapTextureAtlas2);
		}
		// Ten frames in one row; animate uses frames 0-4 for the walk and 5-9 after a hit.
		this.mBitmapClownTextureAtlas = new BitmapTextureAtlas(2048, 256,TextureOptions.BILINEAR);
		this.mClownTextureRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(this.mBitmapClownTextureAtlas, this, "payaso_spritesheet_prueba_200.png", 0, 0, 10,1);

		tm.loadTextures(this.mBitmapClownTextureAtlas);


		// Premultiplied alpha, which spriteIluminacion matches by scaling its colour with its
		// alpha.
		this.mLightTexture = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mLight = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLightTexture, this, "trasparencia.png",0,0);

		tm.loadTextures(this.mLightTexture);

		this.mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(1024,1024);
		this.mParallaxLayerBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "escenario.png", 0, 0);

		tm.loadTextures(this.mAutoParallaxBackgroundTexture);

		//Botones (PowerUps) - Bitmap
		this.mBitmapButtonTextureAtlas = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
		// Both regions cut the same 2x2 sheet at the same spot, so the two buttons share tiles
		// 0-3.
		this.mOnScreenControlLeftButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapButtonTextureAtlas, this, "spritesheet_buttons.png", 0, 0,2,2);
		this.mOnScreenControlRightButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapButtonTextureAtlas, this, "spritesheet_buttons.png", 0, 0,2,2);

		tm.loadTextures(this.mBitmapButtonTextureAtlas);

		/* Fuentes */
		//HUD: score, multiplier and clock
		FontFactory.setAssetBasePath("font/");
		this.mHudFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mHudFont = FontFactory.createFromAsset(this.mHudFontTexture, this, "PointedlyMad.ttf", FONT_SIZE, true, Color.YELLOW);

		//Menu
		this.mMenuFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuFont = FontFactory.createFromAsset(this.mMenuFontTexture, this, "PointedlyMad.ttf", 48, true, Color.BLUE);

		//Countdown
		this.mCountdownFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mCountdownFont = FontFactory.createFromAsset(this.mCountdownFontTexture, this, "PointedlyMad.ttf", TIMER_FONT_SIZE, true, Color.BLUE);

		// Small font for the bonus numbers that pop up over a collected coin or a hit clown.
		this.mBonusPointsFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mBonusPointsFont = FontFactory.createFromAsset(this.mBonusPointsFontTexture, this, "PointedlyMad.ttf", 10f, true, Color.BLUE);

		// Each font needs its atlas in the texture manager and must also be registered with the
		// font manager.
		tm.loadTextures(this.mHudFontTexture,this.mMenuFontTexture,this.mCountdownFontTexture,this.mBonusPointsFontTexture);
		this.getFontManager().loadFonts(mHudFont, mMenuFont, mCountdownFont, mBonusPointsFont);

		//Audio
		SoundFactory.setAssetBasePath("sfx/");

		// An IOException is swallowed here, which leaves the failing sound and every sound after
		// it in this block null.
		try {
			this.sBotella = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "bottle.ogg");
			this.sMoneda = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "coin.ogg");
			this.sCuenta = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "moustache.ogg");
			this.sStart = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "clown_laugh.ogg");
			this.sDing = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "active_pie.ogg");
			this.sSplash = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "clown_hit.ogg");
			this.sBocina = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "clown_honk.ogg");
			this.sFlying = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "flying_pie.ogg");
			this.sBeer = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "beer.ogg");
			this.sMoustache = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "powerup.ogg");
		} catch (final IOException e) {
		}

		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.mCircus = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "rise_of_the_uncanny_moustache_man_128kbps.ogg");
		} catch (final IOException e) {
		}
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// Se registra un BroadcastReceiver que notifica del estado Screen ON/OFF
		final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		// Screen on and off broadcasts set ScreenReceiver.wasScreenOn, which onPause reads.
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		this.mReceiver = new ScreenReceiver();
		registerReceiver(mReceiver, filter);

	}

	/**
	 * Runs after onLoadScene, so mMainScene exists. The countdown is attached as a modal child,
	 * which holds the main scene's updates until CountdownTimer clears it. The music loops at the
	 * set volume only when the music preference is 1.
	 */
	@Override
	public void onLoadComplete() {
		
		this.mCountdownScene = createCountdownScene();

		this.mMainScene.setChildScene(this.mCountdownScene, false, true, true);
		// Solo reproduce la musica si esta activado en Preferencias
		if (this.config.leerMusica() == 1) {
			this.mCircus.play();
			this.mCircus.setVolume(40.0f, 40.0f);
			this.mCircus.setLooping(true);
		}
	}

	/*
	 * En este método se crea el motor y la cámara
	 */
	@Override
	public Engine onLoadEngine() {
		// Called from inside super.onCreate, before the rest of onCreate. It resets the round's
		// static score state, because statics keep their values when a finished activity is
		// started again in the same process.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
				engine = new Engine( new EngineOptions(
						true, EngineOptions.ScreenOrientation.LANDSCAPE,
						new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
						this.mCamera).setNeedsSound(true).setNeedsMusic(true));
		this.points=0;
		this.barpoints=0;
		this.coinpoints=0;
		this.clownpoints = 0;
		// 60000 ms is one minute, shown as 01:00 through the "mm:ss"
		// format.
		this.remainingMillis=60000;
		this.progress = 50;

		this.iMultiplier=1;
		this.coinMultiplier = 1;
		this.multiplierClown = 1;
		this.multiplierBottle = 1;
		this.buttonTile = 0;

		// config must exist before onResume and onLoadComplete read the music setting.
		preferencias = this.getSharedPreferences("config", Context.MODE_PRIVATE);
		config = new PreferenciasConfiguracion(preferencias);

		return engine;
	}

	/**
	 * Left empty because all resources are loaded in onCreate.
	 */
	@Override
	public void onLoadResources() {

	}

	/**
	 * Builds the main scene that suits the API level, then gives the power-up manager the scene,
	 * the current player sprite and both buttons, plus the three icon regions under their
	 * StrongmanConstants keys.
	 */
	@Override
	public Scene onLoadScene() {

		// Logs the frame rate while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		/* Cargar la escena del menu */
		this.mMenuScene = this.createMenuScene();

		/* Crea la escena principal (con animacion a partir de API 11) */
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
		this.mMainScene = this.createMainScene();
		}
		else{
			this.mMainScene = this.createMainSceneWithoutCountdownAnimation();
		}

		// Created after the scene, so that player and both buttons already exist.
		pum = new PowerUpManager(mMainScene,player,leftButton,rightButton);
		pum.addTextureRegion(mCoinTextureRegion, StrongmanConstants.MONEDAS);
		pum.addTextureRegion(mBottleTextureRegion, StrongmanConstants.BOTELLAS);
		pum.addTextureRegion(mMoustacheTextureRegion, StrongmanConstants.BIGOTES);

		return this.mMainScene;

	}

	/**
	 * The menu key toggles the pause menu. If any child scene is attached, it closes the menu, but
	 * only while a round is running, so the countdown and time-up scenes cannot be dismissed this
	 * way. Otherwise it attaches the menu. The key is consumed in both cases.
	 */
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if(pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if(this.mMainScene.hasChildScene() || this.mMainScene.getChildScene() == this.mMenuScene) {
				/* Remove the menu and reset it. */
				if (!this.bEndGame)
					this.mMenuScene.back();
			} else {
				/* Attach the menu. */
				this.mMainScene.setChildScene(this.mMenuScene, false, true, true);
			}
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	/**
	 * Reset finishes this activity and starts it again with the same intent, so the round restarts
	 * from onCreate; quit returns to StartMenuAE. Both first store setLogroDiez(1, …), and
	 * CountdownTimer reads getLogroDiez when the next round starts.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
		switch(pMenuItem.getID()) {
			case MENU_RESET:
				config.setLogroDiez(1, false);
				/* Restart the animation. */
				finish();
				this.startActivity(getIntent());
				return true;
			case MENU_QUIT:
				/* End Activity. */
				config.setLogroDiez(1, true);
				finish();
				final Intent i = new Intent(this, StartMenuAE.class);
				this.startActivity(i);

				return true;
			default:
				return false;
		}
	}
	//////////////////////////// ---------------------------- - START Scenes - ---------------------------- ////////////////////////////

	private Scene mCountdownScene;

	//Cuenta atrás
	private Scene createCountdownScene() {

		final Scene scene = new Scene();
		// Transparent background, so the main scene shows beneath the countdown.
		scene.setBackgroundEnabled(false);

		// API 11+ ticks every 0.2 s so that cambiarAnimacion can step through frames; older
		// devices count whole seconds down from 5.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			this.countdownTimerHandler = new TimerHandler(0.2f, true, new CountdownTimer());
			scene.registerUpdateHandler(this.countdownTimerHandler);
		}
		else{
			this.countdownFloat = 5f;
			this.countdownTimerHandler = new TimerHandler(1f, true, new CountdownTimer());
			scene.registerUpdateHandler(this.countdownTimerHandler);
		}

		return scene;
	}

	/**
	 * Time-up overlay. countdown = 2 with 1 s ticks makes EndGameTimer finish on its fourth tick
	 * (2→1, 1→0, 0→-1, then end), about 4 s after time-up.
	 */
	private Scene createEndGameScene() {

		final Scene scene = new Scene();
		scene.setBackgroundEnabled(false);

		this.countdown = 2;
		this.endGameTimerHandler = new TimerHandler(1f, true, new EndGameTimer());
		scene.registerUpdateHandler(this.endGameTimerHandler);

		return scene;
	}

	/**
	 * Pause menu with reset and quit. Each item is red while selected and white otherwise, alpha
	 * blending smooths the glyph edges, and the background is disabled so the frozen game shows
	 * behind it.
	 */
	private MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);

		final IMenuItem resetMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_RESET, this.mMenuFont, this.getString(R.string.menu_reset)), 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
		resetMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(resetMenuItem);

		final IMenuItem quitMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_QUIT, this.mMenuFont, this.getString(R.string.menu_quit)), 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
		quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(quitMenuItem);

		menuScene.buildAnimations();

		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}
	/**
	 * Main scene for API 11+. The player uses the 4x5 countdown sheet, and player2 is created
	 * later in cambiarAnimacion. It builds the background, light overlay, player, clown, bar,
	 * buttons, HUD texts and the 50 ms StrongmanTimer, and sortChildren applies the z order:
	 * players 5, light 10, bar, buttons and text 20.
	 */
	private Scene createMainScene() {

		/* Create the scene. */
		this.mMainScene = new Scene();

		//////////////////////////// ---------------------------- - START Background - ---------------------------- ////////////////////////////
		/* Auto-scrolling (parallax) background. */
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
	    // Parallax factor 0 keeps the stage still; the sprite sits on the bottom edge at y = 480 -
	    // height.
	    autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, CAMERA_HEIGHT - this.mParallaxLayerBack.getHeight(), this.mParallaxLayerBack)));

		this.mMainScene.setBackground(autoParallaxBackground);
		//////////////////////////// ---------------------------- - END Background - ---------------------------- ////////////////////////////

		spriteIluminacion = new Sprite(0,0, this.mLight){ 
			 
			// Scaling RGB by alpha matches the premultiplied texture, so 0.4 gives colour (0.4,
			// 0.4, 0.4) at alpha 0.4 and the overlay dims evenly.
			@Override 
			public void setAlpha(float pAlpha) { 
			        super.setAlpha(pAlpha); 
			        super.setColor(pAlpha,pAlpha,pAlpha); 
			} 
		}; 
		 
		spriteIluminacion.setAlpha(0.4f); 
		spriteIluminacion.setZIndex(10);
		this.mMainScene.attachChild(spriteIluminacion); 
		spriteIluminacion.setCullingEnabled(true);

		/////////////////////////// - START Sprites - ///////////////////////////////////////////
		
		final float playerX = CAMERA_WIDTH / 2 - this.mPlayer1TextureRegion.getWidth() / 8;
		// The region spans the whole 4x5 sheet, so width/8 is half a tile and height/5 is one
		// tile. The player is centred horizontally and raised 5 px, then 50 px more, above the
		// bottom.
		final float playerY = CAMERA_HEIGHT - this.mPlayer1TextureRegion.getHeight() / 5 - 5;
		/* Regular animated sprite. */
		this.player = new AnimatedSprite(playerX-5,
				 						 playerY-50, this.mPlayer1TextureRegion);
		player.setScaleCenterY(this.mPlayer1TextureRegion.getHeight());		
		player.setScale(1f);
		player.setZIndex(5);
		// Loops tiles 0 and 1 at 400 ms each. While the modal countdown holds updates,
		// cambiarAnimacion sets tiles by hand instead.
		this.player.animate(new long[]{400, 400}, 0, 1, true);
		this.mMainScene.attachChild(player);
		player.setCullingEnabled(true);
		
		
		/* Otorga el control de la entrada tactil a las areas */
		this.mMainScene.setTouchAreaBindingEnabled(true);

		//Configuración del payaso		
		this.clownX = (CAMERA_WIDTH-this.mClownTextureRegion.getWidth()/5)/2+205;
		// width/5 of the 10-frame strip is two frames wide; clownY places the clown's full height
		// 90 px above the bottom edge.
		this.clownY = CAMERA_HEIGHT-this.mClownTextureRegion.getHeight()- 90;

		// Default walk and flight paths; activarPayaso and a hit replace both before the clown
		// moves.
		this.p = new PathModifier.Path(3).to(clownX,clownY).to(clownX-50,clownY).to(clownX,clownY); 
		this.loop = new LoopEntityModifier(new PathModifier(5, p));
		this.pFuera = new PathModifier.Path(2).to(clownX,clownY).to(clownX+500,clownY); 
		this.loopTartazo = new LoopEntityModifier(new PathModifier(5, pFuera));
		payasoFuera = false;

		// createClown has to come before desactivarPayaso, which resets the clown. iFuncionPayaso
		// is 0 here, so the default branch only reloads the icons and resets multiplierClown; it
		// does not touch the buttons, which are created below.
		createClown();
		desactivarPayaso();
		iMaxMultiplier = 1;
		
		//Creacion de la barra de progreso
		pgb = new ProgressBar(this.mCamera, CAMERA_WIDTH/2-150,20,300,20);
		// The bar spans x 250..550 at y 20, which centres its 300 px on the 800 px camera. The
		// colours are set before the starting value of 50 is applied.
		pgb.setBackColor(1,0,0,0.6f);
		pgb.setBackColor1(0,0.6f,0,1);
		pgb.setBackColor2(1,1,0,0.8f);
		pgb.setProgressColor(0.2f,0.2f,0.2f,1);
		pgb.setProgress(progress);
		pgb.setZIndex(20); //establecer las orden en z
		this.mMainScene.attachChild(pgb);
		
		//////// Botones de Control ////////

		/* Botón izquierdo: reduce el progreso */
		final int leftButtonY = CAMERA_HEIGHT - this.mOnScreenControlLeftButtonTextureRegion.getHeight()/2; 
		// Lowers progress by multiplierBottle per press, only from above 0, and clamps at 0: at 3
		// with multiplierBottle 4 it lands on 0. Touch-down shows tile buttonTile+1 and touch-up
		// shows buttonTile. Every touch is consumed.
		this.leftButton = new TiledSprite(0, leftButtonY, this.mOnScreenControlLeftButtonTextureRegion) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						// Reducir progreso
						if (progress > 0) {
							progress = progress - multiplierBottle;
							pgb.decreaseProgress(multiplierBottle);
							if (progress < 0) {
								progress = 0;
								pgb.setProgress(0);
							}
						}

						this.setCurrentTileIndex(buttonTile+1);
					} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						this.setCurrentTileIndex(buttonTile);
					}

				return true;
			};
		};
		this.leftButton.setZIndex(20);
		this.mMainScene.attachChild(this.leftButton);
		this.leftButton.setCullingEnabled(true);
		this.mMainScene.registerTouchArea(this.leftButton);

		/* Botón derecho: aumenta el progreso */
		final int rightButtonY = this.mPlaceOnScreenControlsAtDifferentVerticalLocations ? 0 : leftButtonY;
		// The region is two tiles wide, so width/2 is one tile and the right button ends flush
		// with the right edge. leftButtonY likewise leaves one tile of height above the bottom.
		final int rightButtonX = CAMERA_WIDTH - this.mOnScreenControlRightButtonTextureRegion.getWidth()/2;
		// Mirrors the left button upward: at 98 with multiplierBottle 4, the result 102 is clamped
		// to 100.
		this.rightButton = new TiledSprite(rightButtonX, rightButtonY, this.mOnScreenControlRightButtonTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						// Aumentar progreso
						if (progress < 100) {
							progress = progress + multiplierBottle;
							pgb.increaseProgress(multiplierBottle);
							if (progress > 100) {
								progress = 100;
								pgb.setProgress(100);
							}
						}

						this.setCurrentTileIndex(buttonTile+1);
					} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						this.setCurrentTileIndex(buttonTile);
					}
				return true;
			};
		};
		this.rightButton.setZIndex(20);
		this.mMainScene.attachChild(this.rightButton);
		this.rightButton.setCullingEnabled(true);
		this.mMainScene.registerTouchArea(this.rightButton);
		//////////////////////// - FIN - ////////////////////////

		//Puntuación
		puntuation = new ChangeableText(20, 20, this.mHudFont, df.format(barpoints));
		puntuation.setZIndex(20);
		this.mMainScene.attachChild(puntuation);

		//Multiplicador
		multiplier = new ChangeableText(20, 40, this.mHudFont, "x"+iMultiplier, 3);
		// A capacity of 3 characters fits x1 through x12.
		multiplier.setZIndex(20);
		multiplier.setSize(100,10);
		this.mMainScene.attachChild(multiplier);

		// Puntuación extra
		this.extraPointsText = new ChangeableText(0,0,this.mBonusPointsFont,"",5); //Texto. el último parámetro es la longitud máxima
		// A capacity of 5 characters fits the 5000 shown for a clown hit.
		this.extraPointsText.setZIndex(20);
		this.mMainScene.attachChild(extraPointsText);

		//Cronometro
		remainingTime = new ChangeableText(CAMERA_WIDTH-80, 20, this.mHudFont,
				sdf.format(new Date(remainingMillis)));
		remainingTime.setZIndex(20);
		this.mMainScene.attachChild(remainingTime);

		// Cronometro que avanza
		this.timerHandler = new TimerHandler(0.05f, true, new StrongmanTimer());
		// Repeats every 0.05 s, so 1200 ticks drain the 60000 ms clock. It sits on the main scene,
		// so it does not fire until the countdown child is cleared.
		this.mMainScene.registerUpdateHandler(this.timerHandler);

		this.mMainScene.sortChildren();

		return this.mMainScene;
	}

	/**
	 * Pre-Honeycomb main scene, laid out like createMainScene. The player starts directly on the
	 * 2x2 strongman_1_1 sheet, and the hidden player2 is built here instead of after a countdown
	 * animation.
	 */
	private Scene createMainSceneWithoutCountdownAnimation() {
		/* Create the scene. */
		this.mMainScene = new Scene();

		//////////////////////////// ---------------------------- - START Background - ---------------------------- ////////////////////////////
		/* Auto-scrolling (parallax) background. */
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, CAMERA_HEIGHT - this.mParallaxLayerBack.getHeight(), this.mParallaxLayerBack)));

		this.mMainScene.setBackground(autoParallaxBackground);
		//////////////////////////// ---------------------------- - END Background - ---------------------------- ////////////////////////////

		spriteIluminacion = new Sprite(0,0, this.mLight){

			@Override
			public void setAlpha(float pAlpha) {
				super.setAlpha(pAlpha);
				super.setColor(pAlpha,pAlpha,pAlpha);
			}
		};

		spriteIluminacion.setAlpha(0.4f);
		spriteIluminacion.setZIndex(10);
		this.mMainScene.attachChild(spriteIluminacion);
		spriteIluminacion.setCullingEnabled(true);

		/////////////////////////// - START Sprites - ///////////////////////////////////////////

		final float playerX = CAMERA_WIDTH / 2 - this.mPlayer2TextureRegion.getWidth() / 4;
		// For a 2x2 sheet, width/4 is half a tile and height/2 is one tile, so the player is
		// centred on one tile.
		final float playerY = CAMERA_HEIGHT - this.mPlayer2TextureRegion.getHeight() / 2 - 5;
		/* Regular animated sprite. */
		this.player = new AnimatedSprite(playerX-5,
				playerY-50, this.mPlayer2TextureRegion);
		player.setScaleCenterY(this.mPlayer2TextureRegion.getHeight());
		player.setScale(1f);
		player.setZIndex(5);
		this.player.animate(new long[]{400, 400}, 0, 1, true);
		this.mMainScene.attachChild(player);
		player.setCullingEnabled(true);
		
		/* Otorga el control de la entrada tactil a las areas */
		this.mMainScene.setTouchAreaBindingEnabled(true);

		/* Sprites de apoyo */
		//Brazo de fuerzudo
		this.mPlayer3TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas2, this, "strongman_1_2.png", 0, 0, 2, 3);

		// Recreates mPlayer3TextureRegion on the same atlas and reloads the atlas before player2
		// uses it.
		tm.loadTexture(this.mBitmapTextureAtlas2);

		final float playerX2 = CAMERA_WIDTH / 2 - this.mPlayer3TextureRegion.getWidth() / 4;
		// height/3 is one tile of the 2x3 arm sheet.
		final float playerY2 = CAMERA_HEIGHT - this.mPlayer3TextureRegion.getHeight() / 3 - 5;

		this.player2 = new AnimatedSprite(playerX2-5,
				playerY2-50, this.mPlayer3TextureRegion);
		player2.setScaleCenterY(this.mPlayer3TextureRegion.getHeight());
		player2.setScale(1f);
		player2.setZIndex(1);
		player2.setCurrentTileIndex(0);
		this.mMainScene.attachChild(player2);
		player2.setCullingEnabled(true);

		// Sorting before hiding keeps player2 below the light and the HUD; it shows only when
		// updateAnimation picks an arm animation.
		this.mMainScene.sortChildren();
		player2.setVisible(false);
		//Configuración del payaso
		this.clownX = (CAMERA_WIDTH-this.mClownTextureRegion.getWidth()/5)/2+205;
		this.clownY = CAMERA_HEIGHT-this.mClownTextureRegion.getHeight()- 90;

		this.p = new PathModifier.Path(3).to(clownX,clownY).to(clownX-50,clownY).to(clownX,clownY);
		this.loop = new LoopEntityModifier(new PathModifier(5, p));
		this.pFuera = new PathModifier.Path(2).to(clownX,clownY).to(clownX+500,clownY);
		this.loopTartazo = new LoopEntityModifier(new PathModifier(5, pFuera));
		payasoFuera = false;

		createClown();
		desactivarPayaso();
		iMaxMultiplier = 1;

		//Creacion de la barra de progreso
		pgb = new ProgressBar(this.mCamera, CAMERA_WIDTH/2-150,20,300,20);
		pgb.setBackColor(1,0,0,0.6f);
		pgb.setBackColor1(0,0.6f,0,1);
		pgb.setBackColor2(1,1,0,0.8f);
		pgb.setProgressColor(0.2f,0.2f,0.2f,1);
		pgb.setProgress(progress);
		pgb.setZIndex(20); //establecer las orden en z
		this.mMainScene.attachChild(pgb);

		//////// Botones de Control ////////

		/* Botón izquierdo: reduce el progreso */
		final int leftButtonY = CAMERA_HEIGHT - this.mOnScreenControlLeftButtonTextureRegion.getHeight()/2;
		// Same press handling as the left button in createMainScene; multiplierBottle sets the
		// step and the bar clamps at 0.
		this.leftButton = new TiledSprite(0, leftButtonY, this.mOnScreenControlLeftButtonTextureRegion) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Reducir progreso
					if (progress > 0) {
						progress = progress - multiplierBottle;
						pgb.decreaseProgress(multiplierBottle);
						if (progress < 0) {
							progress = 0;
							pgb.setProgress(0);
						}
					}

					this.setCurrentTileIndex(buttonTile+1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					this.setCurrentTileIndex(buttonTile);
				}
				return true;
			};
		};
		this.leftButton.setZIndex(20);
		this.mMainScene.attachChild(this.leftButton);
		this.leftButton.setCullingEnabled(true);
		this.mMainScene.registerTouchArea(this.leftButton);

		/* Botón derecho: aumenta el progreso */
		final int rightButtonY = this.mPlaceOnScreenControlsAtDifferentVerticalLocations ? 0 : leftButtonY;
		final int rightButtonX = CAMERA_WIDTH - this.mOnScreenControlRightButtonTextureRegion.getWidth()/2;
		this.rightButton = new TiledSprite(rightButtonX, rightButtonY, this.mOnScreenControlRightButtonTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Aumentar progreso
					if (progress < 100) {
						progress = progress + multiplierBottle;
						pgb.increaseProgress(multiplierBottle);
						if (progress > 100) {
							progress = 100;
							pgb.setProgress(100);
						}
					}

					this.setCurrentTileIndex(buttonTile+1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					this.setCurrentTileIndex(buttonTile);
				}
				return true;
			};
		};
		this.rightButton.setZIndex(20);
		this.mMainScene.attachChild(this.rightButton);
		this.rightButton.setCullingEnabled(true);
		this.mMainScene.registerTouchArea(this.rightButton);
		//////////////////////// - FIN - ////////////////////////

		//Puntuación
		puntuation = new ChangeableText(20, 20, this.mHudFont, df.format(barpoints));
		puntuation.setZIndex(20);
		this.mMainScene.attachChild(puntuation);

		//Multiplicador
		multiplier = new ChangeableText(20, 40, this.mHudFont, "x"+iMultiplier, 3);
		multiplier.setZIndex(20);
		multiplier.setSize(100,10);
		this.mMainScene.attachChild(multiplier);

		// Puntuación extra
		this.extraPointsText = new ChangeableText(0,0,this.mBonusPointsFont,"",5); //Texto. el último parámetro es la longitud máxima
		this.extraPointsText.setZIndex(20);
		this.mMainScene.attachChild(extraPointsText);

		//Cronometro
		remainingTime = new ChangeableText(CAMERA_WIDTH-80, 20, this.mHudFont,
				sdf.format(new Date(remainingMillis)));
		remainingTime.setZIndex(20);
		this.mMainScene.attachChild(remainingTime);

		// Cronometro que avanza
		this.timerHandler = new TimerHandler(0.05f, true, new StrongmanTimer());
		this.mMainScene.registerUpdateHandler(this.timerHandler);

		this.mMainScene.sortChildren();
		return this.mMainScene;
	}
	//////////////////////////// ----------------------------- - END Scenes - ----------------------------- ////////////////////////////

	//////////////////////////// ----------------------------- - START Pie - ----------------------------- ////////////////////////////
	private void createPie(boolean fadeIn) {

		// Resting spot: centred at the bottom, 5 px up. The touch handler reads these fields as
		// the launch origin.
		this.tartaX = CAMERA_WIDTH/2 - this.mPieTextureRegion.getWidth()/2;
		this.tartaY = CAMERA_HEIGHT - this.mPieTextureRegion.getHeight() - 5;

		// The pie sprite is created once and reused; later calls show it again at its initial
		// position.
		if(spriteTarta != null) {
			activarTarta();
		} else {
			// Lifting the finger throws the pie toward the lift-off point. The touch area is
			// removed first, so a flying pie cannot be thrown again.
			this.spriteTarta = new PixelPerfectSprite(this.tartaX, this.tartaY,this.mPieTextureRegion){ 
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){

					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){

						mMainScene.unregisterTouchArea(spriteTarta);
						launchPie(tartaX,tartaY,pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
						if(config.leerSonido()==1) {
							sFlying.play();
						}

					}
					return true;
				}
			};

			this.mMainScene.attachChild(this.spriteTarta);
			this.spriteTarta.setCullingEnabled(true);
		}

		// The fade-in lasts 5 s: the ding plays at 3 s, and the pie becomes touchable at 5 s, once
		// fully shown. The handler fields let desactivarTarta cancel both if the pie is reset
		// early.
		if(fadeIn == true) {
			this.spriteTarta.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(5,0,1)));

			this.mMainScene.registerUpdateHandler(this.timerPieDing = new TimerHandler(3f, new ITimerCallback()
			{
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					if(config.leerSonido()==1) {
						sDing.play();
					}
				}
			}));

			this.mMainScene.registerUpdateHandler(this.timerPieFade = new TimerHandler(5f, new ITimerCallback()
			{
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					mMainScene.registerTouchArea(spriteTarta);
				}
			}));
		} else {
			// Without a fade-in, the pie is touchable at once.
			this.mMainScene.registerTouchArea(this.spriteTarta);
		}
	}
	//////////////////////////// ----------------------------- - END Pie - ----------------------------- ////////////////////////////

	//////////////////////////// ---------------------------- - START updateAnimation - ---------------------------- ////////////////////////////
	private void updateAnimation(int tipoAnim) {
		if (iUltimaAnim != tipoAnim) { //Si la animacion que se le pide, ya se está ejecutando, no admite la peticion
			// Types 0 and 3 show player (tiles 0-1 or 2-3, 400 ms each). Types 1, 2 and 4 show
			// player2 (tiles 2-3 at 400 ms, or tiles 4-5 or 0-1 at 75 ms). updatePoints calls this
			// every 50 ms, and the iUltimaAnim check keeps animate from restarting the same loop
			// on each tick.
			switch (tipoAnim) {
				case 0: // Animación normal ocultando movimiento de los brazos
					this.player2.setVisible(false);
					this.player.setVisible(true);	// Se muestra la animación
					this.player.animate(new long[]{400, 400}, 0, 1, true);
					break;
				case 1: // Animación de los brazos de fuerzudo ocultando el sprite
					this.player.setVisible(false);
					this.player2.setVisible(true);
					this.player2.animate(new long[]{400, 400}, 2, 3, true);
					break;
				case 2: // Animación de los brazos de fuerzudo ocultando el sprite
					this.player.setVisible(false);
					this.player2.setVisible(true); //Se muestra el levantamiento de brazos de fuerzudo
					this.player2.animate(new long[]{75,75}, 4,5,true);
					break;
				case 3: //animacion miedo con sprite fuerzudo habilitado
					this.player2.setVisible(false);
					this.player.setVisible(true);	// Se muestra la animación
					this.player.animate(new long[]{400,400},2,3,true);
					break;
				case 4: // Animación de los brazos de fuerzudo ocultando el sprite
					this.player.setVisible(false);
					this.player2.setVisible(true); //Se muestra el levantamiento de brazos de fuerzudo
					this.player2.animate(new long[]{75, 75}, 0, 1, true);
					break;
				default:
			}
			// iUltimaAnim starts at 0, which matches the tiles 0-1 loop the player already runs
			// when the sprites are built.
			iUltimaAnim = tipoAnim;
		}
	}
	//////////////////////////// ---------------------------- - END updateAnimation - ---------------------------- ////////////////////////////

	//////////////////////////// ---------------------------- - START cambiarAnimacion - ---------------------------- ////////////////////////////
	// Animación de la cuenta atrás: elige el frame del fuerzudo según el tiempo restante
	private void cambiarAnimacion(float countF) {
		// Called every 0.2 s with the falling countdown value. Above 5 nothing changes, so the
		// first ten ticks from 7.0 are still. Ranges are tested top-down and the first match wins.
		// Each digit branch spans one 0.2 s step, so 3, 2 and 1 appear near 3.0, 2.0 and 1.2.
		if (!(countF > 5f)) {
			if (countF > 4.5f && countF <= 5f) {
				this.player.setCurrentTileIndex(0);
			} else if (countF > 4f && countF <= 4.5f) {
				this.player.setCurrentTileIndex(1);
			} else if (countF > 3.8f && countF <= 4f) {
				this.player.setCurrentTileIndex(2);
			} else if (countF > 3.6f && countF <= 3.8f) {
				this.player.setCurrentTileIndex(3);
			} else if (countF > 3.4f && countF <= 3.6f) {
				this.player.setCurrentTileIndex(4);
			} else if (countF > 3.1f && countF <= 3.6f) {
				this.player.setCurrentTileIndex(5);
			} else if (countF > 2.9f && countF <= 3.1f) {
				// The digit fades from alpha 1 to 0 over 1 s on the countdown scene; the next
				// digit branch detaches it before adding its own.
				countdownText = new TickerText(CAMERA_WIDTH/2-30, CAMERA_HEIGHT/2-75, this.mCountdownFont, "3", HorizontalAlign.CENTER, 50f);
				if(config.leerSonido()==1) {
					sCuenta.play();
				}
				countdownText.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(1, 1, 0)));
				countdownText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				mCountdownScene.attachChild(countdownText);
				this.player.setCurrentTileIndex(6);
			} else if (countF > 2.7f && countF <= 2.9f) {
				this.player.setCurrentTileIndex(7);
			} else if (countF > 2.5f && countF <= 2.7f) {
				this.player.setCurrentTileIndex(8);
			} else if (countF > 2.3f && countF <= 2.5f) {
				this.player.setCurrentTileIndex(9);
			} else if (countF > 2.1f && countF <= 2.3f) {
				this.player.setCurrentTileIndex(10);
			} else if (countF > 1.9f && countF <= 2.1f) {
				mCountdownScene.detachChild(countdownText);
				countdownText = new TickerText(CAMERA_WIDTH/2-30, CAMERA_HEIGHT/2-75, this.mCountdownFont, "2", HorizontalAlign.CENTER, 50f);
				if(config.leerSonido()==1) {
					sCuenta.play();
				}
				countdownText.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(1, 1, 0)));
				countdownText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				mCountdownScene.attachChild(countdownText);
				this.player.setCurrentTileIndex(11);
			} else if (countF > 1.7f && countF <= 1.9f) {
				this.player.setCurrentTileIndex(12);
			} else if (countF > 1.5f && countF <= 1.7f) {
				this.player.setCurrentTileIndex(13);
			} else if (countF > 1.3f && countF <= 1.5f) {
				this.player.setCurrentTileIndex(14);
			} else if (countF > 1.1f && countF <= 1.3f) {
				mCountdownScene.detachChild(countdownText);
				countdownText = new TickerText(CAMERA_WIDTH/2-30, CAMERA_HEIGHT/2-75, this.mCountdownFont, "1", HorizontalAlign.CENTER, 50f);
				if(config.leerSonido()==1) {
					sCuenta.play();
				}
				countdownText.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(1, 1, 0)));
				countdownText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				mCountdownScene.attachChild(countdownText);
				this.player.setCurrentTileIndex(15);
			} else if (countF > 0.6f && countF <= 1.1f) {
				this.player.setCurrentTileIndex(16);
			} else if (countF > 0.1f && countF <= 0.6f) {
				this.player.setCurrentTileIndex(17);
			} else {
				// Fin de la cuenta atrás: se sustituye la animación por los sprites del juego
				this.mMainScene.detachChild(player);
				// At 0.1 or less, the countdown sprite is swapped for the game sprites. The big
				// sheet's sources are cleared, and player and player2 are rebuilt from the 2x2 and
				// 2x3 sheets as in createMainSceneWithoutCountdownAnimation, with player2 hidden
				// until updateAnimation shows it.
				this.mBitmapAnimationTextureAtlas.clearTextureAtlasSources();

				this.mPlayer2TextureRegion = BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(this.mBitmapTextureAtlas,this,"strongman_1_1.png",0,0,2,2);
				tm.loadTexture(this.mBitmapTextureAtlas);

				final float playerX = CAMERA_WIDTH / 2 - this.mPlayer2TextureRegion.getWidth() / 4;
				final float playerY = CAMERA_HEIGHT - this.mPlayer2TextureRegion.getHeight() / 2 - 5;
				this.player = new AnimatedSprite(playerX-5, playerY-50, this.mPlayer2TextureRegion);
				player.setScaleCenterY(this.mPlayer2TextureRegion.getHeight());
				player.setScale(1f);
				player.setZIndex(1);
				player.setCurrentTileIndex(0);
				this.mMainScene.attachChild(player);
				player.setCullingEnabled(true);
				this.mMainScene.sortChildren();
				this.player.animate(new long[]{400, 400}, 0, 1, true);

				this.mPlayer3TextureRegion = BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(this.mBitmapTextureAtlas2, this, "strongman_1_2.png", 0, 0, 2, 3);
				tm.loadTexture(this.mBitmapTextureAtlas2);

				final float playerX2 = CAMERA_WIDTH / 2 - this.mPlayer3TextureRegion.getWidth() / 4;
				final float playerY2 = CAMERA_HEIGHT - this.mPlayer3TextureRegion.getHeight() / 3 - 5;
				this.player2 = new AnimatedSprite(playerX2-5, playerY2-50, this.mPlayer3TextureRegion);
				player2.setScaleCenterY(this.mPlayer3TextureRegion.getHeight());
				player2.setScale(1f);
				player2.setZIndex(1);
				player2.setCurrentTileIndex(0);
				this.mMainScene.attachChild(player2);
				player2.setCullingEnabled(true);
				this.mMainScene.sortChildren();
				player2.setVisible(false);
			}
		}
	}
	//////////////////////////// ---------------------------- - END cambiarAnimacion - ---------------------------- ////////////////////////////
	
	//////////////////////////// - Timers - ////////////////////////////
	private class StrongmanTimer implements ITimerCallback {

		/**
		 * On each 50 ms tick it takes 50 ms off the clock, scores by zone, drifts the bar, and
		 * redraws the score and clock. The score shown is barpoints*iMultiplier + coinpoints +
		 * clownpoints: 3000*4 + 300 + 5000 gives 17300.
		 */
		@Override
		public void onTimePassed(final TimerHandler timer) {

			remainingMillis -= 50;
			this.updatePoints();
			this.updateProgress();
			puntuation.setText(df.format(barpoints*iMultiplier + coinpoints+clownpoints));
			remainingTime.setText(sdf.format(new Date(remainingMillis)));

			// If no more time left, pause the animation
			if(remainingMillis <= 0) {
				// At time-up, the end scene goes on as a modal child, which stops this handler
				// from firing again, so the end scene is built once. The spawn handler is removed
				// as well.
				endGameText = new TickerText(CAMERA_WIDTH/2-90,CAMERA_HEIGHT/2,GameActivity.this.mMenuFont,GameActivity.this.getString(R.string.time_up), HorizontalAlign.CENTER, 50f);
				mEndGameScene = createEndGameScene();
				mEndGameScene.attachChild(endGameText);

				mMainScene.setChildScene(mEndGameScene, false, true, true);

				// From here on, onPause, onKeyDown and onBackPressed no longer attach the menu.
				bEndGame = true;
				mMainScene.unregisterUpdateHandler(spriteSpawnTimerHandler);
			}
		}
		
		private void updateProgress() {
			// counter cycles 0..5, so the bar drifts only on every sixth tick, every 0.3 s. At 50
			// or above it drifts up by multiplierClown and below 50 it drifts down; at exactly 0
			// or 100 it does not move. Drift is clamped to 0 and 100.
			if (counter == 0) {
				if (progress >= 50 && progress < 100) {
					pgb.increaseProgress(multiplierClown);
					progress = progress + multiplierClown;
					if (progress > 100) {
						progress = 100;
						pgb.setProgress(100);
					}
				} else if (progress > 0 && progress < 100) {
					pgb.decreaseProgress(multiplierClown);
					progress = progress - multiplierClown;
					if (progress < 0) {
						progress = 0;
						pgb.setProgress(0);
					}
				}
		
				counter++;
		
			} else if (counter == 5) {
				counter = 0;
		
			} else {
				counter++;
			}
		}

		/**
		 * Scores the zone that pgb.checkZones reports. Zone 0 pays 10 and, below x12, raises the
		 * multiplier once iTicksCounter has reached 90. Zones 1 and 2 pay 5 and reset both
		 * counters. Zones 3 and 4 pay nothing and lower the multiplier on every 41st tick in a
		 * row. Every zone other than 0 clears bAchi8, and any other value changes nothing.
		 */
		private void updatePoints() {
			int iZone = pgb.checkZones();
			if (iZone == 0) {
				barpoints = barpoints + 10;
				updateAnimation(0);
				iPunishCounter = 0;
				if (iMultiplier < 12) {
					if (iTicksCounter >= iTicksPerMultiplier) { // 90
						increaseMultiplier();
						iTicksCounter = 0;
					} else
						iTicksCounter++;
				}
			} else if (iZone == 1) {
				barpoints = barpoints + 5;
				iTicksCounter = 0;
				iPunishCounter = 0;
				updateAnimation(1);
				bAchi8 = false;
			} else if (iZone == 2) {
				barpoints = barpoints + 5;
				iTicksCounter = 0;
				iPunishCounter = 0;
				updateAnimation(3);
				bAchi8 = false;
			} else if (iZone == 4) {
				updateAnimation(4);
				iTicksCounter = 0;
				bAchi8 = false;
				if (iPunishCounter >= iTicksPerPunish) { // 40
					decreaseMultiplier();
					iPunishCounter = 0;
				} else
					iPunishCounter++;
			} else if (iZone == 3) {
				updateAnimation(2);
				iTicksCounter = 0;
				bAchi8 = false;
				if (iPunishCounter >= iTicksPerPunish) { // 40
					decreaseMultiplier();
					iPunishCounter = 0;
				} else
					iPunishCounter++;
			}
		}
	}
	
	/**
	 * Drives the start countdown on the countdown scene. While countdownFloat is 0 or more, it
	 * advances the animation (API 11+) or shows text once a second. Once the value drops below 0,
	 * it removes itself and the countdown scene, marks the round as running, brings in the pie
	 * with a fade-in, and starts the spawn and clown handlers.
	 */
	private class CountdownTimer implements ITimerCallback {
		 
		 @Override
		 public void onTimePassed(final TimerHandler pTimerHandler)
		 {

		 if(countdownFloat < 0){
		        pTimerHandler.reset();
		        mCountdownScene.unregisterUpdateHandler(countdownTimerHandler);
		        mMainScene.clearChildScene();

				bEndGame = false;
				payasoFuera = false;
				if(spriteTarta == null) {
					createPie(true);
				} else {
					activarTarta();
					createPie(true);
				}

				if(config.leerSonido()==1) {
					sStart.play();
				}
				createSpriteSpawnTimeHandler();
				createClownTimeHandler();

				countdownFloat = 0;
				if(config.getLogroDiez())
					unlockAchievement(GameActivity.this.getString(R.string.achievement_10));

		    } else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					cambiarAnimacion(countdownFloat);
					countdownFloat -= 0.2f;
				}
				else{
					mCountdownScene.detachChild(countdownText);
					// Pre-Honeycomb ticks run 5, 4, 3, 2, 1, 0, -1. At 5 and 4 the text is empty,
					// at 3 to 1 it shows the digit, at 0 it shows the start text, and at -1 the
					// round starts.
					if(countdownFloat > 0 && countdownFloat < 4) {
						countdownText = new TickerText(CAMERA_WIDTH/2-30, CAMERA_HEIGHT/2-75,GameActivity.this.mCountdownFont, Integer.toString((int) countdownFloat), HorizontalAlign.CENTER, 50f);
						if(config.leerSonido()==1) {
							sCuenta.play();
						}
					} else if(countdownFloat < 1) {
						countdownText = new TickerText(CAMERA_WIDTH/2-150, CAMERA_HEIGHT/2, GameActivity.this.mCountdownFont, GameActivity.this.getString(R.string.game_start_text), HorizontalAlign.CENTER, 50f);
					} else {
						countdownText = new TickerText(CAMERA_WIDTH/2-150, CAMERA_HEIGHT/2, GameActivity.this.mCountdownFont, "", HorizontalAlign.CENTER, 50f);
					}
					countdownText.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(1, 1, 0)));
					countdownText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					mCountdownScene.attachChild(countdownText);
					countdownFloat -= 1f;
				}
		    }
		 }		
	}
	
	/**
	 * Waits out the time-up text, then computes accuracy and the final score and opens
	 * EndGameActivity with them, the hit and throw counts, the peak multiplier and the achievement
	 * flags.
	 */
	private class EndGameTimer implements ITimerCallback {
		 private int countSteps = 0;
		 private int maxSteps = 0;
		 
		 @Override
		 public void onTimePassed(final TimerHandler pTimerHandler)
		 {
		    if(countdown < 0){
		      mEndGameScene.detachChild(endGameText);
		      mEndGameScene.unregisterUpdateHandler(endGameTimerHandler);
		      mMainScene.unregisterUpdateHandler(timerHandler);

			  // Finaliza el juego y envia todos los datos a EndGameActivity
			  if(iClownHit != 0) {
				  // 3 hits in 12 throws give 25.0; with no hits the value is 0 and no division
				  // takes place.
				  fAccuracy = ((float)iClownHit / (float)iPieCounter) * 100;
			  } else
				fAccuracy = 0f;

		      points = barpoints*iMultiplier + coinpoints + clownpoints;
		      maxSteps = iMultiplier;
		      final GameActivity mGameActivity = GameActivity.this;
		      final Intent i = new Intent(mGameActivity, EndGameActivity.class);
		      i.putExtra("puntos", points);
			  i.putExtra("payasos", iClownHit);
			  i.putExtra("tartas", iPieCounter);
			  i.putExtra("punteria", fAccuracy);
			  i.putExtra("multiplicador", iMaxMultiplier);
			  i.putExtra("achi8", bAchi8);
			  i.putExtra("achi9", bAchi9);
			  i.putExtra("achi11", bAchi11);

			  // The music was started only when this preference was on.
			  if(config.leerMusica()==1){
				mCircus.stop();
			  }

			  config.setLogroDiez(1,true);
		      mGameActivity.startActivity(i);

			  //Animacion de transicion
			  mGameActivity.overridePendingTransition(R.anim.rotate_out, R.anim.rotate_in);

		      mGameActivity.finish();
		    } else {
				countdown--;
		    }
		 }		
	}

	//////////////////////////// - FIN de Timer - ////////////////////////////

	public static class ScreenReceiver extends BroadcastReceiver {
		/**
		 * Static, so the activity reads it without holding the receiver instance. It starts as
		 * true and reads as on until the first screen-off broadcast.
		 */
		public static boolean wasScreenOn = true;
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				// Pantalla apagada
				wasScreenOn = false;
			} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
				// Pantalla encendida
				wasScreenOn = true;
			}
		}
	}
	
	
	//////////////////////////// ----------------------------- - START spriteSpawnTimeHandler - ----------------------------- ////////////////////////////
	private void createSpriteSpawnTimeHandler() {

		// Every 0.5 s it rolls 1..100 against rndAparicion: 10% at first and +10 after each miss,
		// so by the tenth roll (100) a spawn is certain; a spawn resets the chance to 10. Coins
		// come up 60% of the time and moustaches and bottles 20% each. Positions are redrawn
		// within x 100..700 and y 100..345 until the manager accepts one.
		this.mMainScene.registerUpdateHandler(this.spriteSpawnTimerHandler = new TimerHandler(this.mEffectSpawnDelay, true, new ITimerCallback() {
			int iTipoSprite;
			boolean spriteColocada = false;

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if (rndAparicion>=MathUtils.random(1, 100)) {

					iTipoSprite = MathUtils.random(1, 5);
					spriteColocada = false;

					while (!spriteColocada) {
						/*
						Estados del iTipoSprite:
						- 1 2 3 = Moneda
						- 4 = Bigote
						- 5 = Botella
						 */
						final float xPos = MathUtils.random(100f, CAMERA_WIDTH -100f);
						final float yPos = MathUtils.random(100f, CAMERA_HEIGHT -135f);

						if (iTipoSprite == 1 || iTipoSprite == 2 || iTipoSprite == 3) {
							spriteColocada = pum.createSprite(xPos,yPos,StrongmanConstants.MONEDAS);
						} else if (iTipoSprite == 4) {
							spriteColocada = pum.createSprite(xPos,yPos,StrongmanConstants.BIGOTES);
						} else {
							spriteColocada = pum.createSprite(xPos,yPos,StrongmanConstants.BOTELLAS); 
						}
						
					}

					rndAparicion=10;
				} else {
					rndAparicion+=10;
				}
			}
		}));
	}
	//////////////////////////// ----------------------------- - END spriteSpawnTimeHandler - ----------------------------- ////////////////////////////
	
	
	//////////////////////////// ----------------------------- - START spriteClownTimeHandler - ----------------------------- ////////////////////////////

	private void createClownTimeHandler() {
		
		// Every 2 s, a clown spawns when rndAparicionPayaso reaches the roll of 1..100. The chance
		// starts at 0 and gains 4 per roll while no clown is visible, so it is 4% after one roll
		// and certain after 25. A visible clown keeps it at 0; its walk stays on screen, so only a
		// hit that flies it out lets the next clown come. The type (1..3) and start x (51..590)
		// are random.
		this.mMainScene.registerUpdateHandler(this.spriteClownTimerHandler = new TimerHandler(this.mEffectClownDelay, true, new ITimerCallback() { 

			float tiempopas = 0.0f;
			int randomClown = 0;

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				tiempopas = tiempopas + 2.0f;
				randomClown = MathUtils.random(1, 100);
				
				// Event para spawnear el payaso
				// No aparece si ya está en pantalla
				if (rndAparicionPayaso >= randomClown) {

					if (clown.isVisible()) {
						rndAparicionPayaso=0;

					} else {
						
						iFuncionPayaso = MathUtils.random(1, 3);
						activarPayaso(iFuncionPayaso,MathUtils.random(51,CAMERA_WIDTH-210));
						rndAparicionPayaso=0;
						
					}					
					
				} else {
					if (clown.isVisible()) {
						rndAparicionPayaso=0;
					} else {
						rndAparicionPayaso+=4;
					}
				}
			}
		}));
	}
	//////////////////////////// ----------------------------- - END spriteClownTimeHandler - ----------------------------- ////////////////////////////

	
	//////////////////////////// ----------------------------- - START controlTarta - ----------------------------- ////////////////////////////


	private void launchPie(final float originX, final float originY, final float fingerX, final float fingerY) {
		
		// Registers the once-a-second out-of-bounds check first, then gives the pie a physics body
		// on the update thread.
		mMainScene.registerUpdateHandler((new TimerHandler(1, true, new ITimerCallback() {
			
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Polled once per second. When the pie's position leaves the camera rectangle, the
				// pie is hidden, its physics world is destroyed and a new pie fades in. This
				// counts a miss, and ten misses in a row unlock achievement 13.
				if ((spriteTarta.getX() > CAMERA_WIDTH || spriteTarta.getX() < 0) || (spriteTarta.getY() > CAMERA_HEIGHT || spriteTarta.getY() < 0)) {
					desactivarTarta();
					destroyPhysicsWorld();
					createPie(true);

					GameActivity.this.iAchi13++;
					if (iAchi13 >= 10)
						unlockAchievement(GameActivity.this.getString(R.string.achievement_13));
				}
			}
	     }
		)));
		
		

		 // The body is created on the engine's update thread so that it does not overlap a physics
		 // step or a scene update.
		 runOnUpdateThread(new Runnable() {

			   @Override
			   public void run() {

					//Inicia mundo fisico
					physicsWorld = new PhysicsWorld(new Vector2(0, 9.80655f), false);
					mMainScene.registerUpdateHandler(physicsWorld);

					//Propiedades del cuerpo (densidad, elasticidad, friccion)
					final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);

					//Crea un cubo (NO un poligono) y se le asigna el sprite. BodyType = DynamicBody (se mueve afectado por la gravedad)
					Body body = PhysicsFactory.createBoxBody(physicsWorld, spriteTarta, BodyDef.BodyType.DynamicBody, objectFixtureDef);

					// The connector copies the body's position and rotation to the sprite after
					// each step.
					physicsWorld.registerPhysicsConnector(new PhysicsConnector(spriteTarta, body, true, true));
					
					//Establece la velocidad en función de la posición del dedo
					Vector2 shoot = new Vector2(fingerX - originX, fingerY - originY);
					body.setLinearVelocity(shoot);

					// Counted when the body is created; this is the divisor for accuracy.
					iPieCounter++;
			   }
			});
		
	}
	
	 /**
	  * On the update thread, it destroys every body, stops the scene from stepping the world, then
	  * clears forces and connectors and disposes the world. The next throw builds a new one.
	  */
	 public void destroyPhysicsWorld() {
		    runOnUpdateThread(new Runnable() {
		        @Override
		        public void run() {
		        	Iterator<Body> bodies = physicsWorld.getBodies();
		        	while (bodies.hasNext()) {
		        	    try {
			        		Body bodyToDestroy = bodies.next();
			        	    physicsWorld.destroyBody(bodyToDestroy);
							mMainScene.unregisterUpdateHandler(physicsWorld);
						} catch (Exception e) {

						}
		        	}
		        	physicsWorld.clearForces();
		    		physicsWorld.clearPhysicsConnectors();
		    		physicsWorld.reset();
		    		physicsWorld.dispose();
		        }
		       });
		}

	 /**
	  * Only detaches the world from the scene; its bodies and connectors remain.
	  */
	 public void unregisterPhysicsWorld() {
		    runOnUpdateThread(new Runnable() {
		        @Override
		        public void run() {
					mMainScene.unregisterUpdateHandler(physicsWorld);
		        }
		       });
		}

	
	//////////////////////////// ----------------------------- - END controlTarta - ----------------------------- ////////////////////////////

	//////////////////////////// ----------------------------- - START controlClown - ----------------------------- ////////////////////////////
	public void createClown() {
		// Clown sprite whose per-frame update checks for a pie hit and for leaving the screen. A
		// hit, counted once thanks to payasoFuera, sends it 800 px farther from the centre over 3
		// s on hit frames 5-9, scores 5000, resets the pie and advances the hit achievements.
		this.clown = new PixelPerfectAnimatedSprite(this.clownX, this.clownY, this.mClownTextureRegion){	

		 @Override
		 protected void onManagedUpdate(float pSecondsElapsed) {
			  super.onManagedUpdate(pSecondsElapsed);
			  
			  // This update is held while the modal countdown scene is attached, and
			  // CountdownTimer creates the pie when it clears that scene, so spriteTarta is set by
			  // the time this runs.
			  if(spriteTarta.collidesWith(this) && !payasoFuera && clown.isVisible()) {
				  clown.unregisterEntityModifier(loop);
				  
				  // The clown flies out on its nearer side: left of x 400 it goes to x - 800,
				  // otherwise to x + 800.
				  if (clown.getX() < CAMERA_WIDTH/2) {
					  pFuera = new PathModifier.Path(2).to(clown.getX( ),clownY).to(clown.getX( )-800,clownY);
					  loopTartazo = new LoopEntityModifier(new PathModifier(3, pFuera));		  
				  } else {
					  pFuera = new PathModifier.Path(2).to(clown.getX( ),clownY).to(clown.getX( )+800,clownY);
					  loopTartazo = new LoopEntityModifier(new PathModifier(3, pFuera));
				  }
				  clown.registerEntityModifier(loopTartazo); 
				  clown.animate(new long[]{100,100,100,100,100},5,9,true);

				  if(config.leerSonido()==1) {
					  sSplash.play();
				  }

				  // A hit ends the cloud effect's blocking of pickups; the cloud icons stay until
				  // desactivarPayaso runs.
				  bCloudClown = false;
					
				  addClownPoints(clown);

				  desactivarTarta();
				  destroyPhysicsWorld();
				  createPie(true);
				  payasoFuera = true;

				  iClownHit++;
				  iAchi13 = 0;

				  incrementAchievement(GameActivity.this.getString(R.string.achievement_5), 1);
				  incrementAchievement(GameActivity.this.getString(R.string.achievement_6), 1);
				  incrementAchievement(GameActivity.this.getString(R.string.achievement_7), 1);

				  if(bAchi12a && bAchi12b && bAchi12c)
					  unlockAchievement(GameActivity.this.getString(R.string.achievement_12));

			  }
			  
			  // Walk paths stay within x 1..596, so only a hit carries the clown past these
			  // bounds, which then deactivates it and clears bAchi11.
			  if(clown.getX() > CAMERA_WIDTH || clown.getX() < -203) {
				  // Desactivar la función del payaso
				  desactivarPayaso();
				  bAchi11 = false;
			  }
			  
		    }
		};
		this.clown.setScaleCenterY(this.mClownTextureRegion.getHeight());		
		this.clown.setScale(1f);
		
		// Se añade al sprite a la escena principal
		this.mMainScene.attachChild(this.clown);		
		
		clown.setCullingEnabled(true);
	}
	
	/**
	 * Restarts the clown as a walking loop from posX. From the left half it heads right to 596
	 * first, from the right half left to 1 first; it then goes to the far edge and back to posX, 3
	 * s per lap. It honks if sound is on, marks its type as seen for achievement 12, and applies
	 * its effect.
	 */
	private void activarPayaso(int tipoPayaso, int posX) {
		bAchi11 = true;

		this.clown.reset();
		this.clown.stopAnimation();
		this.clown.unregisterEntityModifier(this.loopTartazo);
		this.clown.animate(new long[]{150,150,150,150,150},0,4,true);
		
		if (posX < CAMERA_WIDTH/2) {
			p = new PathModifier.Path(4).to(posX,clownY).to(CAMERA_WIDTH-204,clownY).to		(1,clownY).to(posX,clownY);			
		} else {
			p = new PathModifier.Path(4).to(posX,clownY).to(1,clownY).to	(CAMERA_WIDTH-204,clownY).to(posX,clownY);
		}
		this.loop = new LoopEntityModifier(new PathModifier(3, p));

		this.clown.registerEntityModifier(this.loop);
		
		this.clown.setVisible(true);
		
		switch (tipoPayaso) {
		case 1:				
			if(config.leerSonido()==1) {
				sBocina.play();
			}
			
			funcionPayaso(tipoPayaso);			
			bAchi12a = true;
			break;

		case 2:
			
			if(config.leerSonido()==1) {			
				sBocina.play();
			}
			bAchi12b = true;
			
			funcionPayaso(tipoPayaso);
			break;
		case 3:
			if(config.leerSonido()==1) {
				sBocina.play();
			}
			bAchi12c = true;
			funcionPayaso(tipoPayaso);
			break;
		}
	}
		
	/**
	 * Hides and stops the clown, then undoes the effect recorded in iFuncionPayaso. Type 1 swaps
	 * the buttons back to tiles 0-1, type 2 reloads the normal icons, type 3 sets multiplierClown
	 * back to 1, and 0 (no clown yet) does both of the last two. It then clears iFuncionPayaso, so
	 * a second call falls to the default branch.
	 */
	private void desactivarPayaso() {
		this.clown.reset();
		this.clown.stopAnimation();
		this.clown.unregisterEntityModifier(this.loop);
		this.clown.unregisterEntityModifier(this.loopTartazo);
		this.clown.setVisible(false);
		payasoFuera = false;
		
		// Se desactiva la funcion del payaso anterior //
		
		switch (iFuncionPayaso) {

		case 1:
			final float leftPosX = leftButton.getX();
			final float rightPosX = rightButton.getX();
			final float posY = leftButton.getY();
			
			// Moves each button to the other's x over 1 s. On finish, the exact position is set
			// and the normal tiles are restored.
			pLeftButton = new PathModifier.Path(2).to(leftPosX, posY).to(rightPosX,posY); 

			PathModifier pLeftMod = new PathModifier(1f, pLeftButton, new PathModifier.IPathModifierListener() {

				@Override
				public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
				}
	
				@Override
				public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
				}
	
				@Override
				public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
				}
	
				@Override
				public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
					leftButton.setPosition(rightPosX,posY);
					buttonTile = 0;
					leftButton.setCurrentTileIndex(buttonTile);
				}
			});
			this.loopSeqLeft = new SequenceEntityModifier(pLeftMod);
			
			pRightButton = new PathModifier.Path(2).to(rightPosX, posY).to(leftPosX, posY); 
			PathModifier pRightMod = new PathModifier(1f, pRightButton, new PathModifier.IPathModifierListener() {

				@Override
				public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
				}

				@Override
				public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
				}

				@Override
				public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
				}

				@Override
				public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
					rightButton.setPosition(leftPosX,posY);
					buttonTile = 0;
					rightButton.setCurrentTileIndex(buttonTile);
				}
			});
			this.loopSeqRight = new SequenceEntityModifier(pRightMod);
			
			leftButton.registerEntityModifier(loopSeqLeft);
			rightButton.registerEntityModifier(loopSeqRight);
			break;
		case 2:
			this.mCoinTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(this.mCoinTexture,this,COIN_ICON_FILE,0,0, 4, 1);
			this.mBottleTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(this.mBottleTexture,this,BOTTLE_ICON_FILE,0,0, 4, 1);
			this.mMoustacheTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(this.mMoustacheTexture,this,MOUSTACHE_ICON_FILE,0,0, 4, 1);

			tm.loadTextures(this.mCoinTexture,this.mBottleTexture,this.mMoustacheTexture);
			break;
		case 3:
			// x1
			this.multiplierClown = 1;

			break;
		default:
			this.mCoinTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(this.mCoinTexture,this,COIN_ICON_FILE,0,0, 4, 1);
			this.mBottleTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(this.mBottleTexture,this,BOTTLE_ICON_FILE,0,0, 4, 1);
			this.mMoustacheTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(this.mMoustacheTexture,this,MOUSTACHE_ICON_FILE,0,0, 4, 1);
			tm.loadTextures(this.mCoinTexture,this.mBottleTexture,this.mMoustacheTexture);

			this.multiplierClown = 1;
			break;
		}
		iFuncionPayaso = 0;
	}
	//////////////////////////// ----------------------------- - END controlClown - ----------------------------- ////////////////////////////

	//////////////////////////// ----------------------------- - START controlTarta - ----------------------------- ////////////////////////////
	private void activarTarta(){
		// Shows the pie again at its creation spot; when it becomes touchable is left to
		// createPie.
		this.spriteTarta.setVisible(true);
		this.spriteTarta.setInitialPosition();
	}

	private void desactivarTarta(){
		// Cancels a pending ding and a pending touch enable from createPie's fade-in, so a reset
		// pie cannot become touchable early.
		this.mMainScene.unregisterUpdateHandler(this.timerPieDing);
		this.mMainScene.unregisterUpdateHandler(this.timerPieFade);
		this.mMainScene.unregisterTouchArea(this.spriteTarta);
		this.spriteTarta.setVisible(false);
		this.spriteTarta.setInitialPosition();
	}
	//////////////////////////// ----------------------------- - END controlTarta - ----------------------------- ////////////////////////////
	
	//////////////////////////// ----------------------------- - START functionsPowerUp - ----------------------------- ////////////////////////////

	public static void activatePowerUp(String type, AnimatedSprite sprite) {
		// Activa el PowerUp
		if (type.equals(StrongmanConstants.MONEDAS)) {
			// Static entry point for pickups. Coins add points, bottles raise the press step, and
			// moustaches widen the bar zones by fIncreaseValue; each counts toward achievement 4
			// when the client is connected. Under the cloud clown, coins and moustaches only honk,
			// while bottles still work.
			if (!bCloudClown) {
				addPoints(sprite);
				if (gamesc.isConnected())
					gamesc.incrementAchievement(achi4, 1);
			} else
				if (config.leerSonido() == 1) {
					sBocina.play();
				}
		} else if (type.equals(StrongmanConstants.BOTELLAS)) {
			eatPill();
			if (gamesc.isConnected())
				gamesc.incrementAchievement(achi4, 1);
		} else if (type.equals(StrongmanConstants.BIGOTES)) {

			if (!bCloudClown) {
				pgb.increaseZones(fIncreaseValue);
				if(config.leerSonido()==1) {
					sMoustache.play();
				}
				if (gamesc.isConnected())
					gamesc.incrementAchievement(achi4, 1);
			} else
				if (config.leerSonido() == 1) {
					sBocina.play();
				}
		}
	}

	/**
	 * Raises the bar multiplier, records the peak in iMaxMultiplier, and pulses the label from 3x
	 * back to 1x over 1 s. Reaching 12 unlocks achievement 15, and updatePoints stops calling this
	 * at 12.
	 */
	public static void increaseMultiplier() {
		iMultiplier++;
		if(iMultiplier >= iMaxMultiplier)
			iMaxMultiplier = iMultiplier;
		multiplier.setText("x"+iMultiplier);
		multiplier.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1, 3, 1)));

		if(config.leerSonido()==1) {
			sMoneda.play();  //coin pick up!
		}
		if (iMultiplier >= 12) {
			if (gamesc.isConnected())
				gamesc.unlockAchievement(sAchi15);
		}
	}

	/**
	 * The multiplier floors at 1: at x1 nothing changes and no sound plays.
	 */
	public static void decreaseMultiplier() {
		if (iMultiplier > 1) {
			iMultiplier--;
			multiplier.setText("x" + iMultiplier);
			multiplier.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1, 3, 1)));

			if(config.leerSonido()==1) {
				sBotella.play();
			}
		}
	}

	/**
	 * Within one coin power-up, each coin is worth more: coinMultiplier is used and then raised,
	 * so three coins pay COIN_POINTS times 1, 2 and 3, until deactivatePowerUp resets it. The
	 * label written here is barpoints + coinpoints; the next StrongmanTimer tick replaces it with
	 * the full score.
	 */
	public static void addPoints(AnimatedSprite sprite) {
		int extraPoints = StrongmanConstants.COIN_POINTS*coinMultiplier;
		
		coinpoints += extraPoints;
		puntuation.setText(df.format(barpoints+coinpoints));
		iAchi14 += extraPoints;
		coinMultiplier++;
		
		// The bonus number pops up at the coin, growing to 3x and shrinking to 0 within 1 s.
		extraPointsText.setPosition(sprite.getX(), sprite.getY());
		extraPointsText.setText(Integer.toString(extraPoints));
		extraPointsText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 3), new ScaleModifier(0.5f, 3, 0)));

		if(config.leerSonido()==1) {
			sMoneda.play();  //coin pick up!
		}

		if (iAchi14 >= 9000) {
			if (gamesc.isConnected())
				gamesc.unlockAchievement(sAchi14);
		}
	}

	/**
	 * A flat 5000 per hit, shown over the clown's middle, 20 px below its top.
	 */
	public void addClownPoints(PixelPerfectAnimatedSprite clown) {
		int extraPoints = 5000;
		clownpoints += extraPoints;

		extraPointsText.setPosition(clown.getX()+clown.getWidth()/2, clown.getY()+20);
		extraPointsText.setText(Integer.toString(extraPoints));
		extraPointsText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 3), new ScaleModifier(0.5f, 3, 0)));
	}

	/**
	 * Each bottle adds 3 to the press step, so it goes 1, 4, 7 over two bottles until the bottle
	 * power-up ends.
	 */
	public static void eatPill() {
		
		MathUtils.random(1, 2);
		
		multiplierBottle += 3;
		if(config.leerSonido()==1) {
			sBeer.play();
		}
	}

	/**
	 * Undoes each power-up effect when it ends: coins restart the coin escalation, moustaches
	 * narrow the zones, and bottles return the press step to 1.
	 */
	public static void deactivatePowerUp(String type, AnimatedSprite sprite) {
		// Desactiva el PowerUp
		if (type.equals(StrongmanConstants.MONEDAS)) {
			resetCoinMultiplier();
		} else if (type.equals(StrongmanConstants.BIGOTES)) {
			pgb.decreaseZones();
		} else if (type.equals(StrongmanConstants.BOTELLAS)) {
			resetPillMultiplier();
		}
	}
	
	private static void resetPillMultiplier() {
		multiplierBottle = 1; //x1
		bAchi9 = false;
		if(config.leerSonido()==1) {
			sBotella.play();
		}
	}
	
	/**
	 * Drops the bar multiplier to x1 with the same pulse and sound as a decrease.
	 */
	private static void resetMultiplier() {
		iMultiplier = 1;
		multiplier.setText("x"+iMultiplier);
		multiplier.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1, 3, 1)));

		if(config.leerSonido()==1) {
			sBotella.play();
		}
	}
	
	private static void resetCoinMultiplier() {
		coinMultiplier = 1;
	}
	
	/**
	 * Applies a clown's effect. Type 1 swaps the two buttons over 1 s and switches both to tiles
	 * 2-3, so the lowering button sits on the right. Type 2 reloads every icon atlas with
	 * UNKNOWN_ICON_FILE and sets bCloudClown. Type 3 triples the bar drift.
	 */
	private void funcionPayaso(int tipoFuncion) {
		switch(tipoFuncion) {
			case 1: //Intercambia la posición de los botones
				
				final float leftPosX = leftButton.getX();
				final float rightPosX = rightButton.getX();
				final float posY = leftButton.getY();
				
				pLeftButton = new PathModifier.Path(2).to(leftPosX, posY).to(rightPosX,posY); 

				PathModifier pLeftMod = new PathModifier(1f, pLeftButton, new PathModifier.IPathModifierListener() {
					@Override
					public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
					}
		
					@Override
					public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
					}
		
					@Override
					public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
					}
		
					@Override
					public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
						leftButton.setPosition(rightPosX,posY);
						buttonTile = 2;
						leftButton.setCurrentTileIndex(buttonTile);
					}
				});
				this.loopSeqLeft = new SequenceEntityModifier(pLeftMod);
				
				pRightButton = new PathModifier.Path(2).to(rightPosX, posY).to(leftPosX, posY); 
				PathModifier pRightMod = new PathModifier(1f, pRightButton, new PathModifier.IPathModifierListener() {
					@Override
					public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
					}
	
					@Override
					public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
					}
	
					@Override
					public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
					}
	
					@Override
					public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
						rightButton.setPosition(leftPosX,posY);
						buttonTile = 2;
						rightButton.setCurrentTileIndex(buttonTile);
					}
				});
				this.loopSeqRight = new SequenceEntityModifier(pRightMod);
				
				leftButton.registerEntityModifier(loopSeqLeft);
				rightButton.registerEntityModifier(loopSeqRight);
				
				break;
			case 2: //Cloud Death
				this.mCoinTextureRegion = BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(mCoinTexture, this, UNKNOWN_ICON_FILE, 0, 0, 4, 1);
				this.mBottleTextureRegion = BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(mBottleTexture, this, UNKNOWN_ICON_FILE, 0, 0, 4, 1);
				this.mMoustacheTextureRegion = BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(mMoustacheTexture, this, UNKNOWN_ICON_FILE, 0, 0, 4, 1);

				tm.loadTextures(this.mCoinTexture,this.mBottleTexture,this.mMoustacheTexture);

				bCloudClown = true;
				break;
			case 3: //x3
				this.multiplierClown = 3;
				break;
		}
	}
	/* Guarda el estado actual, por si se esconde la aplicación */
	@Override
	public void onSaveInstanceState(final Bundle savedInstanceState) {
		// Nothing of the round is added to the bundle.
		super.onSaveInstanceState(savedInstanceState);
	}

	/* Recupera el estado guardado por onSaveInstanceState. */
	@Override
	public void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	//////////////////////////// ----------------------------- - START GooglePlay functions - ----------------------------- ////////////////////////////
				@Override
				public void onSignInFailed() {
					
				}

				@Override
				public void onSignInSucceeded() {
					
				}
				/**
				 * These instance helpers check isSignedIn, while the static power-up methods check
				 * gamesc.isConnected directly.
				 */
				public void unlockAchievement(String achievementId) {

					if (isSignedIn())
						gamesc.unlockAchievement(achievementId);

				}
				
				public void incrementAchievement(String achievementId, int number) {

					if (isSignedIn())
						gamesc.incrementAchievement(achievementId, number);

				}
	//////////////////////////// ----------------------------- - END GooglePlay functions - ----------------------------- ////////////////////////////

	@Override
	public void onBackPressed() {
		// Does not call super, so back opens the pause menu instead of leaving; the menu's quit
		// item is the way out. During the countdown and after time is up (bEndGame) that scene
		// stays, as with the menu key.
		config.setLogroDiez(1,true);
		if (!bEndGame)
			mMainScene.setChildScene(mMenuScene, false, true, true);
	}
}
