/*
 * Negative-button handler for a lot's action dialog; onClick is empty, so pressing 取消 only closes
 * the dialog.
 */
package com.lanrirex.cip.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final ParkingMarkerPopupListener parentListener;

	CancelDialogListener(ParkingMarkerPopupListener listener) {
		parentListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
