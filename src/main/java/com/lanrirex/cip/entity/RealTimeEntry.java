/*
 * One named map and its count, as strings, tied to its MapInfo.
 */
package com.lanrirex.cip.entity;

public class RealTimeEntry {
	
	final MapInfo owner;
	
	public String mapName;
    public String count;
    
    public RealTimeEntry(MapInfo owner) {
		this.owner = owner;
	}
}
