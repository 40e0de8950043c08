/* Stand-in for AndEngine GLES1's HorizontalAlign: how a text's lines are aligned. */
package org.anddev.andengine.util;

public enum HorizontalAlign {
    LEFT, CENTER, RIGHT
}
