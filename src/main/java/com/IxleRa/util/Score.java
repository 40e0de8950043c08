/*
 * Holds an int score and a name, both set only by the constructor and read back through two
 * getters.
 */
package com.IxleRa.util;

/**
 * One row of the high-score table: a player name and its score.
 */
public class Score {
	
	private int score;
	private String name;
	
	public Score(int score, String name) {
		this.score = score;
		this.name = name;
	}
	
	public int getScore() {
		return score;
	}
	
	public String getName() {
		return name;
	}
}
