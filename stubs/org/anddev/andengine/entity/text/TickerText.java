/* Stand-in for AndEngine GLES1's TickerText: a text revealed a number of characters a second. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class TickerText extends Text {
    /**
     * pCharactersPerSecond is ignored here, so all the text shows at once.
     */
    public TickerText(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign, final float pCharactersPerSecond) {
        super(pX, pY, pFont, pText, pHorizontalAlign);
    }
}
