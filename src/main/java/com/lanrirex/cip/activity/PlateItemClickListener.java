package com.lanrirex.cip.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.NetworkUtil;

class PlateItemClickListener implements DialogInterface.OnClickListener {

	final PlateListClickListener parent;
	private final String[] plates;
	private final ParkingLotItem vehicle;

	PlateItemClickListener(PlateListClickListener plateListClickListener,
			String[] plates, ParkingLotItem vehicle) {
		this.parent = plateListClickListener;
		this.plates = plates; 
		this.vehicle = vehicle;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the tapped row, so plates[which] is the chosen plate. distance takes the edit
		// text's content and keyWord the lot id; CarSearchCallback reads both after findCar. The
		// search runs only when a network is available.
		AppState.currentUser.setCarPlateNum(plates[which]);
		parent.outer.owner.activity.distance = parent.outer.owner.activity.keywordEditText.getText().toString();
		parent.outer.owner.activity.keyWord = vehicle.getLotId();
		if (NetworkUtil.isNetworkAvailable(parent.outer.owner.activity)) {
			parent.outer.owner.activity.findCar(vehicle.getLotId());
		} else {
			Toast.makeText(parent.outer.owner.activity, "请检查网络连接", Toast.LENGTH_SHORT).show();
		}
	}

}
