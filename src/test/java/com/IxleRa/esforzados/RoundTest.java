/*
 * Plays GameActivity rounds on engine time and inspects the state through static fields of
 * GameActivity and fields of the screen. A round opens with a countdown of about 7 s, followed by
 * a minute on the clock in which the bar, the power-ups, the clown and the pies feed the score.
 * When the minute runs out, a time-up scene shows and the results screen starts with the round's
 * figures as extras. The helpers step the engine in 16 ms frames while they wait for a power-up or
 * the clown, and startRound leaves a test just past the countdown.
 */
package com.IxleRa.esforzados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.IxleRa.util.ProgressBar;
import com.IxleRa.util.StrongmanPowerUp;
import com.google.android.gms.games.GamesClient;

import java.util.List;
import java.util.TimeZone;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A round of GameActivity: countdown, bar, power-ups, clown and pie, pause menu, time-up. */
public class RoundTest extends GameTestSupport {

	/**
	 * Set by startRound and by the first test; reassigned in tests that start a second round.
	 */
	private GameActivity game;
	private Scene main;

	private void startRound() {
		game = launch(GameActivity.class);
		main = game.getEngine().getScene();
		// 7.5 s clears the countdown, which ends between 6.8 and 7.6 s.
		play(7.5);
	}

	private int stat(final String pName) {
		// Reads a static Integer field of GameActivity; a field of any other type fails the cast.
		return (Integer) field(GameActivity.class, pName);
	}

	@Test
	public void roundRunsFromCountdownToResults() {
		final TimeZone local = TimeZone.getDefault();
		// Only setup runs under a zone whose offset includes a half hour; the finally block
		// restores the default so the rest of the run keeps it.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		final ActivityController<GameActivity> round;
		try {
			round = Robolectric.buildActivity(GameActivity.class).setup();
		} finally {
			TimeZone.setDefault(local);
		}
		game = round.get();
		main = game.getEngine().getScene();
		assertEquals("a half-hour zone keeps the clock", "01:00", ((Text) field(game, "remainingTime")).getText());
		// A back press during the countdown does not stop it from ending on time.
		game.onBackPressed();
		play(6.8);
		assertTrue("countdown still on", main.hasChildScene());
		play(0.8);
		assertFalse("countdown over after about 7 s", main.hasChildScene());

		final ProgressBar bar = field(GameActivity.class, "pgb");
		int zone;
		int before;
		// Steps one frame at a time until barpoints changes, keeping the zone read just before
		// that frame; points arrive 10 at a time while the bar is in zone 0.
		do {
			zone = bar.checkZones();
			before = stat("barpoints");
			play(0.016);
		} while (stat("barpoints") == before);
		assertEquals(0, zone);
		assertEquals(before + 10, stat("barpoints"));

		final int progress = stat("progress");
		// Each arrow tap moves progress by one: right moves it up, left moves it down.
		tap(game, (TiledSprite) field(game, "rightButton"));
		assertEquals(progress + 1, stat("progress"));
		tap(game, (TiledSprite) field(game, "leftButton"));
		assertEquals(progress, stat("progress"));

		// 60 s uses up the minute on the clock and brings up the time-up scene.
		play(60);
		final Text timeUp = find(main.getChildScene(), Text.class).get(0);
		assertEquals(game.getString(R.string.time_up), timeUp.getText());
		game.onBackPressed();
		// Neither a back press nor a pause and resume during time-up keeps the results screen from
		// starting within 4.5 s.
		round.pause().resume();
		play(4.5);
		final Intent results = shadowOf(game).getNextStartedActivity();
		assertEquals(EndGameActivity.class, classOf(results));
		assertEquals(stat("points"), results.getIntExtra("puntos", -1));
		assertTrue(results.hasExtra("multiplicador") && results.hasExtra("punteria") && results.hasExtra("achi8"));
		assertTrue(game.isFinishing());
	}

	private StrongmanPowerUp nextPowerUp() {
		// Waits up to 1000 frames, about 16 s of engine time, and returns the first power-up among
		// the scene's children.
		for (int frame = 0; frame < 1000; frame++) {
			final List<StrongmanPowerUp> powerUps = find(main, StrongmanPowerUp.class);
			if (!powerUps.isEmpty()) {
				return powerUps.get(0);
			}
			play(0.016);
		}
		throw new AssertionError("no power-up spawned");
	}

	@Test
	public void powerUpIsAppliedWhenTouchedAndExpiresOtherwise() {
		startRound();
		final StrongmanPowerUp touched = nextPowerUp();
		final ProgressBar bar = field(GameActivity.class, "pgb");
		final Rectangle green = field(bar, "mBackgroundRectangle1");
		final float greenWidth = green.getWidth();
		tap(game, touched);
		// The effect depends on the type: "monedas" adds 100 to coinpoints, "bigotes" widens the
		// bar's first rectangle by 2, and any other type sets multiplierBottle to 4.
		if (touched.getType().equals("monedas")) {
			assertEquals(100, stat("coinpoints"));
		} else if (touched.getType().equals("bigotes")) {
			assertEquals(greenWidth + 2f, green.getWidth(), 0.001f);
		} else {
			assertEquals(4, stat("multiplierBottle"));
		}
		play(0.05);
		assertFalse("a touched power-up leaves", find(main, StrongmanPowerUp.class).contains(touched));

		final StrongmanPowerUp untouched = nextPowerUp();
		// An untouched power-up is still there at 1.9 s and gone by 2.1 s.
		play(1.9);
		assertTrue(find(main, StrongmanPowerUp.class).contains(untouched));
		play(0.2);
		assertFalse("an untouched power-up expires after 2 s", find(main, StrongmanPowerUp.class).contains(untouched));
	}

	private AnimatedSprite clownOnStage() {
		final AnimatedSprite clown = field(game, "clown");
		// Waits up to 4000 frames, about 64 s, for the clown to become visible.
		for (int frame = 0; frame < 4000 && !clown.isVisible(); frame++) {
			play(0.016);
		}
		assertTrue("the clown came out", clown.isVisible());
		return clown;
	}

	/** Drags the pie from its place and lets go at the given point. */
	private void throwPie(final float pX, final float pY) {
		final Sprite pie = field(game, "spriteTarta");
		// Presses 32 px in from the pie's top-left corner and releases at the target point; the
		// pie flies toward the point of release.
		touch(game, TouchEvent.ACTION_DOWN, pie.getX() + 32, pie.getY() + 32);
		touch(game, TouchEvent.ACTION_UP, pX, pY);
	}

	private void hitClown() {
		final AnimatedSprite clown = clownOnStage();
		throwPie(clown.getX() + clown.getWidth() / 2, clown.getY() + clown.getHeight() / 2);
		// Waits at most 60 frames, about 1 s, for the hit to score; field returns an Integer,
		// which is unboxed for the comparison.
		for (int frame = 0; frame < 60 && (int) (Integer) field(game, "clownpoints") == 0; frame++) {
			play(0.016);
		}
	}

	@Test
	public void thrownPieHitsTheClownOrComesBack() {
		startRound();
		play(5);
		final Sprite pie = field(game, "spriteTarta");
		final float startX = pie.getX();
		final float startY = pie.getY();
		// Aimed at x 0 at the pie's own height, a throw that misses.
		throwPie(0, startY);
		play(0.1);
		// After 0.1 s the pie has moved more than 200 px to the left.
		assertTrue("the pie flies", pie.getX() < startX - 200);
		play(1);
		assertEquals("a miss brings the pie back", startX, pie.getX(), 0.001f);
		assertEquals(startY, pie.getY(), 0.001f);
		play(5.1);

		hitClown();
		// A hit scores 5000 clownpoints; the miss plus the hit make iPieCounter 2 and iClownHit 1.
		assertEquals(5000, (int) (Integer) field(game, "clownpoints"));
		assertEquals(2, (int) (Integer) field(game, "iPieCounter"));
		assertEquals(1, (int) (Integer) field(game, "iClownHit"));
		assertEquals("a new pie fades in at the start", startX, pie.getX(), 0.001f);
		assertTrue(pie.getAlpha() < 1);

		// 65 s runs out the clock and the delay before results. Accuracy is hits over pies, so 1
		// of 2 gives 50.
		play(65);
		final Intent results = shadowOf(game).getNextStartedActivity();
		assertEquals("one hit in two pies", 50f, results.getFloatExtra("punteria", -1), 0.001f);
		assertEquals(1, results.getIntExtra("payasos", -1));
		assertEquals(2, results.getIntExtra("tartas", -1));
	}

	@Test
	public void clownHitCountsTowardsAchievementsWhenSignedIn() {
		GamesClient.setSignedIn(true);
		// Steps are counted from their current value rather than from zero.
		final int steps = GamesClient.getSteps("achievement_5");
		startRound();
		play(5);
		hitClown();
		assertEquals(5000, (int) (Integer) field(game, "clownpoints"));
		assertEquals(steps + 1, GamesClient.getSteps("achievement_5"));
		assertEquals(steps + 1, GamesClient.getSteps("achievement_6"));
		assertEquals(steps + 1, GamesClient.getSteps("achievement_7"));
	}

	@Test
	public void pauseMenuResetsOrQuits() {
		startRound();
		game.onBackPressed();
		final MenuScene pause = (MenuScene) main.getChildScene();
		final int remaining = (Integer) field(game, "remainingMillis");
		play(1);
		// While the pause menu is open, remainingMillis stays frozen.
		assertEquals("paused", remaining, (int) (Integer) field(game, "remainingMillis"));
		// The menu key closes the pause menu, and the clock runs again.
		game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse("the menu key closes the menu", main.hasChildScene());
		play(1);
		assertNotEquals(remaining, (int) (Integer) field(game, "remainingMillis"));

		game.onBackPressed();
		// Item 0 restarts the round as a new GameActivity and finishes this one; item 1 returns to
		// the menu.
		tap(game, (Shape) pause.getMenuItem(0));
		assertEquals(GameActivity.class, nextStarted(game));
		assertTrue(game.isFinishing());

		// A new round, because the previous screen is finishing.
		startRound();
		game.onBackPressed();
		tap(game, (Shape) ((MenuScene) main.getChildScene()).getMenuItem(1));
		assertEquals(StartMenuAE.class, nextStarted(game));
	}

	@Test
	public void multiplierRisesAfterAGreenStreakAndFallsAfterARedOne() {
		startRound();
		final Text multiplier = field(GameActivity.class, "multiplier");
		// At most 70 steps of 0.1 s. Tapping left whenever progress reaches 52 holds the bar below
		// that value, and the loop stops as soon as the multiplier leaves 1.
		for (int step = 0; step < 70 && stat("iMultiplier") == 1; step++) {
			if (stat("progress") >= 52) {
				tap(game, (TiledSprite) field(game, "leftButton"));
			}
			play(0.1);
		}
		assertEquals(2, stat("iMultiplier"));
		assertEquals("x2", multiplier.getText());
		// 10 s without taps lets the bar drift into zone 4, which drops the multiplier back to 1.
		play(10);
		assertEquals("the bar drifted into the red", 4, ((ProgressBar) field(GameActivity.class, "pgb")).checkZones());
		assertEquals(1, stat("iMultiplier"));
	}

}
