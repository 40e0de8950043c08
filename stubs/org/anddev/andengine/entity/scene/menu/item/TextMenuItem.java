/* Stand-in for AndEngine GLES1's TextMenuItem: a text as a menu item. */
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;

public class TextMenuItem extends Text implements IMenuItem {
    private final int mID;

    public TextMenuItem(final int pID, final Font pFont, final String pText) {
        super(0, 0, pFont, pText);
        this.mID = pID;
    }

    @Override
    public int getID() {
        return this.mID;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onUnselected() {
    }
}
