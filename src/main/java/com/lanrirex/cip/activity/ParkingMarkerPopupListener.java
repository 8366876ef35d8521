/*
 * Runs when the popup over a lot marker is clicked. It looks up the selected lot, stores its
 * coordinates on the activity for route or navigation use, and shows the lot's action dialog. The
 * real-time option is offered only when hasBitFlag passes for the lot's function flags.
 */
package com.lanrirex.cip.activity;

import android.app.AlertDialog;

import com.baidu.mapapi.map.PopupClickListener;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.CommonUtils;

class ParkingMarkerPopupListener implements PopupClickListener {

	final MapQueryRoundParkActivity activity;

	ParkingMarkerPopupListener(MapQueryRoundParkActivity mapActivity) {
		activity = mapActivity;
	}

	// 点击弹出框
	@Override
	public void onClickedPopup(int index) {
		// selectedItem is null after SelfLocationOverlay shows the "my location" popup, so a click
		// on that popup does nothing.
		if (activity.selectedItem != null) {
			// The marker's snippet holds the lot's index into parkList as a decimal string, and
			// getLotCoord gives "longitude,latitude".
			ParkingLotItem parkingLot = (ParkingLotItem) activity.parkList.get(Integer.parseInt(activity.selectedItem.getSnippet()));
			String[] locations = parkingLot.getLotCoord().split(",");
			activity.lotLongitude = Double.parseDouble(locations[0]);
			activity.lotLatitude = Double.parseDouble(locations[1]);
			android.app.AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			@SuppressWarnings("deprecation")
			AlertDialog dialog = builder
					.setTitle(parkingLot.getLotName())
					.setItems(
							CommonUtils.hasBitFlag(parkingLot.getFuncFlag(), 3) ? new String[] { "查看线路", "直接进入导航",
									"查看车场实时信息" } : new String[] { "查看线路", "直接进入导航" }, new ParkingActionDialogListener(this, parkingLot))
					.setNegativeButton("取消", new CancelDialogListener(this)).create();
			dialog.show();

		}
	}

}
