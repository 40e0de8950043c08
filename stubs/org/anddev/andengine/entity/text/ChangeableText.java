/* Stand-in for AndEngine GLES1's ChangeableText: a text that can change, cut to its maximum length. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {
    private final int mCharactersMaximum;

    public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
        this(pX, pY, pFont, pText, pText.length());
    }

    public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
        super(pX, pY, pFont, pText);
        this.mCharactersMaximum = pCharactersMaximum;
    }

    public void setText(final String pText) {
        this.updateText(pText.length() > this.mCharactersMaximum ? pText.substring(0, this.mCharactersMaximum) : pText);
    }
}
