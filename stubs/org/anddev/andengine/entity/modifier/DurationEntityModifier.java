/* Stand-in base for AndEngine GLES1's timed entity modifiers: runs once over its duration. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class DurationEntityModifier implements IEntityModifier {
    private final float mDuration;
    private float mSecondsElapsed;
    private boolean mStarted;
    private boolean mFinished;

    public DurationEntityModifier(final float pDuration) {
        this.mDuration = pDuration;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
        if (this.mFinished) {
            return 0;
        }
        if (!this.mStarted) {
            this.mStarted = true;
            this.onStarted(pEntity);
        }
        final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
        this.mSecondsElapsed += used;
        this.mFinished = this.mSecondsElapsed >= this.mDuration;
        this.onProgress(pEntity, this.mDuration == 0 ? 1 : this.mSecondsElapsed / this.mDuration);
        if (this.mFinished) {
            this.onFinished(pEntity);
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return this.mFinished;
    }

    @Override
    public void reset() {
        this.mSecondsElapsed = 0;
        this.mStarted = false;
        this.mFinished = false;
    }

    protected void onStarted(final IEntity pEntity) {
    }

    /** pProgress runs from 0 to 1 over the duration. */
    protected abstract void onProgress(IEntity pEntity, float pProgress);

    protected void onFinished(final IEntity pEntity) {
    }
}
