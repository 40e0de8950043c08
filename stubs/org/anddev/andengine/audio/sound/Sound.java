/* Stand-in for AndEngine GLES1's Sound: a loaded sound effect; keeps its play state, plays nothing. */
package org.anddev.andengine.audio.sound;

public class Sound {
    private int mPlayCount;

    Sound() {
    }

    public void play() {
        this.mPlayCount++;
    }

    /** How many times play() was called. */
    public int getPlayCount() {
        return this.mPlayCount;
    }
}
