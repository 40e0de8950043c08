/*
 * Stand-in for AndEngine GLES1's MenuScene: buildAnimations stacks the menu items centred on the
 * camera; a touch that an item does not take itself selects it, and ACTION_UP on it calls the
 * IOnMenuItemClickListener.
 */
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }

    private final Camera mCamera;
    private final List<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
    private IOnMenuItemClickListener mOnMenuItemClickListener;
    private IMenuItem mSelectedMenuItem;

    public MenuScene(final Camera pCamera) {
        this.mCamera = pCamera;
    }

    public void addMenuItem(final IMenuItem pMenuItem) {
        this.mMenuItems.add(pMenuItem);
        this.attachChild(pMenuItem);
        this.registerTouchArea(pMenuItem);
    }

    public IMenuItem getMenuItem(final int pIndex) {
        return this.mMenuItems.get(pIndex);
    }

    public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
        this.mOnMenuItemClickListener = pOnMenuItemClickListener;
    }

    /** Places the items one under the other, the block centred on the camera. */
    public void buildAnimations() {
        // Places the items itself, stacked with no gap and no animation; AndEngine instead passes
        // them to the scene's IMenuAnimator.
        float totalHeight = 0;
        for (final IMenuItem menuItem : this.mMenuItems) {
            totalHeight += menuItem.getHeight();
        }
        float y = (this.mCamera.getHeight() - totalHeight) / 2;
        for (final IMenuItem menuItem : this.mMenuItems) {
            menuItem.setPosition((this.mCamera.getWidth() - menuItem.getWidth()) / 2, y);
            y += menuItem.getHeight();
        }
    }

    /** Closes this menu: its own child scene and its place as its parent's child scene. */
    public void back() {
        this.clearChildScene();
        if (this.getParentScene() != null) {
            this.getParentScene().clearChildScene();
        }
        if (this.mSelectedMenuItem != null) {
            this.mSelectedMenuItem.onUnselected();
            this.mSelectedMenuItem = null;
        }
    }

    @Override
    protected boolean onAreaTouchNotTaken(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (!(pTouchArea instanceof IMenuItem)) {
            return false;
        }
        final IMenuItem menuItem = (IMenuItem) pTouchArea;
        switch (pSceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:
            case TouchEvent.ACTION_MOVE:
                if (this.mSelectedMenuItem != null && this.mSelectedMenuItem != menuItem) {
                    this.mSelectedMenuItem.onUnselected();
                }
                this.mSelectedMenuItem = menuItem;
                menuItem.onSelected();
                return true;
            case TouchEvent.ACTION_UP:
                menuItem.onUnselected();
                this.mSelectedMenuItem = null;
                return this.mOnMenuItemClickListener != null
                        && this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pTouchAreaLocalX, pTouchAreaLocalY);
            default:
                return false;
        }
    }
}
