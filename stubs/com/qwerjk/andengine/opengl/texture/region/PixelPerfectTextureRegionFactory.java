/* Stand-in for the pixel-perfect extension's region factory: regions from PNG assets. */
package com.qwerjk.andengine.opengl.texture.region;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class PixelPerfectTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static PixelPerfectTextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
        final int[] size = pBitmapTextureAtlas.addAssetSource(pContext, sAssetBasePath + pAssetPath, pTexturePositionX, pTexturePositionY);
        return new PixelPerfectTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1]);
    }

    public static PixelPerfectTiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
        final int[] size = pBitmapTextureAtlas.addAssetSource(pContext, sAssetBasePath + pAssetPath, pTexturePositionX, pTexturePositionY);
        return new PixelPerfectTiledTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1], pTileColumns, pTileRows);
    }
}
