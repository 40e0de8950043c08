/*
 * Wraps SharedPreferences to read and write game settings as integers: difficulty, language,
 * sound, music, a first-run flag and an achievement counter. One Editor is made in the constructor
 * and reused by every setter, and each setter commits right after its put.
 */
package com.IxleRa.util;

import android.content.SharedPreferences;

public class PreferenciasConfiguracion {
	
	public SharedPreferences preferencias;
	public SharedPreferences.Editor editor;
	
	public PreferenciasConfiguracion(SharedPreferences prefs) {
		this.preferencias = prefs;
		this.editor = this.preferencias.edit();
		
		// Commits an editor with no changes yet; every later setter commits its own write.
		this.editor.commit();
	}
	
	public int leerDificultad() {
		return this.preferencias.getInt("Dificultad", 0);
	}
	
	public void guardarDificultad(int dif) {
		this.editor.putInt("Dificultad", dif);
		
		this.editor.commit();
	}
	
	public int leerIdioma() {
		return this.preferencias.getInt("Idioma", 0);
	}
	
	public void guardarIdioma(int lang) {
		this.editor.putInt("Idioma", lang);
		
		this.editor.commit();
	}
	
	/**
	 * Returns the stored value and then writes 1, so the first call ever returns 0 and every later
	 * call returns 1.
	 */
	public int primeraEjecucion() {
		int iEjec = this.preferencias.getInt("PrimeraEjecucion", 0);
		
		this.editor.putInt("PrimeraEjecucion", 1);
		
		this.editor.commit();
		
		return iEjec;
	}
	
	public void guardarSonido(int iSonido) {
		this.editor.putInt("Sonido", iSonido);
		
		this.editor.commit();
	}
	
	public void guardarMusica(int iMusica) {
		this.editor.putInt("Musica", iMusica);
		
		this.editor.commit();
	}
	
	/**
	 * Sound and music default to 1 when never saved, while difficulty and language default to 0.
	 */
	public int leerSonido() {
		return this.preferencias.getInt("Sonido", 1);
	}
	
	public int leerMusica() {
		return this.preferencias.getInt("Musica", 1);
	}
	
	public boolean getLogroDiez() {
		boolean bAchi10 = false;
		
		int iLogroDiez = this.preferencias.getInt("LogroDiez", 0);
		
		if(iLogroDiez >= 3)
			bAchi10 = true;
		
		return bAchi10;
	}
	
	/**
	 * Adds iLogro10 to the stored count unless reset is true, which stores 0. Example: a stored 2
	 * plus 1 gives 3, and getLogroDiez then returns true.
	 */
	public void setLogroDiez(int iLogro10, boolean reset) {
		if (!reset) {
			int iEjec = this.preferencias.getInt("LogroDiez", 0);
			
			this.editor.putInt("LogroDiez", iLogro10 + iEjec);
			
			this.editor.commit();
		} else {
			this.editor.putInt("LogroDiez", 0);
			
			this.editor.commit();
		}
	}
	
}
