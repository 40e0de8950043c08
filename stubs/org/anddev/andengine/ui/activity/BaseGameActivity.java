/*
 * Stand-in for AndEngine GLES1's BaseGameActivity, joined with the Play Games sign-in half that
 * the screens use (mHelper, isSignedIn, signOut, getGamesClient, showAlert and the sign-in
 * callbacks). onCreate builds mEngine with onLoadEngine() and calls onSetContentView(); on the
 * first resume, once the screen's own onResume has run, it calls onLoadResources(),
 * onLoadScene() and onLoadComplete(), and every resume starts the engine.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.games.GamesClient;
import com.google.example.games.basegameutils.GameHelper;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity implements GameHelper.GameHelperListener {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    protected GameHelper mHelper;
    private boolean mGameLoaded;

    public abstract Engine onLoadEngine();

    public abstract void onLoadResources();

    public abstract Scene onLoadScene();

    public abstract void onLoadComplete();

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        this.mHelper = new GameHelper(this);
        this.mHelper.setup(this);
        this.mEngine = this.onLoadEngine();
        this.onSetContentView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.mHelper.onStart(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The game loads on the first resume here, unlike AndEngine, which waits for the window to
        // gain focus.
        if (!this.mGameLoaded) {
            this.onLoadResources();
            this.mEngine.setScene(this.onLoadScene());
            this.onLoadComplete();
            this.mGameLoaded = true;
        }
        this.mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mEngine.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only stops the engine here, unlike AndEngine, which also ends its update thread and
        // unloads resources.
        this.mEngine.stop();
    }

    protected void onSetContentView() {
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine);
        this.setContentView(this.mRenderSurfaceView, this.createSurfaceViewLayoutParams());
    }

    protected FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    public Engine getEngine() {
        return this.mEngine;
    }

    public TextureManager getTextureManager() {
        return this.mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return this.mEngine.getFontManager();
    }

    public void runOnUpdateThread(final Runnable pRunnable) {
        this.mEngine.runOnUpdateThread(pRunnable);
    }

    protected boolean isSignedIn() {
        return this.mHelper.isSignedIn();
    }

    protected void signOut() {
        this.mHelper.signOut();
    }

    protected GamesClient getGamesClient() {
        return this.mHelper.getGamesClient();
    }

    protected void showAlert(final String pMessage) {
        new AlertDialog.Builder(this).setMessage(pMessage).setNeutralButton(android.R.string.ok, null).create().show();
    }
}
