/*
 * Handles the web service reply to a feedback submission. It closes the progress dialog and reads
 * the UserFeedBackResult property as JSON. When the Result field is "1" it toasts success and
 * closes the feedback screen; any other value, or a reply that can't be parsed, shows a retry
 * toast.
 */
package com.lanrirex.cip.activity;

import android.widget.Toast;

import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.util.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class FeedbackCallback implements ParkingLotCallback {
	final FeedbackActivity activity;

	FeedbackCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(SoapObject result) {
		DialogUtil.dismissProgress();
		// A null result skips parsing and shows no toast.
		if (result != null) {
			String response = result.getProperty("UserFeedBackResult").toString();
			System.out.println("FindPSPlace>>>result>>>" + response);
			try {
				JSONObject json = new JSONObject(response);
				// getString throws JSONException when Result is absent, which leads to the failure
				// toast.
				String status = json.getString("Result");
				if (status.equals("1")) {
					Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
					activity.finish();
				} else {
					Toast.makeText(activity, "提交失败,请重新尝试", Toast.LENGTH_SHORT).show();
				}

			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(activity, "提交失败,请重新尝试", Toast.LENGTH_SHORT).show();
			}
		}

		DialogUtil.dismissProgress();
	}
}
