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
	private final String lotId;

	CarSearchCallback(FindVehicleFeesParkListActivity activity,
			String lotId) {
		this.activity = activity;
		this.lotId = lotId;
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
					// free. The scan stops if enteredPlate is already stored, and otherwise fills the
					// first free slot. An empty enteredPlate is never written into a free slot.
					if (!carPlateNumList[0].equals("")) {
						boolean overwrite = false;
						int i = 0;
						int nextSlot = (Integer) Preferences.get(
								activity, "carNumAlterMark", 0);
						// 最多保存10个车牌号,存满后按carNumAlterMark循环覆盖
						for (; i < carPlateNumList.length; i++) {
							if (carPlateNumList[i].equals(activity.enteredPlate)) {
								break;
							} else if ((carPlateNumList[i] != activity.enteredPlate)
									&& carPlateNumList[i].equals("null")
									&& !activity.enteredPlate
											.equals("")) {
								carPlateNumList[i] = activity.enteredPlate;
								break;
							} else if ((carPlateNumList[9]
									.equals("null"))
									|| (carPlateNumList[i] == activity.enteredPlate)
									|| (i < carPlateNumList.length - 1)
									|| activity.enteredPlate
											.equals("")) {
								continue;
							} else {
								overwrite = true;
								break;
							}
						}
						if (overwrite) {
							// carNumAlterMark is a ring pointer over slots 0..9. It overwrites the
							// oldest written slot and then advances, wrapping so that 9 becomes 0.
							carPlateNumList[nextSlot] = activity.enteredPlate;
							if (nextSlot < 9) {
								nextSlot = nextSlot + 1;
							} else
								nextSlot = 0;
						}
						Preferences.putStringArray(activity,
								"carPlateNumList", carPlateNumList);
						Preferences.put(
								activity, "carNumAlterMark", nextSlot);
					} else {
						// With no history yet, a fresh 10-slot array is started with enteredPlate in
						// slot 0 and the pointer at 0.
						carPlateNumList = new String[10];
						carPlateNumList[0] = activity.enteredPlate;
						Preferences.putStringArray(activity,
								"carPlateNumList", carPlateNumList);
						Preferences.put(
								activity, "carNumAlterMark", 0);
					}
					// Opens the plate list with selectedLotId as "lotid" and the raw JSON as "str", then
					// finishes this screen.
					Intent intent = new Intent(activity,
							FindVehiclePlateNumbersListActivity.class);
					intent.putExtra("lotid",
							activity.selectedLotId);
					intent.putExtra("str", strResult);
					// 找车结果页按该停车场的功能标识决定能否寻车、缴费
					for (ParkingLotItem lot : activity.filteredLots) {
						if (lot.getLotId().equals(activity.selectedLotId)) {
							intent.putExtra("funcFlag", lot.getFuncFlag());
						}
					}
					activity.startActivity(intent);
					activity.finish();
					LoadingDialog.dismissLoadingDialog();
				} else {
					// No lots parsed: the server's "Message" field is shown instead.
					JSONObject json = new JSONObject(strResult);
					String message = json.getString("Message");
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
			activity.findCar(lotId);
		} else {
			// 网络始终不通:不再重试,关闭加载框并提示
			activity.findCarRetries = 0;
			LoadingDialog.dismissLoadingDialog();
			Toast.makeText(activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
		}
	}

}
