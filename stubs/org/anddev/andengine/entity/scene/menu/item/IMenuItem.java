/* Stand-in for AndEngine GLES1's IMenuItem: a touchable shape with an id, shown selected or not. */
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.shape.IShape;

public interface IMenuItem extends IShape {
    int getID();

    void onSelected();

    void onUnselected();
}
