/*
 * Hides the field's hint while it has focus by moving the hint into the view's tag, and restores
 * it from the tag on focus loss, which therefore needs an earlier focus gain.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.EditText;

class InputHintFocusListener implements View.OnFocusChangeListener {

	final ParkItemClickListener owner;

	InputHintFocusListener(ParkItemClickListener owner) {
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
