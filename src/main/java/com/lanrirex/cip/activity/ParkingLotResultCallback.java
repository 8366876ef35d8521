/*
 * Applies the lot query's SOAP answer to FindCarFindParkingLotActivity. It stores the parsed list,
 * refreshes the adapter and shows or hides the empty layout to match.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.http.ParkingLotCallback;

/**
 * Handles the GetParkingLotInfo answer of the lot list: shows the lots, or the empty layout and
 * the service's Message.
 */
class ParkingLotResultCallback implements ParkingLotCallback {

	final FindCarFindParkingLotActivity activity;

	ParkingLotResultCallback(FindCarFindParkingLotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(SoapObject result) {
		LoadingDialog.dismissLoadingDialog();
		// loaded is set before the null check, so it becomes true for failed answers too.
		activity.loaded = true;
		if (result == null) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			Toast.makeText(activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
			return;
		}
		String json = result.getProperty("GetParkingLotInfoResult").toString();
		try {
			activity.lotDataList = AppConfig.getInstance().parseLotList(json);
			// The adapter reads lotDataList through the activity, so notifying after the
			// assignment shows the new list.
			activity.lotAdapter.notifyDataSetChanged();
			activity.emptyLayout.setVisibility(activity.lotDataList == null ? View.VISIBLE : View.GONE);
			if (activity.lotDataList == null) {
				Toast.makeText(activity, new JSONObject(json).getString("Message"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// If parseLotList throws, lotDataList keeps its earlier value and the empty layout is
			// left unchanged.
			e.printStackTrace();
		}
	}
}
