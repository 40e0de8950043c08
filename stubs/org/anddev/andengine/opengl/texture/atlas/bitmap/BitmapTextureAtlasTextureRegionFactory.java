/* Stand-in for AndEngine GLES1's BitmapTextureAtlasTextureRegionFactory: regions from PNG assets. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Places a PNG asset on the atlas at the given position and sizes the region from the returned
 * width and height.
 */
public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
        final int[] size = pBitmapTextureAtlas.addAssetSource(pContext, sAssetBasePath + pAssetPath, pTexturePositionX, pTexturePositionY);
        return new TextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1]);
    }

    public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
        final int[] size = pBitmapTextureAtlas.addAssetSource(pContext, sAssetBasePath + pAssetPath, pTexturePositionX, pTexturePositionY);
        return new TiledTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1], pTileColumns, pTileRows);
    }
}
