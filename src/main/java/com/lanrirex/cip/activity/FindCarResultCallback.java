/*
 * Turns the FindCar SOAP answer into the car list. It stores the parsed records in the screen's
 * dataList and shows one text row per car.
 */
package com.lanrirex.cip.activity;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.entity.ParkingRecord;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.http.ParkingLotCallback;

import java.util.ArrayList;

/**
 * Handles the FindCar answer: lists the cars found (plate, place, time in), or shows the
 * service's Message.
 */
class FindCarResultCallback implements ParkingLotCallback {

	final FindCarFindParkingActivity activity;

	FindCarResultCallback(FindCarFindParkingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(SoapObject result) {
		// The loading dialog is dismissed before any check, so it closes on every path, including
		// a failed request.
		LoadingDialog.dismissLoadingDialog();
		if (result == null) {
			Toast.makeText(activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
			return;
		}
		String json = result.getProperty("FindCarResult").toString();
		try {
			// parseCarList returns null when the JSON holds no car list. The service's Message is
			// then shown instead of rows.
			activity.dataList = AppConfig.getInstance().parseCarList(json);
			if (activity.dataList == null) {
				Toast.makeText(activity, new JSONObject(json).getString("Message"), Toast.LENGTH_SHORT).show();
				return;
			}
			ArrayList<String> rows = new ArrayList<String>();
			for (Object o : activity.dataList) {
				ParkingRecord car = (ParkingRecord) o;
				// For plate A123, area B1, space 07 and time T, the row reads "A123  B1 07", then
				// T on a second line.
				rows.add(car.getCarPlateNum() + "  " + car.getArea() + " " + car.getParkNo() + "\n" + car.getComeTime());
			}
			activity.parkingList.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
