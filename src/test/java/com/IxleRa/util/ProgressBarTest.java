/*
 * Checks the numbers ProgressBar gives for its zones: 0 for the green band around 50 %, 1 and 2
 * for the bands just below and above it, and 3 and 4 for the ends. It also checks how steps and
 * widened zones move a reading between them.
 */
package com.IxleRa.util;

import static org.junit.Assert.assertEquals;

import org.anddev.andengine.engine.camera.Camera;
import org.junit.Test;

/** The bar's zones as GameActivity builds it: 300 px wide at x 250, 3 px a percent. */
public class ProgressBarTest {

	private final ProgressBar bar = new ProgressBar(new Camera(0, 0, 800, 480), 250, 20, 300, 20);

	private int zoneAt(final float pProgress) {
		bar.setProgress(pProgress);
		return bar.checkZones();
	}

	@Test
	public void zonesFromGreenInTheMiddleToRedAtBothEnds() {
		assertEquals(0, zoneAt(50));
		assertEquals("green edges count as green", 0, zoneAt(45));
		assertEquals(0, zoneAt(55));
		assertEquals(1, zoneAt(40));
		assertEquals(2, zoneAt(60));
		assertEquals(3, zoneAt(25));
		assertEquals(4, zoneAt(75));
	}

	@Test
	public void markerMovesByWholePercents() {
		bar.setProgress(55);
		bar.increaseProgress(1);
		// 55 is green's top edge, so any step up leaves green.
		assertEquals(2, bar.checkZones());
		bar.decreaseProgress(1);
		assertEquals(0, bar.checkZones());
	}

	@Test
	public void zonesWidenAroundTheCentreAndRestore() {
		bar.increaseZones(2);
		bar.increaseZones(28);
		// The two calls add up to 30 px, so green then covers 40 to 60.
		assertEquals("widened by 30 px, 5 % each side", 0, zoneAt(40));
		assertEquals(0, zoneAt(60));
		assertEquals(1, zoneAt(35));
		// One call undoes both widenings.
		bar.decreaseZones();
		assertEquals(1, zoneAt(40));
		assertEquals(2, zoneAt(60));
		assertEquals(0, zoneAt(50));
	}

	@Test
	public void frameTakesAColour() {
		bar.setFrameColor(1, 1, 1, 1);
	}
}
