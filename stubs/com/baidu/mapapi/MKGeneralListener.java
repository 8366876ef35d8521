/*
 * Stand-in for the Baidu map SDK's listener for its network and key state. The stand-in map
 * manager reports neither, so it has no members.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
}
