/* Stand-in for AndEngine's Box2D extension PhysicsFactory: fixtures and box bodies for shapes. */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.shape.IShape;

public class PhysicsFactory {
    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        return fixtureDef;
    }

    /** A box the shape's size, centred where the shape is. */
    public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
        final float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        // The shape's rotation is ignored here, unlike AndEngine, which also sets the body's angle
        // from it.
        bodyDef.position.set((pShape.getX() + pShape.getWidth() / 2) / ratio, (pShape.getY() + pShape.getHeight() / 2) / ratio);
        final Body body = pPhysicsWorld.createBody(bodyDef);
        final PolygonShape box = new PolygonShape();
        box.setAsBox(pShape.getWidth() / 2 / ratio, pShape.getHeight() / 2 / ratio);
        pFixtureDef.shape = box;
        body.createFixture(pFixtureDef);
        box.dispose();
        return body;
    }
}
