/*
 * Holds an NPC's id and name; the constructor takes the name first.
 */
package com.talrevo.bean;

public class Bean_NpcSns {

	public String  NpcId;
	public String NpcName;

	public Bean_NpcSns(String name, String Id) { 
		NpcId = Id;
		NpcName = name;
	}
}
