/*
 * Stand-in for AndEngine GLES1's rectangular shapes: a size, a hit test in scene coordinates
 * and a bounding-box collision test; a touch is not taken unless a subclass says so.
 */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {
    private float mWidth;
    private float mHeight;

    public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY);
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    public void setWidth(final float pWidth) {
        this.mWidth = pWidth;
    }

    public void setSize(final float pWidth, final float pHeight) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    /**
     * Ignored in this stub, unlike AndEngine, which keeps the blend functions for drawing.
     */
    public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        final float x = this.getSceneX();
        final float y = this.getSceneY();
        return pX >= x && pX <= x + this.mWidth && pY >= y && pY <= y + this.mHeight;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }

    /** The bounding boxes, in scene coordinates, overlap. */
    public boolean collidesWith(final IShape pOtherShape) {
        // Only unrotated, unscaled boxes are compared here, unlike AndEngine, whose check uses the
        // shapes' transformed corners.
        final Shape other = (Shape) pOtherShape;
        final float x = this.getSceneX();
        final float y = this.getSceneY();
        final float otherX = other.getSceneX();
        final float otherY = other.getSceneY();
        return x < otherX + other.mWidth && otherX < x + this.mWidth
                && y < otherY + other.mHeight && otherY < y + this.mHeight;
    }
}
