/* Stand-in for AndEngine GLES1's TiledSprite: a shape the size of one tile, showing one tile. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TiledSprite extends Shape {
    private final TiledTextureRegion mTiledTextureRegion;
    private int mCurrentTileIndex;

    public TiledSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight());
        this.mTiledTextureRegion = pTiledTextureRegion;
    }

    public TiledTextureRegion getTextureRegion() {
        return this.mTiledTextureRegion;
    }

    /**
     * Only stored in this stub, unlike AndEngine, which also selects that tile of the region for
     * drawing.
     */
    public void setCurrentTileIndex(final int pTileIndex) {
        this.mCurrentTileIndex = pTileIndex;
    }
}
