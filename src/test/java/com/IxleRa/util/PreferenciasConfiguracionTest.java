/*
 * Checks PreferenciasConfiguracion over a private SharedPreferences file. Robolectric gives each
 * test a fresh application and so empty preferences, which lets the test check the first-run flag,
 * the defaults and the three-step counter behind getLogroDiez.
 */
package com.IxleRa.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenciasConfiguracionTest {

	private final PreferenciasConfiguracion config = new PreferenciasConfiguracion(
			RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE));

	@Test
	public void firstRunIsReportedOnceAndDefaultsHold() {
		// 0 marks the first call, and that call records the run, so the next call gives 1.
		assertEquals(0, config.primeraEjecucion());
		assertEquals(1, config.primeraEjecucion());
		assertEquals(0, config.leerIdioma());
		assertEquals(1, config.leerSonido());
		assertEquals(1, config.leerMusica());
	}

	@Test
	public void logroDiezCountsToThreeAndResets() {
		config.setLogroDiez(1, false);
		config.setLogroDiez(1, false);
		// Two steps are not enough; the third one turns it true.
		assertFalse(config.getLogroDiez());
		config.setLogroDiez(1, false);
		assertTrue(config.getLogroDiez());
		config.setLogroDiez(1, true);
		assertFalse(config.getLogroDiez());
	}
}
