package com.lanrirex.cip.activity;

import android.widget.Toast;

import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Preferences;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * PwdFind's answer: the service's message is shown; after a reset a remembered password is
 * replaced by the new one and the screen closes.
 */
class FindPasswordCallback implements ParkingLotCallback {

	private final FindThePasswordActivity activity;

	FindPasswordCallback(FindThePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(SoapObject result) {
		LoadingDialog.dismissLoadingDialog();
		// A null result throws inside the try and ends in the load-fail toast.
		try {
			JSONObject json = new JSONObject(result.getProperty("PwdFindResult").toString());
			Toast.makeText(activity, json.optString("Message"), Toast.LENGTH_SHORT).show();
			// A missing "Result" reads as 0, so only an explicit 1 counts as success.
			if (json.optInt("Result") == 1) {
				// The stored password is replaced only when remembering is on; it is saved
				// Base64-encoded under "abcc".
				if ((Boolean) Preferences.get(activity, "isRemenberPwd", false)) {
					Preferences.put(activity, "abcc", CommonUtils.base64Encode(activity.newPasswordEdit.getText().toString().trim()));
				}
				activity.finish();
			}
		} catch (Exception e) { // no answer (result null) or not the service's JSON
			CommonUtils.showLoadFailToast(activity);
		}
	}
}
