/*
 * Places touchable, bobbing power-up sprites on a game scene and removes them again, grouped by a
 * type key. createSprite places at most one sprite per type, and only where it overlaps neither
 * the player, the two buttons nor a power-up of another type; it then starts a timer for that
 * type. If the timer fires first, the type's sprites are removed and
 * GameActivity.deactivatePowerUp is called. A touch-down stops that timer and calls
 * GameActivity.activatePowerUp, and the matching touch-up removes the sprites. Four maps keyed by
 * type hold the sprite lists, the last touch-registered sprite, the texture and the timer, and
 * every method shares them.
 */
package com.IxleRa.util;

import com.IxleRa.esforzados.GameActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class PowerUpManager {

	/**
	 * Sprite lists per type, created lazily by getFromArrayManager, so looking up a type adds an
	 * empty entry for it.
	 */
	private Map<String, List<StrongmanPowerUp>> arrayManager;
	private Map<String, StrongmanPowerUp> touchAreaManager;
	private Map<String, TiledTextureRegion> textureRegionManager;
	/**
	 * Holds each type's removal timer so that a touch-down can unregister it before it fires.
	 */
	private Map<String, TimerHandler> timerManager;
	/**
	 * Seconds between a sprite's creation and its automatic removal.
	 */
	private float mEffectQuitDelay = 2.0f;
	private int iAnimaciones;
	
	private AnimatedSprite player;
	private TiledSprite leftButton;
	private TiledSprite rightButton;
	private Scene scene;
	
	public PowerUpManager(Scene scene, AnimatedSprite player, TiledSprite leftButton, TiledSprite rightButton){
		this.arrayManager = new HashMap<String, List<StrongmanPowerUp>>();
		this.touchAreaManager = new HashMap<String, StrongmanPowerUp>();
		this.textureRegionManager = new HashMap<String, TiledTextureRegion>();
		this.timerManager = new HashMap<String, TimerHandler>();
		this.player = player;
		this.leftButton = leftButton;
		this.rightButton = rightButton;
		this.scene = scene;
	}
	
	private void createDetachSpriteTimeHandler(final String arrayId) {
		
		// The timer is set to auto-reset, but the callback unregisters it on the first run, so it
		// fires once.
		TimerHandler t = new TimerHandler(this.mEffectQuitDelay, true, new ITimerCallback() {  
	         public void onTimePassed(TimerHandler pTimerHandler) {
	        	List<StrongmanPowerUp> array = arrayManager.get(arrayId);
	        	for (int i = 0; i < array.size(); i++) {
	        		detachSprite(array.get(i));
	        		GameActivity.deactivatePowerUp(arrayId, array.get(i));
	        	}
	        	scene.unregisterTouchArea(touchAreaManager.get(arrayId));
	        	scene.unregisterUpdateHandler(timerManager.get(arrayId));
	        	array.clear();
	        }
			
			private void detachSprite(final StrongmanPowerUp strongmanPowerUp) {
				
				// Defers the detach to the engine's update thread so the child list isn't changed
				// while the engine walks the scene.
				GameActivity.engine.runOnUpdateThread(new Runnable() {
	            
	                public void run() {                   
	                    scene.detachChild(strongmanPowerUp);
	                }});		  
				}
	     });
		
		scene.registerUpdateHandler(t);
		this.timerManager.put(arrayId, t);
		
	}
	
	private boolean isAreaRestricted(IShape spriteCreada, IShape spriteExistente){

		return spriteCreada.collidesWith(spriteExistente);
	}
	
	public void resetArrays() {
		for (String arrayId : arrayManager.keySet()) {
			resetArray(arrayId);
		}
	}
	
	/**
	 * Detaches the sprites directly from the calling thread and clears the list; timers and touch
	 * areas are left as they are.
	 */
	public void resetArray(String arrayId) {
		List<StrongmanPowerUp> currentArray = getFromArrayManager(arrayId);
        if(currentArray.size() > 0) {            
        	for (int i = 0; i < currentArray.size(); i++) {
        		scene.detachChild(currentArray.get(i));
        	}
        	currentArray.clear();
        } 
	}

	public void resetTouchAreas() {
		for (String arrayId : touchAreaManager.keySet()) {
			resetTouchArea(arrayId);
		}		
	}
	
	/**
	 * Unregisters only the sprite stored last for that type in touchAreaManager.
	 */
	public void resetTouchArea(String arrayId) {
		scene.unregisterTouchArea(touchAreaManager.get(arrayId));
	}
	
	public int getArraySize(String arrayId){
		
		// This call also adds an empty list for a type not seen before.
		List<StrongmanPowerUp> currentArray =  getFromArrayManager(arrayId);
		
		return currentArray == null ? 0 : currentArray.size();						
	}
	
	public void addTextureRegion(TiledTextureRegion texture, String arrayId) {
		this.textureRegionManager.put(arrayId, texture);
	}
	
	/**
	 * Returns true without creating anything when a sprite of this type is still on screen, so
	 * each type shows at most one sprite at a time. It returns false only when placement was
	 * rejected, and in that case no timer is started.
	 */
	public boolean createSprite(float xPos, float yPos, String arrayId){
		boolean isCreated = true;
		
		if (arrayId.equalsIgnoreCase(StrongmanConstants.MONEDAS)) {
			// Both branches pass 3, which StrongmanPowerUp uses as the last tile index.
			this.iAnimaciones = 3;
		} else {
			this.iAnimaciones = 3;
		}
		
		if (this.getArraySize(arrayId) == 0){
			if (this.createInnerSprite(xPos, yPos, arrayId)) {
				this.createDetachSpriteTimeHandler(arrayId);
			} else {
				isCreated = false;
			}        	        
			
		} 
		
		return isCreated;		
	}		
	
	private boolean createInnerSprite(float pX, float pY, String arrayId){		

		// The texture comes from addTextureRegion, so that call has to come first for the type.
		StrongmanPowerUp spriteAux = new StrongmanPowerUp(pX, pY, textureRegionManager.get(arrayId), arrayId, iAnimaciones){
			@Override 
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,  
	                            final float pTouchAreaLocalX, 
	                            final float pTouchAreaLocalY) { 
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// A touch-down cancels the automatic removal, so the deactivate call in the
					// timer callback won't run for this sprite.
					scene.unregisterUpdateHandler(timerManager.get(this.getType()));
					GameActivity.activatePowerUp(this.getType(), this);
				} else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// On touch-up every sprite of this type is detached, its touch area is dropped
					// and the list is emptied, which lets createSprite place a new one.
					List<StrongmanPowerUp> array =  getFromArrayManager(this.getType());
					for (int i = 0; i < array.size(); i++) {
		        		detachSprite(array.get(i));	        		
		        	}
		        	scene.unregisterTouchArea(this);
		        	array.clear();		
					return true;
				}
				return true;		         
				}
			
			private void detachSprite(final StrongmanPowerUp strongmanPowerUp) {
				
				GameActivity.engine.runOnUpdateThread(new Runnable() {
	            
	                public void run() {                   
	                    scene.detachChild(strongmanPowerUp);
	                }});		  
				}
		};	
		
		// Bobs the sprite 20 px down, back, 20 px up and back to its start over one second, and
		// repeats forever.
		PathModifier.Path path = new PathModifier.Path(5).to(pX, pY).to(pX, pY + 20).to(pX, pY).to(pX, pY - 20).to(pX, pY);
        spriteAux.registerEntityModifier(new LoopEntityModifier(new PathModifier(1f, path)));
                
        return attachIfAreaFree(spriteAux, arrayId);
		
	}
	
	/**
	 * The candidate is attached only if it clears all four overlap checks. On success it is drawn,
	 * registered for touches, added to its type's list and stored as that type's touch sprite. On
	 * failure it is dropped and never attached.
	 */
	private boolean attachIfAreaFree(StrongmanPowerUp spriteAux, String arrayId) {
		boolean placed = true;
		List<StrongmanPowerUp> arrayActual =  getFromArrayManager(arrayId);
		
		if (!this.isAreaRestricted(spriteAux, player) && !this.isAreaRestricted(spriteAux, leftButton) && !this.isAreaRestricted(spriteAux, rightButton) &&
		    noOtherPowerUpThere(spriteAux, arrayId)) {
			
			scene.attachChild(spriteAux);	    	    
			spriteAux.setCullingEnabled(true);		
			scene.registerTouchArea(spriteAux);
		    // Re-sorts the scene's children after the attach, so their z-index order also covers
		    // the new sprite.
		    scene.sortChildren();
		    
		    arrayActual.add(spriteAux);	
		    touchAreaManager.put(arrayId, spriteAux);
		} else {
			placed = false;
		}
		return placed;
	}

	/**
	 * Checks overlap only against power-ups of other types; its own type's list is empty whenever
	 * createSprite gets this far.
	 */
	private boolean noOtherPowerUpThere(StrongmanPowerUp spriteAux, String arrayId) {
		boolean free = true;
		
		Iterator<String> it = arrayManager.keySet().iterator();
		
		types:		
		while (it.hasNext()) {
			String id = it.next();
			
			if (id.equals(arrayId)) continue;
						
			List<StrongmanPowerUp> list = getFromArrayManager(id);
			
			if (list.size() <= 0) continue;
			
			for (StrongmanPowerUp strongmanPowerUp : list) {
				
				if (isAreaRestricted(spriteAux, strongmanPowerUp)) {
					free = false;
					// The labeled break ends the scan of every type at the first overlap found.
					break types;
				}					
			}
			
		}
		return free;
	}

	private List<StrongmanPowerUp> getFromArrayManager(String arrayId) {
		List<StrongmanPowerUp> aux = arrayManager.get(arrayId);
		
		if (aux == null) {
			aux = new ArrayList<StrongmanPowerUp>();
			arrayManager.put(arrayId, aux);
		}		
		return aux;
	}

}
