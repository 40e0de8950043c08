/* Stand-in for AndEngine GLES1's TextureOptions: how a texture is filtered (nothing is drawn here). */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
    /**
     * All three options are alike here, unlike AndEngine's, which differ in filtering.
     */
    public static final TextureOptions DEFAULT = new TextureOptions();
    public static final TextureOptions BILINEAR = new TextureOptions();
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
