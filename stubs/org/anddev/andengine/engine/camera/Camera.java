/* Stand-in for AndEngine GLES1's Camera: the fixed rectangle of scene coordinates on screen. */
package org.anddev.andengine.engine.camera;

public class Camera {
    private final float mMinX;
    private final float mMinY;
    private final float mWidth;
    private final float mHeight;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mMinX = pX;
        this.mMinY = pY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getMinX() {
        return this.mMinX;
    }

    public float getMinY() {
        return this.mMinY;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }
}
