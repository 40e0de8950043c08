/* Stand-in for AndEngine GLES1's LoopEntityModifier: repeats a modifier without end. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier mModifier;

    public LoopEntityModifier(final IEntityModifier pModifier) {
        this.mModifier = pModifier;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
        float remaining = pSecondsElapsed;
        while (remaining > 0) {
            final float used = this.mModifier.onUpdate(remaining, pEntity);
            remaining -= used;
            if (this.mModifier.isFinished()) {
                this.mModifier.reset();
            }
            if (used <= 0) {
                break;
            }
        }
        return pSecondsElapsed;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        this.mModifier.reset();
    }
}
