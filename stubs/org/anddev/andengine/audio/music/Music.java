/* Stand-in for AndEngine GLES1's Music: a track loaded from an asset; keeps whether it plays, plays nothing. */
package org.anddev.andengine.audio.music;

public class Music {
    private boolean mPlaying;

    Music() {
    }

    public void play() {
        this.mPlaying = true;
    }

    public void pause() {
        this.mPlaying = false;
    }

    public void stop() {
        this.mPlaying = false;
    }

    public void seekTo(final int pMilliseconds) {
    }

    public void setLooping(final boolean pLooping) {
    }

    public void setVolume(final float pLeftVolume, final float pRightVolume) {
    }

    /**
     * Only tracks the calls; a track never ends on its own here.
     */
    public boolean isPlaying() {
        return this.mPlaying;
    }
}
