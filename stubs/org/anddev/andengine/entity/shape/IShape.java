/* Stand-in for AndEngine GLES1's IShape: an entity with a size that can be touched and collide. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {
    float getWidth();

    float getHeight();

    boolean collidesWith(IShape pOtherShape);

    void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);
}
