/* Stand-in for AndEngine GLES1's SoundManager: keeps the sounds made for an engine. */
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    final List<Sound> mSounds = new ArrayList<Sound>();
}
