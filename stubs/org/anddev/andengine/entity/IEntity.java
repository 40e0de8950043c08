/* Stand-in for AndEngine GLES1's IEntity: what entity modifiers change on an entity. */
package org.anddev.andengine.entity;

public interface IEntity {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    void setAlpha(float pAlpha);

    void setScale(float pScale);
}
