/*
 * Stand-in for the Baidu navigation SDK's route planning result listener.
 */
package com.baidu.navisdk.comapi.routeplan;

public interface IRouteResultObserver {
	void onRoutePlanStart();

	void onRoutePlanSuccess();

	void onRoutePlanFail();

	void onRoutePlanCanceled();

	void onRoutePlanYawingSuccess();

	void onRoutePlanYawingFail();
}
