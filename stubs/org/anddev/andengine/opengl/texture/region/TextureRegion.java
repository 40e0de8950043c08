/* Stand-in for AndEngine GLES1's TextureRegion: a rectangle of an atlas, as big as its image. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
    private final BitmapTextureAtlas mTexture;
    private final int mWidth;
    private final int mHeight;

    /**
     * The texture position is dropped here, unlike AndEngine, which keeps it for texture
     * coordinates.
     */
    public TextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
        this.mTexture = pTexture;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public BitmapTextureAtlas getTexture() {
        return this.mTexture;
    }

    public int getWidth() {
        return this.mWidth;
    }

    public int getHeight() {
        return this.mHeight;
    }
}
