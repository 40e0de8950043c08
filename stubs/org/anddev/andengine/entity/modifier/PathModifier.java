/*
 * Stand-in for AndEngine GLES1's PathModifier: moves an entity along a path at an even speed over
 * the duration, telling its listener when the path and each waypoint start and finish.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class PathModifier extends DurationEntityModifier {
    public interface IPathModifierListener {
        void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

        void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

        void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

        void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
    }

    public static class Path {
        private final float[] mCoordinatesX;
        private final float[] mCoordinatesY;
        private int mIndex;

        public Path(final int pLength) {
            this.mCoordinatesX = new float[pLength];
            this.mCoordinatesY = new float[pLength];
        }

        public Path to(final float pX, final float pY) {
            this.mCoordinatesX[this.mIndex] = pX;
            this.mCoordinatesY[this.mIndex] = pY;
            this.mIndex++;
            return this;
        }

        float getSegmentLength(final int pSegment) {
            final float dx = this.mCoordinatesX[pSegment + 1] - this.mCoordinatesX[pSegment];
            final float dy = this.mCoordinatesY[pSegment + 1] - this.mCoordinatesY[pSegment];
            return (float) Math.sqrt(dx * dx + dy * dy);
        }
    }

    private final Path mPath;
    private final IPathModifierListener mListener;
    private int mWaypoint = -1;

    public PathModifier(final float pDuration, final Path pPath) {
        this(pDuration, pPath, null);
    }

    public PathModifier(final float pDuration, final Path pPath, final IPathModifierListener pListener) {
        super(pDuration);
        this.mPath = pPath;
        this.mListener = pListener;
    }

    @Override
    protected void onStarted(final IEntity pEntity) {
        if (this.mListener != null) {
            this.mListener.onPathStarted(this, pEntity);
        }
    }

    @Override
    protected void onProgress(final IEntity pEntity, final float pProgress) {
        final int segments = this.mPath.mIndex - 1;
        float totalLength = 0;
        for (int i = 0; i < segments; i++) {
            totalLength += this.mPath.getSegmentLength(i);
        }
        float distance = totalLength * pProgress;
        int segment = 0;
        while (segment < segments - 1 && distance > this.mPath.getSegmentLength(segment)) {
            distance -= this.mPath.getSegmentLength(segment);
            segment++;
        }
        this.enterWaypoint(pEntity, segment);
        final float length = this.mPath.getSegmentLength(segment);
        final float t = length == 0 ? 1 : Math.min(1, distance / length);
        final float[] xs = this.mPath.mCoordinatesX;
        final float[] ys = this.mPath.mCoordinatesY;
        pEntity.setPosition(xs[segment] + (xs[segment + 1] - xs[segment]) * t, ys[segment] + (ys[segment + 1] - ys[segment]) * t);
    }

    private void enterWaypoint(final IEntity pEntity, final int pWaypoint) {
        while (this.mWaypoint < pWaypoint) {
            if (this.mListener != null && this.mWaypoint >= 0) {
                this.mListener.onPathWaypointFinished(this, pEntity, this.mWaypoint);
            }
            this.mWaypoint++;
            if (this.mListener != null) {
                this.mListener.onPathWaypointStarted(this, pEntity, this.mWaypoint);
            }
        }
    }

    @Override
    protected void onFinished(final IEntity pEntity) {
        if (this.mListener != null) {
            this.mListener.onPathWaypointFinished(this, pEntity, this.mWaypoint);
            this.mListener.onPathFinished(this, pEntity);
        }
    }

    @Override
    public void reset() {
        super.reset();
        this.mWaypoint = -1;
    }
}
