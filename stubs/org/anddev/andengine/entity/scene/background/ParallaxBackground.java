/* Stand-in for AndEngine GLES1's ParallaxBackground: a colour with shapes that scroll; nothing is drawn. */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.shape.Shape;

public class ParallaxBackground implements IBackground {
    public static class ParallaxEntity {
        public ParallaxEntity(final float pParallaxFactor, final Shape pShape) {
        }
    }

    public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
    }

    /**
     * The entity is dropped, unlike AndEngine's, which keeps it to draw.
     */
    public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
    }
}
