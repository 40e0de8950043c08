/* Stand-in for AndEngine GLES1's SequenceEntityModifier: runs its modifiers one after another. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrent;

    public SequenceEntityModifier(final IEntityModifier... pModifiers) {
        this.mModifiers = pModifiers;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
        float remaining = pSecondsElapsed;
        while (!this.isFinished()) {
            remaining -= this.mModifiers[this.mCurrent].onUpdate(remaining, pEntity);
            if (!this.mModifiers[this.mCurrent].isFinished()) {
                break;
            }
            this.mCurrent++;
        }
        return pSecondsElapsed - remaining;
    }

    @Override
    public boolean isFinished() {
        return this.mCurrent >= this.mModifiers.length;
    }

    @Override
    public void reset() {
        this.mCurrent = 0;
        for (final IEntityModifier modifier : this.mModifiers) {
            modifier.reset();
        }
    }
}
