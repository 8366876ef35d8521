/*
 * Stand-in for the Baidu navigation SDK's data store: the models the engine keeps by name
 * (BNRoutePlaner puts the planned route under "RoutePlanModel").
 */
package com.baidu.navisdk.model;

import java.util.HashMap;
import java.util.Map;

public class NaviDataEngine {
	private static final NaviDataEngine instance = new NaviDataEngine();
	private final Map<String, Object> models = new HashMap<String, Object>();

	public static NaviDataEngine getInstance() {
		return instance;
	}

	public Object getModel(String name) {
		return models.get(name);
	}

	public void putModel(String name, Object model) {
		models.put(name, model);
	}
}
