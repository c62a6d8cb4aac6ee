/*
 * Holds a player's id, name and sex, which is 0 by default; the constructor takes name before id.
 */
package com.talrevo.bean;

public class Bean_PlayerSns
{
	public int sex = 0;
	public String  Id;
	public String Name;

	public Bean_PlayerSns(String name, String id) { 
		Id = id;
		Name = name;
	}
}
