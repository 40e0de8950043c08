/* Stand-in for AndEngine GLES1's AlphaModifier: fades an entity between two alpha values. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class AlphaModifier extends DurationEntityModifier {
    private final float mFromAlpha;
    private final float mToAlpha;

    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        super(pDuration);
        this.mFromAlpha = pFromAlpha;
        this.mToAlpha = pToAlpha;
    }

    @Override
    protected void onProgress(final IEntity pEntity, final float pProgress) {
        pEntity.setAlpha(this.mFromAlpha + (this.mToAlpha - this.mFromAlpha) * pProgress);
    }
}
