/* Stand-in for the pixel-perfect extension's PixelPerfectAnimatedSprite: collides by bounding box here. */
package com.qwerjk.andengine.entity.sprite;

import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class PixelPerfectAnimatedSprite extends AnimatedSprite {
    public PixelPerfectAnimatedSprite(final float pX, final float pY, final PixelPerfectTiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion);
    }
}
