/* Stand-in for AndEngine GLES1's MusicFactory: music from audio assets, which must exist. */
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
        // Only checks the asset opens; AndEngine prepares a MediaPlayer from it.
        pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
        final Music music = new Music();
        pMusicManager.mMusics.add(music);
        return music;
    }
}
