/*
 * Drives ConfiguracionAE. Its radio buttons choose the language and its check boxes choose sound
 * and music. Leaving the screen by the back key or by its back sprite saves these choices to the
 * "config" preferences and opens the menu. A menu built afterwards follows them: the start label
 * and the app's string resources take the chosen language, and the music plays only when music is
 * on.
 */
package com.IxleRa.esforzados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.IxleRa.util.PreferenciasConfiguracion;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** ConfiguracionAE: language, sound and music, shown from and saved to the preferences. */
public class SettingsTest extends GameTestSupport {

	/**
	 * Label of the first item in the menu's child MenuScene, which is the start item.
	 */
	private static String startItem(final StartMenuAE pMenu) {
		final MenuScene start = (MenuScene) pMenu.getEngine().getScene().getChildScene();
		return ((Text) ((Entity) start.getMenuItem(0)).getChild(0)).getText();
	}

	private static PreferenciasConfiguracion preferences(final Context pContext) {
		// Reads the same "config" preferences the screen writes, in private mode.
		return new PreferenciasConfiguracion(pContext.getSharedPreferences("config", Context.MODE_PRIVATE));
	}

	@Test
	public void menuFollowsTheLanguageAndMusicChosen() {
		launch(StartMenuAE.class);
		ConfiguracionAE settings = launch(ConfiguracionAE.class);
		((RadioButton) settings.findViewById(R.id.rbLangEsp)).setChecked(true);
		((CheckBox) settings.findViewById(R.id.ckMusica)).setChecked(false);
		// Back saves the choices and starts the menu.
		settings.onBackPressed();
		assertEquals(StartMenuAE.class, nextStarted(settings));
		final ActivityController<StartMenuAE> quiet = Robolectric.buildActivity(StartMenuAE.class).setup();
		StartMenuAE menu = quiet.get();
		assertEquals("Empezar", startItem(menu));
		// Both the scene text and getString change, so the resources' locale changed, not only the
		// label.
		assertEquals("Empezar", menu.getString(R.string.menu_start));
		assertFalse(((Music) field(menu, "mCircus")).isPlaying());
		// A pause and resume must not restart music that was turned off.
		quiet.pause().resume();
		assertFalse("coming back keeps the music off", ((Music) field(menu, "mCircus")).isPlaying());

		settings = launch(ConfiguracionAE.class);
		((RadioButton) settings.findViewById(R.id.rbLangEng)).setChecked(true);
		((CheckBox) settings.findViewById(R.id.ckMusica)).setChecked(true);
		// Tapping TiledSprite 0 saves the choices and leaves the screen, the same as back.
		tap(settings, find(settings.getEngine().getScene(), TiledSprite.class).get(0));
		menu = launch(StartMenuAE.class);
		assertEquals("Start", startItem(menu));
		assertEquals("Start", menu.getString(R.string.menu_start));
		assertTrue(((Music) field(menu, "mCircus")).isPlaying());
	}

	@Test
	public void settingsAreShownAsSaved() {
		ConfiguracionAE settings = launch(ConfiguracionAE.class);
		assertTrue("defaults: Spanish, sound and music on", ((RadioButton) settings.findViewById(R.id.rbLangEsp)).isChecked());
		assertTrue(((CheckBox) settings.findViewById(R.id.ckSonido)).isChecked());
		assertTrue(((CheckBox) settings.findViewById(R.id.ckMusica)).isChecked());
		((RadioButton) settings.findViewById(R.id.rbLangEng)).setChecked(true);
		((CheckBox) settings.findViewById(R.id.ckSonido)).setChecked(false);
		settings.onBackPressed();
		final PreferenciasConfiguracion saved = preferences(settings);
		// Saved as ints: leerIdioma returns 1 for English, leerSonido 0 for off, and leerMusica 1
		// for on.
		assertEquals(1, saved.leerIdioma());
		assertEquals(0, saved.leerSonido());
		assertEquals(1, saved.leerMusica());

		// A new screen loads the saved values instead of the defaults.
		settings = launch(ConfiguracionAE.class);
		assertTrue(((RadioButton) settings.findViewById(R.id.rbLangEng)).isChecked());
		assertFalse(((RadioButton) settings.findViewById(R.id.rbLangEsp)).isChecked());
		assertFalse(((CheckBox) settings.findViewById(R.id.ckSonido)).isChecked());
		assertTrue(((CheckBox) settings.findViewById(R.id.ckMusica)).isChecked());
	}
}
