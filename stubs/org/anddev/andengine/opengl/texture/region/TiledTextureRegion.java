/* Stand-in for AndEngine GLES1's TiledTextureRegion: a region split into equal tiles. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Tile size uses integer division: 100 px over 3 columns gives 33, dropping the remainder.
 */
public class TiledTextureRegion extends TextureRegion {
    private final int mTileColumns;
    private final int mTileRows;

    public TiledTextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
        super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
        this.mTileColumns = pTileColumns;
        this.mTileRows = pTileRows;
    }

    public int getTileWidth() {
        return this.getWidth() / this.mTileColumns;
    }

    public int getTileHeight() {
        return this.getHeight() / this.mTileRows;
    }
}
