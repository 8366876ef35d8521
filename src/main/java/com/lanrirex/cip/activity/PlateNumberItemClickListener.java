/*
 * Opens FindVehicleSeekAndPayActivity for the tapped parking record. It copies the record's park
 * number, area, plate, arrival time, type, lot name and address into extras, along with the
 * activity's lotId.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrirex.cip.entity.ParkingRecord;

class PlateNumberItemClickListener implements AdapterView.OnItemClickListener {

	final FindVehiclePlateNumbersListActivity activity;

	PlateNumberItemClickListener(FindVehiclePlateNumbersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ParkingRecord plateNumberItem = activity.plateNumbers
				.get(position);

		Intent intent = new Intent(activity,
				FindVehicleSeekAndPayActivity.class);
		// Only records whose type equals "0", ignoring case, pass a carImage; for other records
		// the extra is absent, so getStringExtra on the next screen returns null.
		if (plateNumberItem.getType().equalsIgnoreCase("0")) {
			intent.putExtra("carImage",
					plateNumberItem.getCarImage());
		}
		intent.putExtra("parkingNo",
				activity.plateNumbers.get(position)
						.getParkNo());
		intent.putExtra("area",
				activity.plateNumbers.get(position).getArea());
		intent.putExtra("lotId", activity.lotId);
		intent.putExtra("carPlateNum", activity.plateNumbers.get(position)
				.getCarPlateNum());
		intent.putExtra("comeTime", activity.plateNumbers.get(position)
				.getComeTime());
		intent.putExtra("type", activity.plateNumbers.get(position).getType());
		intent.putExtra("lotName", activity.plateNumbers.get(position).getLotName());
		intent.putExtra("addr", activity.plateNumbers.get(position).getAddr());
		// funcFlag is forwarded from this activity's own launch intent, where CarSearchCallback
		// put the selected lot's flag.
		intent.putExtra("funcFlag", activity.getIntent().getStringExtra("funcFlag"));
		activity.startActivity(intent);
	}

}
