/*
 * Does nothing when its dialog button is pressed, so the button only closes the dialog, as
 * AlertDialog buttons do by default.
 */
package com.lanrirex.cip.activity;

import android.content.DialogInterface;

class PlateNoOpClickListener implements DialogInterface.OnClickListener {

	final ParkItemAnimationListener owner;

	PlateNoOpClickListener(ParkItemAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
