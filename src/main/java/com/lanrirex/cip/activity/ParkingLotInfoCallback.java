/*
 * Handles the SOAP reply to a lot query for MapQueryRoundParkActivity. It closes the loading
 * dialog and parses GetParkingLotInfoResult into parkList. When lots come back, it draws them as
 * markers, zooms to fit and shows the map. With no lots, the map stays shown with the server's
 * Message in try mode or when the located city equals the fixed city. Otherwise the no-lot layout
 * replaces the map and info views.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.AppConfig;

/**
 * 车场信息获取回调
 */
class ParkingLotInfoCallback implements ParkingLotCallback {
	final MapQueryRoundParkActivity activity;

	ParkingLotInfoCallback(MapQueryRoundParkActivity mapActivity) {
		activity = mapActivity;
	}

	@Override
	public void onResult(SoapObject result) {
		LoadingDialog.dismissLoadingDialog();
		if (result == null) {
			Toast.makeText(activity, "获取数据失败,请重新尝试!", Toast.LENGTH_SHORT).show();
			return;
		}

		String responseJson = result.getProperty("GetParkingLotInfoResult").toString(); // 返回的json数据
		System.out.println("LocationOverlayPOI GetParkingLotInfoResult>>>" + responseJson);
		try {
			activity.parkList = AppConfig.getInstance().parseLotList(responseJson);
			// The popup is hidden before the markers are redrawn, so it no longer sits over a lot
			// from the previous result.
			if (activity.popupOverlay != null) {
				activity.popupOverlay.hidePop();
			}
			if (activity.parkList != null) {
				activity.addParkingMarkers(activity.parkList);
				activity.zoomToFitMarkers();
				activity.mapView.refresh();
				activity.noLotLayout.setVisibility(View.GONE);
				activity.mapView.setVisibility(View.VISIBLE);
				activity.infoView.setVisibility(View.VISIBLE);
			} else { // 当前城市周围没有车场
				if (activity.dataSource.city.equals("厦门市") || activity.tryOption) {
					activity.addParkingMarkers(activity.parkList);
					activity.mapView.refresh();
					JSONObject messageJsonObject = new JSONObject(responseJson);
					Toast.makeText(activity, messageJsonObject.getString("Message"), Toast.LENGTH_LONG).show();
				} else {
					activity.mapView.setVisibility(View.GONE);
					activity.infoView.setVisibility(View.GONE);
					activity.noLotLayout.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			// Any parse or JSON error ends here, with the same toast as a null reply.
			e.printStackTrace();
			Toast.makeText(activity, "获取数据失败,请重新尝试!", Toast.LENGTH_SHORT).show();
		}
	}
}
