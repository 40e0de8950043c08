/* Stand-in for AndEngine GLES1's Text: its size follows from the font size and the text's length. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends Shape {
    private final Font mFont;
    private String mText;

    public Text(final float pX, final float pY, final Font pFont, final String pText) {
        this(pX, pY, pFont, pText, HorizontalAlign.LEFT);
    }

    public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
        super(pX, pY, 0, 0);
        this.mFont = pFont;
        this.updateText(pText);
    }

    public String getText() {
        return this.mText;
    }

    protected void updateText(final String pText) {
        this.mText = pText;
        // The width is estimated from the character count in this stub, unlike AndEngine, which
        // measures each glyph of the font.
        this.setSize(pText.length() * this.mFont.getSize() * 0.6f, this.mFont.getSize());
    }
}
