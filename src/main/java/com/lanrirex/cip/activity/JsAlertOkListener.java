/*
 * Closes a JavaScript alert shown by FindVehicleChromeClient when its OK button is pressed.
 */
package com.lanrirex.cip.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertOkListener implements DialogInterface.OnClickListener {
	private final JsResult jsResult;
	final FindVehicleChromeClient owner;

	JsAlertOkListener(FindVehicleChromeClient owner, JsResult jsResult) {
		this.owner = owner;
		this.jsResult = jsResult;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Confirming the result lets the paused page script go on.
		jsResult.confirm();
	}
}
