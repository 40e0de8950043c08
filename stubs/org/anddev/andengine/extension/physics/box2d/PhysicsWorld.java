/*
 * Stand-in for AndEngine's Box2D extension PhysicsWorld: hands on to libGDX's real Box2D World,
 * steps it on each update and moves the connected shapes (32 px a metre).
 */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Wraps a libGDX Box2D World: each update steps it with 8 velocity and 8 position iterations, then
 * updates registered connectors in registration order.
 */
public class PhysicsWorld implements IUpdateHandler {
    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

    static {
        GdxNativesLoader.load();
        Box2D.init();
    }

    private final World mWorld;
    private final List<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

    public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
        this.mWorld = new World(pGravity, pAllowSleep);
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        this.mWorld.step(pSecondsElapsed, 8, 8);
        for (final PhysicsConnector connector : this.mPhysicsConnectors) {
            connector.onUpdate();
        }
    }

    @Override
    public void reset() {
    }

    public Body createBody(final BodyDef pBodyDef) {
        return this.mWorld.createBody(pBodyDef);
    }

    public void destroyBody(final Body pBody) {
        this.mWorld.destroyBody(pBody);
    }

    public Iterator<Body> getBodies() {
        // Bodies are copied into a new list, so the returned iterator is a snapshot.
        final Array<Body> bodies = new Array<Body>();
        this.mWorld.getBodies(bodies);
        final List<Body> list = new ArrayList<Body>();
        for (final Body body : bodies) {
            list.add(body);
        }
        return list.iterator();
    }

    public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
        this.mPhysicsConnectors.add(pPhysicsConnector);
    }

    public void clearPhysicsConnectors() {
        this.mPhysicsConnectors.clear();
    }

    public void clearForces() {
        this.mWorld.clearForces();
    }

    public void dispose() {
        this.mWorld.dispose();
    }
}
