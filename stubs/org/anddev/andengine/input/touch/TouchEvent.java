/* Stand-in for AndEngine GLES1's TouchEvent: a touch in camera coordinates. */
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

    private final float mX;
    private final float mY;
    private final int mAction;
    private final int mPointerID;

    private TouchEvent(final float pX, final float pY, final int pAction, final int pPointerID) {
        this.mX = pX;
        this.mY = pY;
        this.mAction = pAction;
        this.mPointerID = pPointerID;
    }

    /**
     * Makes a new event and drops pMotionEvent, unlike AndEngine, which reuses pooled events and
     * keeps the MotionEvent.
     */
    public static TouchEvent obtain(final float pX, final float pY, final int pAction, final int pPointerID, final MotionEvent pMotionEvent) {
        return new TouchEvent(pX, pY, pAction, pPointerID);
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public int getAction() {
        return this.mAction;
    }

    public int getPointerID() {
        return this.mPointerID;
    }
}
