/*
 * Stand-in for AndEngine GLES1's ColorMenuItemDecorator: wraps a menu item (held as its only
 * child) and colours it while it is selected.
 */
package org.anddev.andengine.entity.scene.menu.item.decorator;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.Shape;

public class ColorMenuItemDecorator extends Shape implements IMenuItem {
    private final IMenuItem mMenuItem;
    private final float mSelectedRed, mSelectedGreen, mSelectedBlue;
    private final float mUnselectedRed, mUnselectedGreen, mUnselectedBlue;

    public ColorMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedRed, final float pSelectedGreen, final float pSelectedBlue, final float pUnselectedRed, final float pUnselectedGreen, final float pUnselectedBlue) {
        super(0, 0, pMenuItem.getWidth(), pMenuItem.getHeight());
        this.mMenuItem = pMenuItem;
        this.mSelectedRed = pSelectedRed;
        this.mSelectedGreen = pSelectedGreen;
        this.mSelectedBlue = pSelectedBlue;
        this.mUnselectedRed = pUnselectedRed;
        this.mUnselectedGreen = pUnselectedGreen;
        this.mUnselectedBlue = pUnselectedBlue;
        this.attachChild(pMenuItem);
        this.onUnselected();
    }

    @Override
    public int getID() {
        return this.mMenuItem.getID();
    }

    @Override
    public void onSelected() {
        ((Entity) this.mMenuItem).setColor(this.mSelectedRed, this.mSelectedGreen, this.mSelectedBlue);
        this.mMenuItem.onSelected();
    }

    @Override
    public void onUnselected() {
        ((Entity) this.mMenuItem).setColor(this.mUnselectedRed, this.mUnselectedGreen, this.mUnselectedBlue);
        this.mMenuItem.onUnselected();
    }
}
