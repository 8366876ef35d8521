package com.lanrirex.cip.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.NetworkUtil;

class InputItemClickListener implements DialogInterface.OnClickListener {

	final InputListClickListener parent;
	private final String[] plates;
	private final ParkingLotItem lot;

	InputItemClickListener(InputListClickListener parent,
			String[] plates, ParkingLotItem lot) {
		this.parent = parent;
		this.plates = plates;
		this.lot = lot;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes the tapped row in plates. The edit text's content goes into enteredPlate and
		// the lot id into selectedLotId before findCar, because CarSearchCallback reads them. With no
		// network, it only shows a toast.
		AppState.currentUser.setCarPlateNum(plates[which]);
		parent.outer.activity.enteredPlate = parent.outer.activity.plateEditText.getText().toString();
		parent.outer.activity.selectedLotId = lot.getLotId();
		if (NetworkUtil.isNetworkAvailable(parent.outer.activity)) {
			parent.outer.activity.findCar(lot.getLotId());
		} else {
			Toast.makeText(parent.outer.activity, "请检查网络连接", Toast.LENGTH_SHORT).show();
		}
	}

}
