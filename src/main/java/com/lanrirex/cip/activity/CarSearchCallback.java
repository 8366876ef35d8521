package com.lanrirex.cip.activity;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.util.Preferences;

/**
 * Handles the FindCar response. A null result calls findCar again with the same value this
 * callback was created with, at most twice in a row; then it closes the loading dialog and says so.
 */
class CarSearchCallback implements ParkingLotCallback {

	final FindVehicleFeesParkListActivity activity;
	private final String plateNo;

	CarSearchCallback(FindVehicleFeesParkListActivity findVehicleFeesParkListActivity,
			String plateNo) {
		this.activity = findVehicleFeesParkListActivity;
		this.plateNo = plateNo;
	}

	@Override
	public void onResult(SoapObject result) {
		if (result != null) {
			activity.findCarRetries = 0;
			String strResult = result.getProperty("FindCarResult").toString();
			System.out.println("FindCarResultResult>>>" + strResult);
			try {
				activity.parkLots = AppConfig.getInstance().parseCarList(strResult);
				if (activity.parkLots != null) {
					String[] carPlateNumList = Preferences.getStringArray(
							activity, "carPlateNumList");
					// The history has 10 slots, and a slot holding the string "null" counts as
					// free. The scan stops if distance is already stored, and otherwise fills the
					// first free slot. An empty distance is never written into a free slot.
					if (!carPlateNumList[0].equals("")) {
						boolean flag = false;
						int i = 0;
						int primay = (Integer) Preferences.get(
								activity, "carNumAlterMark", 0);
						// 最多保存10个车牌号,存满后按carNumAlterMark循环覆盖
						for (; i < carPlateNumList.length; i++) {
							if (carPlateNumList[i].equals(activity.distance)) {
								break;
							} else if ((carPlateNumList[i] != activity.distance)
									&& carPlateNumList[i].equals("null")
									&& !activity.distance
											.equals("")) {
								carPlateNumList[i] = activity.distance;
								break;
							} else if ((carPlateNumList[9]
									.equals("null"))
									|| (carPlateNumList[i] == activity.distance)
									|| (i < carPlateNumList.length - 1)
									|| activity.distance
											.equals("")) {
								continue;
							} else {
								flag = true;
								break;
							}
						}
						if (flag) {
							// carNumAlterMark is a ring pointer over slots 0..9. It overwrites the
							// oldest written slot and then advances, wrapping so that 9 becomes 0.
							carPlateNumList[primay] = activity.distance;
							if (primay < 9) {
								primay = primay + 1;
							} else
								primay = 0;
						}
						Preferences.putStringArray(activity,
								"carPlateNumList", carPlateNumList);
						Preferences.put(
								activity, "carNumAlterMark", primay);
					} else {
						// With no history yet, a fresh 10-slot array is started with distance in
						// slot 0 and the pointer at 0.
						carPlateNumList = new String[10];
						carPlateNumList[0] = activity.distance;
						Preferences.putStringArray(activity,
								"carPlateNumList", carPlateNumList);
						Preferences.put(
								activity, "carNumAlterMark", 0);
					}
					// Opens the plate list with keyWord as "lotid" and the raw JSON as "str", then
					// finishes this screen.
					Intent intent1 = new Intent(activity,
							FindVehiclePlateNumbersListActivity.class);
					intent1.putExtra("lotid",
							activity.keyWord);
					intent1.putExtra("str", strResult);
					// 找车结果页按该停车场的功能标识决定能否寻车、缴费
					for (ParkingLotItem lot : activity.filteredLots) {
						if (lot.getLotId().equals(activity.keyWord)) {
							intent1.putExtra("funcFlag", lot.getFuncFlag());
						}
					}
					activity.startActivity(intent1);
					activity.finish();
					LoadingDialog.dismissLoadingDialog();
				} else {
					// No lots parsed: the server's "Message" field is shown instead.
					JSONObject jObject = new JSONObject(strResult);
					String message = jObject.getString("Message");
					Toast.makeText(activity, message, Toast.LENGTH_SHORT)
							.show();
				}
			} catch (Exception e) {
				// Any parse failure is only printed, and the loading dialog is still dismissed
				// below.
				e.printStackTrace();
			}

			LoadingDialog.dismissLoadingDialog();
		} else if (activity.findCarRetries++ < 2) {
			LoadingDialog.dismissLoadingDialog();
			activity.findCar(plateNo);
		} else {
			// 网络始终不通:不再重试,关闭加载框并提示
			activity.findCarRetries = 0;
			LoadingDialog.dismissLoadingDialog();
			Toast.makeText(activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
		}
	}

}
