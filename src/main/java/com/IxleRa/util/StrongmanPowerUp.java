/*
 * An animated sprite that starts looping its tiles as soon as it is built and carries a type
 * string. PowerUpManager uses that string to find the sprite's list, touch area and timer, and to
 * tell GameActivity which power-up changed.
 */
package com.IxleRa.util;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class StrongmanPowerUp extends AnimatedSprite {
	
	String type;
	
	public StrongmanPowerUp(final float pX, final float pY, TiledTextureRegion pTextureRegion, String type, int animaciones) {
 
		super(pX, pY, pTextureRegion);
		
		// The last argument is the last tile index, starting from tile 0. A value of 4 plays five
		// tiles at 160 ms each; PowerUpManager passes 3, which plays four tiles at 200 ms each.
		if (animaciones == 4) 
			this.animate(new long[]{160, 160, 160, 160, 160}, 0, animaciones, true);
		else
			this.animate(new long[]{200, 200, 200, 200}, 0, animaciones, true);
		
		this.type = type;
	}
	
	public String getType() {
		return type;
	}
    
}
