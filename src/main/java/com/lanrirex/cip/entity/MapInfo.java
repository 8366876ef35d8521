/*
 * Groups a base image with two lists, MapNode points and RealTimeEntry counts, which
 * AppConfig.parseMapInfo fills.
 */
package com.lanrirex.cip.entity;

import java.util.ArrayList;

/**
 * 出入口地图信息实体类
 */
public class MapInfo {
	
    private String nodeImage;                    //地图底图
    private ArrayList nodes;                    //图片节点信息
    private ArrayList maps;                    //图片出入口实时信息

    /**
     * Only ties the new node to this map as its owner; it joins getNodes() only when the caller
     * adds it, and createMap works the same way.
     */
    public MapNode createNode() {
		return new MapNode(this);
	}
    
    public RealTimeEntry createMap() {
		return new RealTimeEntry(this);
	}
    
    public String getNodeImage() {
        return nodeImage;
    }

    public void setNodeImage(String nodeImage) {
        this.nodeImage = nodeImage;
    }

    public void setNodes(ArrayList nodes) {
        this.nodes = nodes;
    }

    public ArrayList getNodes() {
    	// Creating the list on first read lets callers add to it without a null check.
    	if(nodes == null) {
    		nodes = new ArrayList();
    	}
        return nodes;
    }

    public void setMaps(ArrayList maps) {
        this.maps = maps;
    }

    public ArrayList getMaps() {
    	if(maps == null) {
    		maps = new ArrayList();
    	}
        return maps;
    }
}
