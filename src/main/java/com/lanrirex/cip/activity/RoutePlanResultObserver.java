/*
 * Watches route planning for MapRoutePlanActivity. Only success acts: it sets the map layer mode
 * and gives the activity the planned route through routePlanModel. The start, cancel, failure and
 * yawing callbacks are empty.
 */
package com.lanrirex.cip.activity;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.IRouteResultObserver;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;

class RoutePlanResultObserver implements IRouteResultObserver {

	RoutePlanResultObserver(MapRoutePlanActivity routeActivity) {
		activity = routeActivity;
	}

	final MapRoutePlanActivity activity;

	@Override
	public void onRoutePlanCanceled() {
	}

	@Override
	public void onRoutePlanFail() {
	}

	@Override
	public void onRoutePlanStart() {
	}

	@Override
	public void onRoutePlanSuccess() {
		 BNMapController.getInstance().setLayerMode(5);
		 activity.routePlanModel = (RoutePlanModel)NaviDataEngine.getInstance().getModel("RoutePlanModel");
	}

	@Override
	public void onRoutePlanYawingFail() {
	}

	@Override
	public void onRoutePlanYawingSuccess() {
	}
}
