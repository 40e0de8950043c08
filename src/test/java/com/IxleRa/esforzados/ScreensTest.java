/*
 * Covers the instructions screen, which shows its text lines in Android views and returns to the
 * menu through a sprite. It also covers the InterPhaseAd screen, whose load button shows a dialog
 * and whose sprite finishes it. Last, it checks every engine screen's engine across a pause and a
 * resume.
 */
package com.IxleRa.esforzados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The instructions screen, the interstitial ad screen, and every screen's engine while paused. */
public class ScreensTest extends GameTestSupport {

	/**
	 * Searches the view tree depth-first for a TextView whose text equals pText exactly, and
	 * returns at the first match.
	 */
	private static boolean shows(final View pView, final String pText) {
		if (pView instanceof TextView && ((TextView) pView).getText().toString().equals(pText)) {
			return true;
		}
		if (pView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				if (shows(((ViewGroup) pView).getChildAt(i), pText)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void instructionsShowTheirLinesAndGoBackToTheMenu() {
		final InstruccionesAE screen = launch(InstruccionesAE.class);
		final View content = screen.getWindow().getDecorView();
		// The first and twelfth instruction lines stand for the whole list.
		assertTrue(shows(content, screen.getString(R.string.linea_inst_1)));
		assertTrue(shows(content, screen.getString(R.string.linea_inst_12)));
		// TiledSprite index 0 is the back button.
		tap(screen, find(screen.getEngine().getScene(), TiledSprite.class).get(0));
		assertEquals(StartMenuAE.class, nextStarted(screen));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void loadButtonLoadsAndShowsTheInterstitial() {
		final InterPhaseAd screen = launch(InterPhaseAd.class);
		screen.findViewById(R.id.loadButton).performClick();
		// The state text is compared verbatim, spelling included.
		assertEquals("Loading Intertitial Ads", ((TextView) screen.findViewById(R.id.stateTextView)).getText().toString());
		final Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		tap(screen, find(screen.getEngine().getScene(), TiledSprite.class).get(0));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void eachScreenStopsItsEngineWhilePausedAndRestartsItOnResume() {
		for (final Class<? extends BaseGameActivity> screen : Arrays.asList(StartMenuAE.class, GameActivity.class,
				EndGameActivity.class, PuntuacionesAE.class, ConfiguracionAE.class, InstruccionesAE.class)) {
			// Each screen is set up fresh; a pause must stop its engine and a resume must start it
			// again.
			final ActivityController<? extends BaseGameActivity> controller = Robolectric.buildActivity(screen).setup();
			controller.pause();
			assertFalse(screen.getSimpleName(), controller.get().getEngine().isRunning());
			controller.resume();
			assertTrue(screen.getSimpleName(), controller.get().getEngine().isRunning());
		}
	}
}
