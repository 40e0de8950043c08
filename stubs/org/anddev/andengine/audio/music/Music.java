/* Stand-in for AndEngine GLES1's Music: a loaded track; keeps its play state, plays nothing. */
package org.anddev.andengine.audio.music;

public class Music {
    private boolean mPlaying;
    private boolean mLooping;
    private int mPosition;
    private float mLeftVolume = 1;
    private float mRightVolume = 1;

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
        this.mPosition = 0;
    }

    public void seekTo(final int pMilliseconds) {
        this.mPosition = pMilliseconds;
    }

    public void setLooping(final boolean pLooping) {
        this.mLooping = pLooping;
    }

    public void setVolume(final float pLeftVolume, final float pRightVolume) {
        this.mLeftVolume = pLeftVolume;
        this.mRightVolume = pRightVolume;
    }

    public boolean isPlaying() {
        return this.mPlaying;
    }

    public boolean isLooping() {
        return this.mLooping;
    }
}
