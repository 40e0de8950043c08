/* Stand-in for AndEngine GLES1's Font: a typeface at a size and colour (no glyphs are drawn). */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
    private final float mSize;

    /**
     * Only the size is kept; the other arguments are ignored.
     */
    public Font(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
        this.mSize = pSize;
    }

    public float getSize() {
        return this.mSize;
    }
}
