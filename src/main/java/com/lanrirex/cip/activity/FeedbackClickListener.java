/*
 * Routes clicks on the feedback screen: the quit view closes it, and the confirm button sends the
 * typed text through FeedbackActivity.submitFeedback.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.Toast;

import com.lanrirex.cip.R;

class FeedbackClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.quit:
				activity.finish();
				break;
			case R.id.confirm_btn:
				// Only exactly empty text is refused; a single space passes and is submitted.
				if (activity.contentInput.getText().toString().equals("")) {
					Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show();
				} else {
					activity.submitFeedback(activity.contentInput.getText().toString());
				}
				break;
				default:
					break;
		}

	}
}
