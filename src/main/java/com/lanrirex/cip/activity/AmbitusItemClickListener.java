/*
 * Responds to a tap on a nearby parking lot row by offering route choices. On API 14 and above, it
 * pulses the row and passes the position to RouteAnimationListener. Below that, it reads the lot
 * from the activity's list right away and opens a choice dialog. The dialog listeners are built
 * from this object, so the coordinate and name fields are set first.
 */
package com.lanrirex.cip.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.CommonUtils;

/**
 *@描述:列表项点击之后的按钮事件监听
 */
class AmbitusItemClickListener implements AdapterView.OnItemClickListener{

	/**
	 * Set only on the pre-4.0 path, before the dialog and its listeners are created.
	 */
	double longitude,latitude;
	String stationName;
	
	final AmbitusNavigationListActivity activity;

	 AmbitusItemClickListener(AmbitusNavigationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		// 如果系统版本大于等于4.0
		if(MyApplication.sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			// Both axes scale 1.0 to 1.5 and back to 1.0 together, so the row briefly grows and
			// then returns to its size.
			ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f,1.5f,1.0f);
			ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f,1.5f,1.0f);
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(scaleYAnimator).with(scaleXAnimator);
			animatorSet.start();
			animatorSet.addListener(new RouteAnimationListener(this, position));
		}else{ //如果系统版本小于4.0
			ParkingLotItem parking = (ParkingLotItem) activity.parkingList.get(position);
			// The coordinate text is split on a comma with longitude first, so "113.2,23.1" gives
			// longitude 113.2 and latitude 23.1. A value with no comma, or a part that is not a
			// number, throws here without being caught.
			String[] location = parking.getLotCoord().split(",");
			longitude = Double.parseDouble(location[0]);
			latitude = Double.parseDouble(location[1]);
			stationName = parking.getLotName();
			new AlertDialog.Builder(activity)
			.setTitle("请您选择")
			.setItems(CommonUtils.hasBitFlag(parking.getFuncFlag(), 3) ? new String[]{"查看线路","直接进入导航","查看车场实时信息"} : new String[]{"查看线路","直接进入导航"}, new RouteDialogChoiceListener(this))
			.setNegativeButton("取消", new RouteDialogCloseListener(this)).create().show();
		}
	}

}
