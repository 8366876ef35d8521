/*
 * Confirm handler of the plate dialog reached through ParkItemAnimationListener, so it gets the
 * activity through owner.owner. It rejects an empty or short plate, stores the trimmed plate on
 * currentUser, sets selectedLotId, then calls findCar if the network is up.
 */
package com.lanrirex.cip.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.NetworkUtil;

class PlateConfirmClickListener implements DialogInterface.OnClickListener {

	final ParkItemAnimationListener owner;
	private final ParkingLotItem lot;

	PlateConfirmClickListener(ParkItemAnimationListener owner, ParkingLotItem lot) {
		this.owner = owner;
		this.lot = lot;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String plateNo = owner.owner.activity.plateEditText.getText()
				.toString().trim();
		if (plateNo.equals("")) {
			Toast.makeText(owner.owner.activity, "车牌号不能为空!", Toast.LENGTH_SHORT)
					.show();
		} else if (plateNo.length() < 6) {
			Toast.makeText(owner.owner.activity, "车牌号不合法,请重新输入!", Toast.LENGTH_SHORT).show();
		} else {
			AppState.currentUser.setCarPlateNum(plateNo);
			// enteredPlate takes the untrimmed text, so any surrounding spaces reach the saved plate
			// history, while currentUser gets the trimmed plate.
			owner.owner.activity.enteredPlate = owner.owner.activity.plateEditText.getText().toString();
			// This is set before findCar because CarSearchCallback reads selectedLotId when it
			// builds the intent for the next screen.
			owner.owner.activity.selectedLotId = lot.getLotId();
			if (NetworkUtil.isNetworkAvailable(owner.owner.activity)) {
				owner.owner.activity.findCar(lot.getLotId());
			} else {
				Toast.makeText(owner.owner.activity, "请检查网络连接", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
