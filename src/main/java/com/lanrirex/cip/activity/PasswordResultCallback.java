package com.lanrirex.cip.activity;

import android.widget.Toast;

import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Preferences;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * ModifyPwdAndPlate's answer: the service's message is shown; after a change a remembered
 * password is replaced by the new one (when one was typed) and the screen closes.
 */
class PasswordResultCallback implements ParkingLotCallback {

	private final EditUserInfoActivity activity;

	PasswordResultCallback(EditUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(SoapObject result) {
		LoadingDialog.dismissLoadingDialog();
		try {
			// With no answer, result is null and this line throws into the catch below.
			JSONObject json = new JSONObject(result.getProperty("ModifyPwdAndPlateResult").toString());
			Toast.makeText(activity, json.optString("Message"), Toast.LENGTH_SHORT).show();
			// Only Result 1 counts as success. Any other value shows the message and keeps the
			// screen open.
			if (json.optInt("Result") == 1) {
				String newPwd = activity.newPwdEdit.getText().toString().trim();
				// The stored password is replaced only when remembering is on and a new one was
				// typed. An empty field keeps the stored one.
				if (!"".equals(newPwd) && (Boolean) Preferences.get(activity, "isRemenberPwd", false)) {
					// It is stored Base64 encoded under "abcc", the key RegistrationHandler also
					// writes.
					Preferences.put(activity, "abcc", CommonUtils.base64Encode(newPwd));
				}
				activity.finish();
			}
		} catch (Exception e) { // no answer (result null) or not the service's JSON
			CommonUtils.showLoadFailToast(activity);
		}
	}
}
