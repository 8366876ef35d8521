package com.lanrirex.cip.activity;

import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.util.CommonUtils;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * UserRegist's answer for RegistrationActivity, handed to its handler: what is Result (1 =
 * registered), obj the service's message.
 */
class RegisterCallback implements ParkingLotCallback {

	private final RegistrationActivity activity;

	RegisterCallback(RegistrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(SoapObject result) {
		LoadingDialog.dismissLoadingDialog();
		try {
			JSONObject json = new JSONObject(result.getProperty("UserRegistResult").toString());
			// what carries Result and obj the message. A missing Result reads as 0, which the
			// handler treats as failure.
			activity.handler.obtainMessage(json.optInt("Result"), json.optString("Message")).sendToTarget();
		} catch (Exception e) { // no answer (result null) or not the service's JSON
			CommonUtils.showLoadFailToast(activity);
		}
	}
}
