/* Stand-in for AndEngine's Box2D extension PhysicsConnector: a shape follows its body's centre. */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.IShape;

public class PhysicsConnector {
    private final IShape mShape;
    private final Body mBody;
    private final boolean mUpdatePosition;

    /**
     * pUpdateRotation is ignored in this stub, unlike AndEngine, which turns the shape with its
     * body.
     */
    public PhysicsConnector(final IShape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
        this.mShape = pShape;
        this.mBody = pBody;
        this.mUpdatePosition = pUpdatePosition;
    }

    void onUpdate() {
        if (this.mUpdatePosition) {
            final Vector2 position = this.mBody.getPosition();
            final float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
            this.mShape.setPosition(position.x * ratio - this.mShape.getWidth() / 2, position.y * ratio - this.mShape.getHeight() / 2);
        }
    }
}
