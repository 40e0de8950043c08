/* Stand-in for AndEngine GLES1's AutoParallaxBackground: a parallax background with a scroll rate. */
package org.anddev.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
    /**
     * The scroll rate is ignored; AndEngine's scrolls its layers by it each second.
     */
    public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
        super(pRed, pGreen, pBlue);
    }
}
