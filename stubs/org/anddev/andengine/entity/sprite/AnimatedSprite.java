/* Stand-in for AndEngine GLES1's AnimatedSprite: steps through a run of tiles as time passes. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {
    private long[] mFrameDurations;
    private int mFirstTileIndex;
    private boolean mLoop;
    private long mAnimationMillis;
    private boolean mAnimationRunning;

    public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion);
    }

    /** One duration in milliseconds per tile from pFirstTileIndex to pLastTileIndex. */
    public AnimatedSprite animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
        if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
            throw new IllegalArgumentException("FrameDurations does not equal the frame count");
        }
        this.mFrameDurations = pFrameDurations;
        this.mFirstTileIndex = pFirstTileIndex;
        this.mLoop = pLoop;
        this.mAnimationMillis = 0;
        this.mAnimationRunning = true;
        this.setCurrentTileIndex(pFirstTileIndex);
        return this;
    }

    public void stopAnimation() {
        this.mAnimationRunning = false;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (this.mAnimationRunning) {
            long total = 0;
            for (final long duration : this.mFrameDurations) {
                total += duration;
            }
            // Adds only whole milliseconds, dropping each frame's fraction; AndEngine counts
            // elapsed time in nanoseconds instead.
            this.mAnimationMillis += (long) (pSecondsElapsed * 1000);
            if (this.mAnimationMillis >= total && !this.mLoop) {
                this.mAnimationRunning = false;
                this.setCurrentTileIndex(this.mFirstTileIndex + this.mFrameDurations.length - 1);
            } else {
                long time = this.mAnimationMillis % total;
                int frame = 0;
                while (time >= this.mFrameDurations[frame]) {
                    time -= this.mFrameDurations[frame];
                    frame++;
                }
                this.setCurrentTileIndex(this.mFirstTileIndex + frame);
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
