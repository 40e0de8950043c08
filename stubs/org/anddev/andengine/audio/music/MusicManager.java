/* Stand-in for AndEngine GLES1's MusicManager: keeps the music made for an engine. */
package org.anddev.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
    final List<Music> mMusics = new ArrayList<Music>();
}
