/*
 * Opens the guide screen for the tapped car. The parking record's fields are passed as intent
 * extras, which GuideHandler shows when no fee record is used.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrirex.cip.entity.ParkingRecord;

/**
 * Opens the parking information and guide of the tapped car.
 */
class FindCarItemClickListener implements AdapterView.OnItemClickListener {

	final FindCarFindParkingActivity activity;

	FindCarItemClickListener(FindCarFindParkingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes dataList directly. This works because FindCarResultCallback
		// builds the rows in dataList order.
		ParkingRecord car = (ParkingRecord) activity.dataList.get(position);
		Intent intent = new Intent(activity, FindCarAndGuideActivity.class);
		intent.putExtra("type", car.getType());
		// The lot id comes from this screen, not from the record.
		intent.putExtra("lotId", activity.lotId);
		intent.putExtra("lotName", car.getLotName());
		// funcFlag is forwarded unchanged from this screen's own intent.
		intent.putExtra("funcFlag", activity.getIntent().getStringExtra("funcFlag"));
		intent.putExtra("carPlateNum", car.getCarPlateNum());
		intent.putExtra("comeTime", car.getComeTime());
		intent.putExtra("carImage", car.getCarImage());
		intent.putExtra("area", car.getArea());
		intent.putExtra("addr", car.getAddr());
		// The record's parkNo goes out under "parkingNo", the key that GuideHandler's case 2
		// reads.
		intent.putExtra("parkingNo", car.getParkNo());
		activity.startActivity(intent);
	}
}
