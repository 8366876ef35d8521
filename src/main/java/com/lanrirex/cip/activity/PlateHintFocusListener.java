/*
 * Clears the plate field's hint on focus and keeps it in the view tag, then puts it back from the
 * tag on focus loss; focus loss therefore expects a tag set by an earlier focus gain.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.EditText;

class PlateHintFocusListener implements View.OnFocusChangeListener {

	final ParkItemAnimationListener owner;

	PlateHintFocusListener(ParkItemAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		EditText editText = (EditText) view;
		if (!hasFocus) {
			editText.setHint(editText.getTag().toString());
		} else {
			editText.setTag(editText.getHint().toString());
			editText.setHint(null);
		}
	}
}
