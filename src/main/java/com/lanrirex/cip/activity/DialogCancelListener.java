package com.lanrirex.cip.activity;

import android.content.DialogInterface;

/**
 * Cancel of the find-car choice: the dialog just closes.
 */
class DialogCancelListener implements DialogInterface.OnClickListener {

	final FindCarAndGuideActivity activity;

	DialogCancelListener(FindCarAndGuideActivity activity) {
		this.activity = activity;
	}

	/**
	 * Does nothing; closing is left to the dialog.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
