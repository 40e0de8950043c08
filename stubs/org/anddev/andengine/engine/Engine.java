/*
 * Stand-in for AndEngine GLES1's Engine. start() runs frames on the main Looper, about 60 a
 * second, with the elapsed time from SystemClock.uptimeMillis; a frame runs the runnables queued
 * by runOnUpdateThread before it, then the engine's update handlers, then the scene. Touches
 * from the RenderSurfaceView reach the scene in camera coordinates. Nothing is drawn.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
    /**
     * Integer division gives 16 ms, counted from the end of each frame's work, so the rate stays
     * near 60 a second and drops as frames grow slower. AndEngine's plain Engine updates at no
     * fixed pace.
     */
    private static final long FRAME_MILLIS = 1000 / 60;

    private final EngineOptions mEngineOptions;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager;
    private final MusicManager mMusicManager;
    private Scene mScene;
    private boolean mRunning;
    private long mLastTick;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            final float secondsElapsed = (now - Engine.this.mLastTick) / 1000f;
            Engine.this.mLastTick = now;
            Engine.this.onUpdate(secondsElapsed);
            if (Engine.this.mRunning) {
                Engine.this.mHandler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        this.mEngineOptions = pEngineOptions;
        this.mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
        this.mMusicManager = pEngineOptions.needsMusic() ? new MusicManager() : null;
    }

    public void start() {
        if (!this.mRunning) {
            this.mRunning = true;
            this.mLastTick = SystemClock.uptimeMillis();
            this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
        }
    }

    public void stop() {
        this.mRunning = false;
        this.mHandler.removeCallbacks(this.mFrame);
    }

    public boolean isRunning() {
        return this.mRunning;
    }

    public Camera getCamera() {
        return this.mEngineOptions.getCamera();
    }

    public Scene getScene() {
        return this.mScene;
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public FontManager getFontManager() {
        return this.mFontManager;
    }

    public SoundManager getSoundManager() {
        if (this.mSoundManager == null) {
            throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
        }
        return this.mSoundManager;
    }

    public MusicManager getMusicManager() {
        if (this.mMusicManager == null) {
            throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
        }
        return this.mMusicManager;
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.remove(pUpdateHandler);
    }

    /**
     * The runnable therefore runs on the main thread, not on a separate update thread as in
     * AndEngine.
     */
    public void runOnUpdateThread(final Runnable pRunnable) {
        this.mUpdateThreadRunnables.add(pRunnable);
    }

    /** One frame; runnables queued while it runs wait for the next frame. */
    public void onUpdate(final float pSecondsElapsed) {
        final List<Runnable> runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
        this.mUpdateThreadRunnables.clear();
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        if (this.mScene != null) {
            this.mScene.onUpdate(pSecondsElapsed);
        }
    }

    /** A touch at pX, pY in camera coordinates. */
    public boolean onTouch(final int pAction, final float pX, final float pY, final int pPointerID) {
        return this.mScene != null && this.mScene.onSceneTouchEvent(TouchEvent.obtain(pX, pY, pAction, pPointerID, null));
    }
}
