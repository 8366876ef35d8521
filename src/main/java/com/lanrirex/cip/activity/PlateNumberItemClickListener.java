package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrirex.cip.entity.ParkingRecord;

class PlateNumberItemClickListener implements AdapterView.OnItemClickListener {

	final FindVehiclePlateNumbersListActivity activity;

	PlateNumberItemClickListener(FindVehiclePlateNumbersListActivity findVehiclePlateNumbersListActivity) {
		this.activity = findVehiclePlateNumbersListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		ParkingRecord plateNumberItem = activity.plateNumbers
				.get(arg2);

		Intent intent = new Intent(activity,
				FindVehicleSeekAndPayActivity.class);
		// carImage is passed only for type "0"; for any other type the extra is absent.
		if (plateNumberItem.getType().equalsIgnoreCase("0")) {
			intent.putExtra("carImage",
					plateNumberItem.getCarImage());
		}
		intent.putExtra("parkingNo",
				activity.plateNumbers.get(arg2)
						.getParkNo());
		intent.putExtra("area",
				activity.plateNumbers.get(arg2).getArea());
		intent.putExtra("lotId", activity.lotId);
		intent.putExtra("carPlateNum", activity.plateNumbers.get(arg2)
				.getCarPlateNum());
		intent.putExtra("comeTime", activity.plateNumbers.get(arg2)
				.getComeTime());
		intent.putExtra("type", activity.plateNumbers.get(arg2).getType());
		intent.putExtra("lotName", activity.plateNumbers.get(arg2).getLotName());
		intent.putExtra("addr", activity.plateNumbers.get(arg2).getAddr());
		// funcFlag is forwarded from this screen's own intent, and is null when that intent lacked
		// it.
		intent.putExtra("funcFlag", activity.getIntent().getStringExtra("funcFlag"));
		activity.startActivity(intent);
	}

}
