/* Stand-in for the pixel-perfect extension's PixelPerfectTextureRegion, over the core region. */
package com.qwerjk.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class PixelPerfectTextureRegion extends TextureRegion {
    public PixelPerfectTextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
        super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
    }
}
