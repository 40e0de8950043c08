/* Stand-in for AndEngine GLES1's ParallaxBackground: a colour with shapes that scroll by factor. */
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.shape.Shape;

public class ParallaxBackground implements IBackground {
    public static class ParallaxEntity {
        final float mParallaxFactor;
        final Shape mShape;

        public ParallaxEntity(final float pParallaxFactor, final Shape pShape) {
            this.mParallaxFactor = pParallaxFactor;
            this.mShape = pShape;
        }
    }

    private final List<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

    public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
    }

    public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
        this.mParallaxEntities.add(pParallaxEntity);
    }
}
