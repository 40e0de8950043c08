/*
 * Drives the launcher menu. Its start item leads to a round, its first three icon sprites open the
 * settings, scores and instructions screens, and the fourth toggles the games sign-in. A tip toast
 * appears on a fixed period. The US locale set in the base class is why the start item reads in
 * English.
 */
package com.IxleRa.esforzados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.games.GamesClient;

import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The main menu (the launcher): its start item, icons, tips and the G+ sign-in icon. */
public class MenuTest extends GameTestSupport {

	/**
	 * Sprite children of the main scene in attach order: indexes 0 to 2 are the screen icons and
	 * index 3 is the sign-in icon.
	 */
	private static List<Sprite> icons(final StartMenuAE pMenu) {
		return find(pMenu.getEngine().getScene(), Sprite.class);
	}

	@Test
	public void menuStartsTheRoundAndOpensEachScreen() {
		final StartMenuAE menu = launch(StartMenuAE.class);
		// The start item is item 0 of the MenuScene set as the child scene, and its label is that
		// item's first child.
		final Shape start = (Shape) ((MenuScene) menu.getEngine().getScene().getChildScene()).getMenuItem(0);
		assertEquals("first run on an English device", "Start", ((Text) ((Entity) start).getChild(0)).getText());
		final Music music = field(menu, "mCircus");
		assertTrue(music.isPlaying());
		tap(menu, start);
		assertEquals(GameActivity.class, nextStarted(menu));
		// Starting the round also finishes the menu and stops its music.
		assertTrue(menu.isFinishing());
		assertFalse(music.isPlaying());

		final Class<?>[] screens = { ConfiguracionAE.class, PuntuacionesAE.class, InstruccionesAE.class };
		for (int i = 0; i < screens.length; i++) {
			// A fresh menu for each icon, so that each nextStarted call sees only the screen that
			// this tap started.
			final StartMenuAE again = launch(StartMenuAE.class);
			tap(again, icons(again).get(i));
			assertEquals(screens[i], nextStarted(again));
		}
		final StartMenuAE last = launch(StartMenuAE.class);
		last.onBackPressed();
		assertTrue(last.isFinishing());
		assertNull(nextStarted(last));
	}

	@Test
	public void aTipEveryEightSecondsNeverTheSameTwiceInARow() {
		launch(StartMenuAE.class);
		// No tip appears before 8 s: at 7.9 s there is none, 0.2 s more brings the first, and then
		// one comes every 8 s, eight in all.
		play(7.9);
		assertNull(ShadowToast.getLatestToast());
		String previous = null;
		for (int i = 0; i < 8; i++) {
			play(i == 0 ? 0.2 : 8);
			final View tip = ShadowToast.getLatestToast().getView();
			final String text = ((TextView) tip.findViewById(R.id.toast_text_1)).getText().toString();
			assertFalse(text.isEmpty());
			assertNotNull(((ImageView) tip.findViewById(R.id.img_toast)).getDrawable());
			// On the first pass previous is null, so only the later passes actually compare two
			// consecutive tips.
			assertNotEquals(previous, text);
			previous = text;
		}
	}

	@Test
	public void gPlusIconSignsInAndOut() {
		final StartMenuAE menu = launch(StartMenuAE.class);
		final Sprite gPlus = icons(menu).get(3);
		// The icon's texture keeps a list of image sources; its last entry names the image loaded
		// most recently, which shows whether the signed-in image replaced the plain one.
		final List<String> atlas = gPlus.getTextureRegion().getTexture().getSources();
		tap(menu, gPlus);
		assertTrue(new GamesClient().isConnected());
		assertEquals("gfx/gplus-icon-ok.png", atlas.get(atlas.size() - 1));
		tap(menu, gPlus);
		assertFalse(new GamesClient().isConnected());
		assertEquals("gfx/gplus-icon.png", atlas.get(atlas.size() - 1));
	}
}
