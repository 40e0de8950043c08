/* Stand-in for AndEngine GLES1's SoundFactory: sounds from audio assets, which must exist. */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
        // Only checks the asset opens; AndEngine loads it into a SoundPool.
        pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
        final Sound sound = new Sound();
        pSoundManager.mSounds.add(sound);
        return sound;
    }
}
