/*
 * Base for the Robolectric tests of the game's screens. Each test starts signed out of
 * GamesClient, in the US locale and with MathUtils.RANDOM seeded, so texts, number formats and
 * random picks repeat from run to run. launch builds a screen through its full lifecycle, and play
 * moves time forward by idling the main Looper. Input enters through the engine's touch handler,
 * so it reaches the scene as a real touch would. The other helpers read what a screen did: its
 * children of a given type, the activity it started, or a private field.
 */
package com.IxleRa.esforzados;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.games.GamesClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.MathUtils;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts screens as the game does and plays them: engine time, touches through the scene. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestSupport {

	@Before
	public void signedOutAndSeeded() {
		// These settings are static, so without resetting them a test that signs in or changes the
		// locale would carry that into the next test.
		GamesClient.setSignedIn(false);
		Locale.setDefault(Locale.US);
		MathUtils.RANDOM.setSeed(7);
	}

	static <T extends Activity> T launch(final Class<T> pScreen) {
		return launch(pScreen, new Intent());
	}

	static <T extends Activity> T launch(final Class<T> pScreen, final Intent pIntent) {
		// setup() runs create, start and resume and makes the window visible, so the engine is
		// running when this returns.
		return Robolectric.buildActivity(pScreen, pIntent).setup().get();
	}

	/** Lets the main Looper, and so every running engine, run for the given engine time. */
	static void play(final double pSeconds) {
		// Seconds become whole milliseconds, truncated: 0.016 gives 16 ms, and play(0) runs only
		// the tasks that are already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	static boolean touch(final BaseGameActivity pScreen, final int pAction, final float pX, final float pY) {
		// Always uses pointer id 0; the result is whether the engine handled the touch.
		return pScreen.getEngine().onTouch(pAction, pX, pY, 0);
	}

	/** ACTION_DOWN then ACTION_UP on the centre of a shape. */
	static void tap(final BaseGameActivity pScreen, final Shape pShape) {
		final float x = pShape.getSceneX() + pShape.getWidth() / 2;
		final float y = pShape.getSceneY() + pShape.getHeight() / 2;
		touch(pScreen, TouchEvent.ACTION_DOWN, x, y);
		touch(pScreen, TouchEvent.ACTION_UP, x, y);
	}

	/**
	 * Only direct children are searched, in child order, so the indexes the tests pick depend on
	 * the order in which the screen attached them.
	 */
	static <T> List<T> find(final Entity pParent, final Class<T> pType) {
		final List<T> found = new ArrayList<T>();
		for (int i = 0; i < pParent.getChildCount(); i++) {
			if (pType.isInstance(pParent.getChild(i))) {
				found.add(pType.cast(pParent.getChild(i)));
			}
		}
		return found;
	}

	static Class<?> nextStarted(final Activity pScreen) {
		// Robolectric hands out each started intent once, so a second call returns the next
		// intent, or null.
		final Intent intent = shadowOf(pScreen).getNextStartedActivity();
		return intent == null ? null : classOf(intent);
	}

	static Class<?> classOf(final Intent pIntent) {
		try {
			return Class.forName(pIntent.getComponent().getClassName());
		} catch (final ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** A field of the screen (or, given a Class, a static one) that the game keeps to itself. */
	@SuppressWarnings("unchecked")
	static <T> T field(final Object pOwner, final String pName) {
		try {
			final Class<?> type = pOwner instanceof Class ? (Class<?>) pOwner : pOwner.getClass();
			// getDeclaredField looks only at that exact class, not at its superclasses; a missing
			// name fails the test with an AssertionError.
			final Field field = type.getDeclaredField(pName);
			field.setAccessible(true);
			return (T) field.get(pOwner instanceof Class ? null : pOwner);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
