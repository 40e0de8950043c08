/* Stand-in for AndEngine GLES1's TextureManager: keeps the atlases that are loaded. */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Keeps loaded atlases in a set, so loading one again returns false.
 */
public class TextureManager {
    private final Set<BitmapTextureAtlas> mTexturesLoaded = new HashSet<BitmapTextureAtlas>();

    public boolean loadTexture(final BitmapTextureAtlas pTexture) {
        return this.mTexturesLoaded.add(pTexture);
    }

    public void loadTextures(final BitmapTextureAtlas... pTextures) {
        for (final BitmapTextureAtlas texture : pTextures) {
            this.loadTexture(texture);
        }
    }
}
