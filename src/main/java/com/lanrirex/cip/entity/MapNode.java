/*
 * A point on a MapInfo image: coordinates, use and warn types, and the owner.
 */
package com.lanrirex.cip.entity;

public class MapNode {

	final MapInfo owner;
	
	public String imgX;
	public String imgY;
	public String useType;
	public String warnType;
	
	public MapNode(MapInfo owner) {
		this.owner = owner;
	}

}
