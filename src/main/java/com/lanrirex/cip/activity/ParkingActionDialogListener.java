/*
 * Acts on the choice made in a lot's action dialog, which ParkingMarkerPopupListener builds.
 * Choices 0 and 1 need the device position in dataSource and show a failure toast when it is
 * missing. Choice 0 opens MapRoutePlanActivity with start and end coordinates, and choice 1 starts
 * navigation at once. Choice 2 opens the lot's real-time information screen. The lot's coordinates
 * come from lotLatitude and lotLongitude, which the popup listener sets before showing the dialog.
 */
package com.lanrirex.cip.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.baidu.navisdk.util.common.CoordinateTransformUtil;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.lanrirex.cip.entity.ParkingLotItem;

class ParkingActionDialogListener implements DialogInterface.OnClickListener {
	private final ParkingLotItem parkingLot;

	final ParkingMarkerPopupListener parentListener;

	ParkingActionDialogListener(ParkingMarkerPopupListener listener, ParkingLotItem parkingLotItem) {
		parentListener = listener;
		parkingLot = parkingLotItem;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 查看线路
		if (which == 0) {
			// A latitude or longitude of Double.MIN_VALUE means there is no location fix.
			if (parentListener.activity.dataSource.latitude != Double.MIN_VALUE && parentListener.activity.dataSource.longitude != Double.MIN_VALUE) {
				System.out.println("查看线路");
				Intent intent = new Intent(parentListener.activity.getApplicationContext(), MapRoutePlanActivity.class);
				// The start is the GCJ02 position that LocationReceiver stored. The end is the lot
				// coordinate as parsed from getLotCoord, with no conversion on this path.
				intent.putExtra("sLatitude", parentListener.activity.dataSource.latitude);
				intent.putExtra("sLongitude", parentListener.activity.dataSource.longitude);
				intent.putExtra("eLatitude", parentListener.activity.lotLatitude);
				intent.putExtra("eLongitude", parentListener.activity.lotLongitude);
				intent.putExtra("TargetName", parkingLot.getLotName());
				parentListener.activity.startActivity(intent);
			} else {
				Toast.makeText(parentListener.activity, "获取当前位置定位信息失败!!!", Toast.LENGTH_SHORT).show();
			}
		}
		// 直接进入导航
		else if (1 == which) {
			System.out.println("直接进入导航");
			if (parentListener.activity.dataSource.latitude != Double.MIN_VALUE && parentListener.activity.dataSource.longitude != Double.MIN_VALUE) {
				// Lot coordinates are BD09 and are converted to GCJ02 for navigation. Dividing E6
				// values (1E5 units in this GeoPoint) by 1E5 gives degrees; for example 2447410 / 1E5 =
				// 24.4741.
				GeoPoint endPoint = CoordinateTransformUtil.transferBD09ToGCJ02(parentListener.activity.lotLongitude,
						parentListener.activity.lotLatitude);
				// startNavigation takes latitude before longitude for both the start and the end
				// point.
				parentListener.activity.startNavigation(parentListener.activity.dataSource.latitude,
						parentListener.activity.dataSource.longitude, "我的位置", endPoint.getLatitudeE6() / 1E5,
						endPoint.getLongitudeE6() / 1E5, parkingLot.getLotName());
			} else {
				Toast.makeText(parentListener.activity, "获取当前位置定位信息失败!!!", Toast.LENGTH_SHORT).show();
			}
		}
		// 查看车场实时信息
		else if (2 == which) {
			Intent parkinfoIntent = new Intent(parentListener.activity, ParkingRealTimeMessageActivity.class);
			// The total is split with integer division: a third goes to "erceng" and the rest to
			// "sanceng". For example, a total of 10 gives 3 and 7, so the two always add up to the
			// total.
			int spaces = Integer.parseInt(parkingLot.getTotal());
			parkinfoIntent.putExtra("lotId", parkingLot.getLotId());
			parkinfoIntent.putExtra("lotName", parkingLot.getLotName());
			parkinfoIntent.putExtra("erceng", String.valueOf(spaces / 3));
			parkinfoIntent.putExtra("sanceng", String.valueOf(spaces - (spaces / 3)));
			parentListener.activity.startActivity(parkinfoIntent);
		}

	}
}
