package com.IxleRa.esforzados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The instructions screen and the interstitial ad screen. */
public class ScreensTest extends GameTestSupport {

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
		assertTrue(shows(content, screen.getString(R.string.linea_inst_1)));
		assertTrue(shows(content, screen.getString(R.string.linea_inst_12)));
		tap(screen, find(screen.getEngine().getScene(), TiledSprite.class).get(0));
		assertEquals(StartMenuAE.class, nextStarted(screen));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void loadButtonLoadsAndShowsTheInterstitial() {
		final InterPhaseAd screen = launch(InterPhaseAd.class);
		screen.findViewById(R.id.loadButton).performClick();
		assertEquals("Loading Intertitial Ads", ((TextView) screen.findViewById(R.id.stateTextView)).getText().toString());
		final Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		tap(screen, find(screen.getEngine().getScene(), TiledSprite.class).get(0));
		assertTrue(screen.isFinishing());
	}
}
