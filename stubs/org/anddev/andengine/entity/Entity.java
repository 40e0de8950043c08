/*
 * Stand-in for AndEngine GLES1's Entity: position (with the initial one), alpha, visibility,
 * z-index, children, entity modifiers and update handlers. Nothing is drawn, so what only drawing
 * reads (scale, colour, culling) is taken and not kept; onManagedUpdate updates modifiers,
 * handlers and children, visible or not.
 */
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
    private final List<Entity> mChildren = new ArrayList<Entity>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private Entity mParent;
    private float mInitialX;
    private float mInitialY;
    protected float mX;
    protected float mY;
    private float mAlpha = 1;
    private boolean mVisible = true;
    private int mZIndex;

    public Entity() {
        this(0, 0);
    }

    public Entity(final float pX, final float pY) {
        this.mInitialX = pX;
        this.mInitialY = pY;
        this.mX = pX;
        this.mY = pY;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public void setPosition(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public void setInitialPosition() {
        this.mX = this.mInitialX;
        this.mY = this.mInitialY;
    }

    /** The position in scene coordinates: the own position plus every parent's. */
    public float getSceneX() {
        return this.mParent == null ? this.mX : this.mX + this.mParent.getSceneX();
    }

    public float getSceneY() {
        return this.mParent == null ? this.mY : this.mY + this.mParent.getSceneY();
    }

    /**
     * Scale is not kept, unlike AndEngine's Entity, which stores it, so a ScaleModifier changes
     * nothing here.
     */
    public void setScale(final float pScale) {
    }

    public void setScaleCenterY(final float pScaleCenterY) {
    }

    public float getAlpha() {
        return this.mAlpha;
    }

    public void setAlpha(final float pAlpha) {
        this.mAlpha = pAlpha;
    }

    /**
     * Colour is not kept, unlike AndEngine's Entity, which stores red, green and blue; only the
     * four-argument overload's alpha sticks.
     */
    public void setColor(final float pRed, final float pGreen, final float pBlue) {
    }

    public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        this.setColor(pRed, pGreen, pBlue);
        this.setAlpha(pAlpha);
    }

    public boolean isVisible() {
        return this.mVisible;
    }

    public void setVisible(final boolean pVisible) {
        this.mVisible = pVisible;
    }

    public void setCullingEnabled(final boolean pCullingEnabled) {
    }

    public void setZIndex(final int pZIndex) {
        this.mZIndex = pZIndex;
    }

    public void attachChild(final IEntity pEntity) {
        final Entity child = (Entity) pEntity;
        child.mParent = this;
        this.mChildren.add(child);
    }

    public boolean detachChild(final IEntity pEntity) {
        final boolean removed = this.mChildren.remove(pEntity);
        if (removed) {
            ((Entity) pEntity).mParent = null;
        }
        return removed;
    }

    public int getChildCount() {
        return this.mChildren.size();
    }

    public Entity getChild(final int pIndex) {
        return this.mChildren.get(pIndex);
    }

    /** Orders the children by z-index, keeping the attach order among equals. */
    public void sortChildren() {
        Collections.sort(this.mChildren, new Comparator<Entity>() {
            @Override
            public int compare(final Entity pA, final Entity pB) {
                return Integer.compare(pA.mZIndex, pB.mZIndex);
            }
        });
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        this.mEntityModifiers.add(pEntityModifier);
    }

    public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
        return this.mEntityModifiers.remove(pEntityModifier);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        return this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public void clearUpdateHandlers() {
        this.mUpdateHandlers.clear();
    }

    /** Back to the initial position, visible and opaque; modifiers start over. */
    public void reset() {
        this.setInitialPosition();
        this.mVisible = true;
        this.mAlpha = 1;
        for (final IEntityModifier modifier : this.mEntityModifiers) {
            modifier.reset();
        }
    }

    public void onUpdate(final float pSecondsElapsed) {
        this.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Runs what is registered when the frame starts, update handlers the last registered first
     * (a physics world steps before the handlers that were there before it look at its shapes):
     * a modifier, handler or child removed during the frame is skipped, one added waits for the
     * next frame.
     */
    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
            if (this.mEntityModifiers.contains(modifier)) {
                modifier.onUpdate(pSecondsElapsed, this);
                if (modifier.isFinished()) {
                    this.mEntityModifiers.remove(modifier);
                }
            }
        }
        final List<IUpdateHandler> handlers = new ArrayList<IUpdateHandler>(this.mUpdateHandlers);
        for (int i = handlers.size() - 1; i >= 0; i--) {
            if (this.mUpdateHandlers.contains(handlers.get(i))) {
                handlers.get(i).onUpdate(pSecondsElapsed);
            }
        }
        for (final Entity child : new ArrayList<Entity>(this.mChildren)) {
            if (child.mParent == this) {
                child.onUpdate(pSecondsElapsed);
            }
        }
    }
}
