/*
 * Stand-in for AndEngine GLES1's RenderSurfaceView: a plain View (nothing is rendered) whose
 * touches are mapped from view pixels onto the engine's camera and handed to its scene.
 */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;

public class RenderSurfaceView extends View {
    private Engine mEngine;

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    /**
     * Only stores the engine here, unlike AndEngine, which installs a GL renderer that draws the
     * engine's scene.
     */
    public void setRenderer(final Engine pEngine) {
        this.mEngine = pEngine;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent pMotionEvent) {
        final Camera camera = this.mEngine.getCamera();
        final float x = camera.getMinX() + pMotionEvent.getX() * camera.getWidth() / this.getWidth();
        final float y = camera.getMinY() + pMotionEvent.getY() * camera.getHeight() / this.getHeight();
        this.mEngine.onTouch(pMotionEvent.getActionMasked(), x, y, pMotionEvent.getPointerId(pMotionEvent.getActionIndex()));
        return true;
    }
}
