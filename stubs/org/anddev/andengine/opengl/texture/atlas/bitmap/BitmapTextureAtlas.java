/*
 * Stand-in for AndEngine GLES1's BitmapTextureAtlas: a fixed-size texture that PNG assets are
 * placed on. A source that is missing or does not fit fails when it is added.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
    private final int mWidth;
    private final int mHeight;
    private final List<String> mSources = new ArrayList<String>();

    public BitmapTextureAtlas(final int pWidth, final int pHeight) {
        this(pWidth, pHeight, TextureOptions.DEFAULT);
    }

    /**
     * pTextureOptions is ignored in this stub, unlike AndEngine, which keeps it for filtering the
     * texture.
     */
    public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    /** Reads the PNG asset's size from its header and places it at pX, pY; returns {width, height}. */
    public int[] addAssetSource(final Context pContext, final String pAssetPath, final int pX, final int pY) {
        final int[] size = new int[2];
        // Only the PNG header is read here, unlike AndEngine, which decodes the whole bitmap when
        // the texture is loaded.
        try (DataInputStream in = new DataInputStream(pContext.getAssets().open(pAssetPath))) {
            in.skipBytes(16);
            size[0] = in.readInt();
            size[1] = in.readInt();
        } catch (final IOException e) {
            throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
        }
        if (pX < 0 || pY < 0 || pX + size[0] > this.mWidth || pY + size[1] > this.mHeight) {
            throw new IllegalArgumentException(pAssetPath + " (" + size[0] + "x" + size[1] + " at " + pX + "," + pY
                    + ") does not fit the " + this.mWidth + "x" + this.mHeight + " atlas");
        }
        this.mSources.add(pAssetPath);
        return size;
    }

    /** The asset paths placed on this atlas, in order: a later one covers an earlier one. */
    public List<String> getSources() {
        return this.mSources;
    }

    public void clearTextureAtlasSources() {
        this.mSources.clear();
    }
}
