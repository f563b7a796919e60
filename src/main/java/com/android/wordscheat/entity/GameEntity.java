/*
 * Plain record for one saved game; getId widens the int Id to long.
 */
package com.android.wordscheat.entity;

public class GameEntity {
	public String Name;
	public String Base;
	public String Pattern;
	public int Id;
	public long getId() {
		return Id;
	}
}
