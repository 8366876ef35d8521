package com.lanrirex.cip.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.NetworkUtil;

/**
 * Confirm button of the manual plate dialog, reached through ParkItemClickListener.
 */
class InputConfirmClickListener implements DialogInterface.OnClickListener {

	final ParkItemClickListener owner;
	private final ParkingLotItem vehicle;

	InputConfirmClickListener(ParkItemClickListener parkItemClickListener,
			ParkingLotItem vehicle) {
		this.owner = parkItemClickListener;
		this.vehicle = vehicle;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String plateNo = owner.activity.keywordEditText.getText().toString().trim();
		// A plate is accepted only when its trimmed text is non-empty and at least 6 characters
		// long; for example, "A1234" is refused.
		if (plateNo.equals("")) {
			Toast.makeText(owner.activity, "车牌号不能为空!", Toast.LENGTH_SHORT)
					.show();
		} else if (plateNo.length() < 6) {
			Toast.makeText(owner.activity, "车牌号不合法,请重新输入!", Toast.LENGTH_SHORT).show();
		} else {
			AppState.currentUser.setCarPlateNum(plateNo);
			// Stores the untrimmed text in distance, which CarSearchCallback saves into the plate
			// history.
			owner.activity.distance = owner.activity.keywordEditText.getText().toString();
			owner.activity.keyWord = vehicle.getLotId();
			if (NetworkUtil.isNetworkAvailable(owner.activity)) {
				owner.activity.findCar(vehicle.getLotId());
			} else {
				Toast.makeText(owner.activity, "请检查网络连接", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
