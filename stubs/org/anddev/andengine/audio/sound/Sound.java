/* Stand-in for AndEngine GLES1's Sound: a sound effect loaded from an asset; nothing is played. */
package org.anddev.andengine.audio.sound;

public class Sound {
    Sound() {
    }

    public void play() {
    }
}
