/*
 * Receives the parking lot query reply for the fee parking list. A non-null reply has its
 * GetParkingLotInfoResult string parsed into filteredLots, and then the adapter is refreshed, the
 * empty view hidden, the list animated in and loading cleared. A null reply either sends the query
 * again or shows the loading view, depending on requestCount.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.http.ParkingLotCallback;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class ParkingLotResponseCallback implements ParkingLotCallback {

    final FindVehicleFeesParkListActivity activity;

    ParkingLotResponseCallback(FindVehicleFeesParkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SoapObject result) {
        if (result != null) {

            String strResult = result.getProperty("GetParkingLotInfoResult").toString();
            System.out.println("FindCarFindParkingLot GetParkingLotInfoResult>>>" + strResult);
            try {
                activity.filteredLots = AppConfig.getInstance().parseLotList(strResult);
                if (activity.filteredLots != null) {
                    activity.parkAdapter.notifyDataSetChanged();
                } else {
                    if (activity.application.locationInfo.city.equals("厦门市")) {
                        // 显示测试提示
                        activity.parkAdapter.notifyDataSetChanged();
                        Toast.makeText(activity, new JSONObject(strResult).getString("Message"), Toast.LENGTH_LONG).show();
                    }
                }
                activity.emptyLayout.setVisibility(View.GONE);
                // 显示动画
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.park_list_anim);
                activity.parkListView.startAnimation(animation);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
            }
            if (activity.loading) {
                activity.loading = false;
            }
        } else {
            // A null reply with requestCount above 6 repeats the same query for the current
            // location. At 6 or below, the empty view is swapped for the loading view.
            if (activity.requestCount > 6) {
                activity.queryParkingLots(AppState.getUserId(), "", "", "" + MyApplication.getInstance().locationInfo.longitude + "," + MyApplication.getInstance().locationInfo.latitude, "", "");
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
