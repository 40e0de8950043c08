/*
 * Checks where PowerUpManager lets a power-up go, on one fixed layout cut from a single atlas: a
 * player, two 128x128 buttons in the bottom corners, and a 102x102 tile for each of three types
 * (408 by 102 in four columns). Each test calls createSprite and then reads its result, the type's
 * count and the scene's children.
 */
package com.IxleRa.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;

/** Where PowerUpManager places a power-up: not on the player, a button or another type's sprite. */
public class PowerUpManagerTest {

	/**
	 * JUnit builds a new instance for each test method, so each test starts with an empty scene.
	 */
	private final Scene scene = new Scene();
	private final PowerUpManager manager;

	public PowerUpManagerTest() {
		final BitmapTextureAtlas atlas = new BitmapTextureAtlas(1024, 1024);
		// A 2x2 tile of 720x600 is 360x300, so the player spans x 215 to 575 and y 125 to 425.
		final AnimatedSprite player = new AnimatedSprite(215, 125, new TiledTextureRegion(atlas, 0, 0, 720, 600, 2, 2));
		final TiledTextureRegion buttons = new TiledTextureRegion(atlas, 0, 0, 256, 256, 2, 2);
		manager = new PowerUpManager(scene, player, new TiledSprite(0, 352, buttons), new TiledSprite(672, 352, buttons));
		for (final String type : new String[] { StrongmanConstants.MONEDAS, StrongmanConstants.BIGOTES, StrongmanConstants.BOTELLAS }) {
			manager.addTextureRegion(new TiledTextureRegion(atlas, 0, 0, 408, 102, 4, 1), type);
		}
	}

	@Test
	public void placementIsRefusedOnThePlayerOrAButton() {
		assertFalse("on the player", manager.createSprite(300, 200, StrongmanConstants.MONEDAS));
		// A 102 px tile placed at y 300 reaches y 402, inside the button's 352 to 480, though the
		// point itself lies above the button.
		assertFalse("on the left button", manager.createSprite(100, 300, StrongmanConstants.MONEDAS));
		assertEquals(0, manager.getArraySize(StrongmanConstants.MONEDAS));
		assertEquals(0, scene.getChildCount());
		assertTrue(manager.createSprite(100, 100, StrongmanConstants.MONEDAS));
		assertEquals(1, scene.getChildCount());
	}

	@Test
	public void onePerTypeAndNoneOnAnotherType() {
		assertTrue(manager.createSprite(600, 100, StrongmanConstants.BIGOTES));
		assertTrue("the type is on screen already", manager.createSprite(100, 100, StrongmanConstants.BIGOTES));
		assertEquals(1, manager.getArraySize(StrongmanConstants.BIGOTES));
		// Spanning x 650 to 752 and y 150 to 252, it overlaps the moustache at x 600 to 702 and y
		// 100 to 202.
		assertFalse("over the moustache", manager.createSprite(650, 150, StrongmanConstants.BOTELLAS));
		assertTrue(manager.createSprite(100, 100, StrongmanConstants.BOTELLAS));
		manager.resetArrays();
		assertEquals(0, scene.getChildCount());
		assertEquals(0, manager.getArraySize(StrongmanConstants.BIGOTES));
	}
}
