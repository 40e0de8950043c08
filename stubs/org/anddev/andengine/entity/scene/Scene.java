/*
 * Stand-in for AndEngine GLES1's Scene: the root entity the engine updates and hands touches to.
 * Touch areas are hit-tested in camera coordinates, the last registered first; with binding on,
 * the area that took ACTION_DOWN also gets MOVE and UP. A child scene set with modal update or
 * touch stops the parent's updates or touches until it is cleared.
 */
package org.anddev.andengine.entity.scene;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.IBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    public interface ITouchArea {
        boolean contains(float pX, float pY);

        boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private final SparseArray<ITouchArea> mBoundTouchAreas = new SparseArray<ITouchArea>();
    private boolean mTouchAreaBindingEnabled;
    private Scene mParentScene;
    private Scene mChildScene;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;

    public Scene() {
        super(0, 0);
    }

    /**
     * The background is ignored, unlike AndEngine's Scene, which keeps it, updates it and draws it
     * behind the children.
     */
    public void setBackground(final IBackground pBackground) {
    }

    public void setBackgroundEnabled(final boolean pEnabled) {
    }

    public void registerTouchArea(final ITouchArea pTouchArea) {
        this.mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
        return this.mTouchAreas.remove(pTouchArea);
    }

    public void setTouchAreaBindingEnabled(final boolean pEnabled) {
        this.mTouchAreaBindingEnabled = pEnabled;
    }

    public Scene getParentScene() {
        return this.mParentScene;
    }

    public Scene getChildScene() {
        return this.mChildScene;
    }

    public boolean hasChildScene() {
        return this.mChildScene != null;
    }

    public void setChildScene(final Scene pChildScene) {
        this.setChildScene(pChildScene, false, false, false);
    }

    public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
        pChildScene.mParentScene = this;
        this.mChildScene = pChildScene;
        this.mChildSceneModalUpdate = pModalUpdate;
        this.mChildSceneModalTouch = pModalTouch;
    }

    public void clearChildScene() {
        this.mChildScene = null;
    }

    /** The child scene is updated after this one; a modal one stops this scene's own update. */
    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        final Scene childScene = this.mChildScene;
        if (childScene == null || !this.mChildSceneModalUpdate) {
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (childScene != null) {
            childScene.onUpdate(pSecondsElapsed);
        }
    }

    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final Scene childScene = this.mChildScene;
        if (childScene != null) {
            if (childScene.onSceneTouchEvent(pSceneTouchEvent)) {
                return true;
            }
            if (this.mChildSceneModalTouch) {
                return false;
            }
        }
        final int action = pSceneTouchEvent.getAction();
        final int pointerID = pSceneTouchEvent.getPointerID();
        if (this.mTouchAreaBindingEnabled && action != TouchEvent.ACTION_DOWN) {
            final ITouchArea boundArea = this.mBoundTouchAreas.get(pointerID);
            if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
                this.mBoundTouchAreas.remove(pointerID);
            }
            if (boundArea != null && this.dispatchAreaTouch(pSceneTouchEvent, boundArea)) {
                return true;
            }
        }
        final List<ITouchArea> touchAreas = new ArrayList<ITouchArea>(this.mTouchAreas);
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            final ITouchArea touchArea = touchAreas.get(i);
            if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
                    && this.dispatchAreaTouch(pSceneTouchEvent, touchArea)) {
                if (this.mTouchAreaBindingEnabled && action == TouchEvent.ACTION_DOWN) {
                    this.mBoundTouchAreas.put(pointerID, touchArea);
                }
                return true;
            }
        }
        return false;
    }

    private boolean dispatchAreaTouch(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
        float localX = pSceneTouchEvent.getX();
        float localY = pSceneTouchEvent.getY();
        if (pTouchArea instanceof Entity) {
            localX -= ((Entity) pTouchArea).getSceneX();
            localY -= ((Entity) pTouchArea).getSceneY();
        }
        return pTouchArea.onAreaTouched(pSceneTouchEvent, localX, localY)
                || this.onAreaTouchNotTaken(pSceneTouchEvent, pTouchArea, localX, localY);
    }

    /** Called when an area did not take a touch itself; MenuScene handles its items here. */
    protected boolean onAreaTouchNotTaken(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}
