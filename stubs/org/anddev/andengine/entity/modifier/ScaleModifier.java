/* Stand-in for AndEngine GLES1's ScaleModifier: scales an entity between two values. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends DurationEntityModifier {
    private final float mFromScale;
    private final float mToScale;

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
        super(pDuration);
        this.mFromScale = pFromScale;
        this.mToScale = pToScale;
    }

    @Override
    protected void onProgress(final IEntity pEntity, final float pProgress) {
        pEntity.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * pProgress);
    }
}
