/*
 * Confirm handler of the manual plate dialog opened from ParkItemClickListener: it validates the
 * typed plate, records it, then runs findCar for the chosen lot when a network is available.
 */
package com.lanrirex.cip.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.NetworkUtil;

class InputConfirmClickListener implements DialogInterface.OnClickListener {

	final ParkItemClickListener owner;
	private final ParkingLotItem lot;

	InputConfirmClickListener(ParkItemClickListener owner,
			ParkingLotItem lot) {
		this.owner = owner;
		this.lot = lot;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String plateNo = owner.activity.plateEditText.getText().toString().trim();
		// The check uses the trimmed text, so input of only spaces counts as empty; after
		// trimming, a 5-character plate is rejected and a 6-character one passes.
		if (plateNo.equals("")) {
			Toast.makeText(owner.activity, "车牌号不能为空!", Toast.LENGTH_SHORT)
					.show();
		} else if (plateNo.length() < 6) {
			Toast.makeText(owner.activity, "车牌号不合法,请重新输入!", Toast.LENGTH_SHORT).show();
		} else {
			AppState.currentUser.setCarPlateNum(plateNo);
			// Stores the untrimmed text in enteredPlate, which CarSearchCallback saves into the plate
			// history.
			owner.activity.enteredPlate = owner.activity.plateEditText.getText().toString();
			// This must be set before findCar, because CarSearchCallback uses selectedLotId for
			// the "lotid" extra and to look up the lot's funcFlag.
			owner.activity.selectedLotId = lot.getLotId();
			if (NetworkUtil.isNetworkAvailable(owner.activity)) {
				owner.activity.findCar(lot.getLotId());
			} else {
				Toast.makeText(owner.activity, "请检查网络连接", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
