package com.lanrirex.cip;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 地图管理器(BMapManager)初始化时的监听器。
 */
public class MapKeyListener implements MKGeneralListener {
}
