/*
 * Maps the 26 uppercase letters to point values and adds them up over a word.
 */
package com.android.wordscheat.util;

import java.util.Hashtable;

public class ScoreHelper {
	
	public Hashtable<String, Integer> Scores = new Hashtable<String, Integer>();
	
	public ScoreHelper() {
		Scores.put("A", 1);
		Scores.put("B", 4);
		Scores.put("C", 4);
		Scores.put("D", 2);
		Scores.put("E", 1);
		Scores.put("F", 4);
		Scores.put("G", 3);
		Scores.put("H", 3);
		Scores.put("I", 1);
		Scores.put("J", 10);
		Scores.put("K", 5);
		Scores.put("L", 2);
		Scores.put("M", 4);
		Scores.put("N", 2);
		Scores.put("O", 1);
		Scores.put("P", 4);
		Scores.put("Q", 10);
		Scores.put("R", 1);
		Scores.put("S", 1);
		Scores.put("T", 1);
		Scores.put("U", 2);
		Scores.put("V", 5);
		Scores.put("W", 4);
		Scores.put("X", 8);
		Scores.put("Y", 3);
		Scores.put("Z", 10);
	}
	
	public int GetScore(String word){
		int score = 0;
		
		// Uppercasing lets lowercase input match the keys, and any character not in the table,
		// such as '*' or a digit, adds nothing. For example, "quiz" gives Q 10 + U 2 + I 1 + Z 10
		// = 23.
		word = word.toUpperCase();
		
		for(int i = 0 ; i < word.length(); i ++) {
			String letter = String.valueOf(word.charAt(i));
			
			if(Scores.containsKey(letter))
				score += Scores.get(letter);
		}
		
		return score;
	}
}
