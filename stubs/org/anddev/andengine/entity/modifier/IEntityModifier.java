/* Stand-in for AndEngine GLES1's IEntityModifier: changes an entity over time. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public interface IEntityModifier {
    /** Advances by up to pSecondsElapsed and returns the seconds it used. */
    float onUpdate(float pSecondsElapsed, IEntity pEntity);

    boolean isFinished();

    void reset();
}
