/*
 * String keys for power-up types, compared in PowerUpManager.createSprite, plus a coin score
 * value.
 */
package com.IxleRa.util;

public class StrongmanConstants {	
	public static final String MONEDAS = "monedas";
	public static final String BIGOTES = "bigotes";
	public static final String BOTELLAS = "botellas";
	public static final int COIN_POINTS = 100;
}
