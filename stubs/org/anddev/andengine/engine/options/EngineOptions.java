/* Stand-in for AndEngine GLES1's EngineOptions: the camera and whether sound and music are used. */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    public enum ScreenOrientation {
        LANDSCAPE, PORTRAIT
    }

    private final Camera mCamera;
    private boolean mNeedsSound;
    private boolean mNeedsMusic;

    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        // Only the camera is kept; AndEngine's EngineOptions also stores fullscreen, orientation
        // and resolution policy.
        this.mCamera = pCamera;
    }

    public EngineOptions setNeedsSound(final boolean pNeedsSound) {
        this.mNeedsSound = pNeedsSound;
        return this;
    }

    public EngineOptions setNeedsMusic(final boolean pNeedsMusic) {
        this.mNeedsMusic = pNeedsMusic;
        return this;
    }

    public boolean needsSound() {
        return this.mNeedsSound;
    }

    public boolean needsMusic() {
        return this.mNeedsMusic;
    }

    public Camera getCamera() {
        return this.mCamera;
    }
}
