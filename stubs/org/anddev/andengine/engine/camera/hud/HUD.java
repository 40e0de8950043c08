/* Stand-in for AndEngine GLES1's HUD: a scene without background that follows a camera. */
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;

public class HUD extends Scene {
    private Camera mCamera;

    public HUD() {
        this.setBackgroundEnabled(false);
    }

    public void setCamera(final Camera pCamera) {
        this.mCamera = pCamera;
    }

    public Camera getCamera() {
        return this.mCamera;
    }
}
