package com.lanrirex.cip.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.NetworkUtil;

class PlateItemClickListener implements DialogInterface.OnClickListener {

	final PlateListClickListener parent;
	private final String[] plates;
	private final ParkingLotItem lot;

	PlateItemClickListener(PlateListClickListener parent,
			String[] plates, ParkingLotItem lot) {
		this.parent = parent;
		this.plates = plates; 
		this.lot = lot;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the tapped row, so plates[which] is the chosen plate. enteredPlate takes the edit
		// text's content and selectedLotId the lot id; CarSearchCallback reads both after findCar. The
		// search runs only when a network is available.
		AppState.currentUser.setCarPlateNum(plates[which]);
		parent.outer.owner.activity.enteredPlate = parent.outer.owner.activity.plateEditText.getText().toString();
		parent.outer.owner.activity.selectedLotId = lot.getLotId();
		if (NetworkUtil.isNetworkAvailable(parent.outer.owner.activity)) {
			parent.outer.owner.activity.findCar(lot.getLotId());
		} else {
			Toast.makeText(parent.outer.owner.activity, "请检查网络连接", Toast.LENGTH_SHORT).show();
		}
	}

}
