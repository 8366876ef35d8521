/*
 * Stand-in for the Baidu navigation SDK's route planner (the engine is not rebuilt): planning
 * reports success at once to the result observer, with a route of the given start and end points
 * kept in NaviDataEngine under "RoutePlanModel".
 */
package com.baidu.navisdk.comapi.routeplan;

import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;

import java.util.ArrayList;

public class BNRoutePlaner {
	private static final BNRoutePlaner instance = new BNRoutePlaner();
	private RoutePlanObserver observer;
	private IRouteResultObserver resultObserver;
	private int calcMode;

	public static BNRoutePlaner getInstance() {
		return instance;
	}

	public void setObserver(RoutePlanObserver observer) {
		this.observer = observer;
	}

	public void setRouteResultObserver(IRouteResultObserver resultObserver) {
		this.resultObserver = resultObserver;
	}

	public void setCalcMode(int calcMode) {
		this.calcMode = calcMode;
	}

	public int getCalcMode() {
		return calcMode;
	}

	/** Plans a route through the points (at least a start and an end); false when too few. */
	public boolean setPointsToCalcRoute(ArrayList<RoutePlanNode> nodes, int strategy) {
		if (nodes == null || nodes.size() < 2) {
			return false;
		}
		NaviDataEngine.getInstance().putModel("RoutePlanModel", new RoutePlanModel(nodes.get(0), nodes.get(nodes.size() - 1)));
		if (resultObserver != null) {
			resultObserver.onRoutePlanStart();
			resultObserver.onRoutePlanSuccess();
		}
		return true;
	}
}
