/*
 * Empty handler for a dialog button, so pressing it only closes the dialog, as AlertDialog buttons
 * do by default.
 */
package com.lanrirex.cip.activity;

import android.content.DialogInterface;

class InputNoOpClickListener implements DialogInterface.OnClickListener {

	final ParkItemClickListener owner;

	InputNoOpClickListener(ParkItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
