/*
 * Starts FindCarFindParkingActivity for the tapped row, passing the lot's id, name and funcFlag as
 * extras under those keys.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrirex.cip.entity.ParkingLotItem;

/**
 * Opens the car search of the tapped lot.
 */
class ParkingLotItemClickListener implements AdapterView.OnItemClickListener {

	final FindCarFindParkingLotActivity activity;

	ParkingLotItemClickListener(FindCarFindParkingLotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes lotDataList directly, because ParkingLotAdapter builds its rows from
		// the same list in the same order.
		ParkingLotItem lot = (ParkingLotItem) activity.lotDataList.get(position);
		Intent intent = new Intent(activity, FindCarFindParkingActivity.class);
		intent.putExtra("lotId", lot.getLotId());
		intent.putExtra("lotName", lot.getLotName());
		intent.putExtra("funcFlag", lot.getFuncFlag());
		activity.startActivity(intent);
	}
}
