/*
 * Plain record pairing a letter with its score and an int id.
 */
package com.android.wordscheat.entity;

public class LetterEntity {
	public String Letter;
	public int Score;
	public int Id;
	public long getId() {
		return Id;
	}
}
