package com.lanrirex.cip.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.gifview.LoadingDialog;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class AmbitusParkingLotCallback
    implements ParkingLotCallback
{
    final AmbitusNavigationListActivity activity;

    AmbitusParkingLotCallback(AmbitusNavigationListActivity ambitusnavigationlistactivity)
    {
        activity = ambitusnavigationlistactivity;
    }

    @Override
    public void onResult(SoapObject result)
    {
        LoadingDialog.dismissLoadingDialog();
        if(result != null)
        {
            activity.firstLoad = true;
            String s = result.getProperty("GetParkingLotInfoResult").toString();
            System.out.println((new StringBuilder()).append("ParkingNavigation GetParkingLotInfoResult>>>").append(s).toString());
            try
            {
                activity.parkingList = AppConfig.getInstance().parseLotList(s);
                if(activity.parkingList != null)
                {
                    activity.adapter.notifyDataSetChanged();
                } else
                if(activity.appInstance.locationInfo.district.equals("") || activity.useFixedCity)
                {
                    activity.adapter.notifyDataSetChanged();
                    Toast.makeText(activity, (new JSONObject(s)).getString("Message"), 0).show();
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                Toast.makeText(activity, "获取数据失败,请重新尝试!", 0).show();
            }
            activity.listLayout.setVisibility(8);
            Animation animation = AnimationUtils.loadAnimation(activity, 2130968576);
            activity.resultList.startAnimation(animation);
            if(activity.refreshing)
            {
                activity.refreshing = false;
            }
            return;
        }
        // no result: query again once more than 6 requests were made
        if(this.activity.requestCount > 6)
        {
            activity.firstLoad = true;
            activity.searchParking(AppState.getUserId(), activity.appInstance.locationInfo.province, activity.appInstance.locationInfo.city, (new StringBuilder()).append(activity.appInstance.locationInfo.longitude).append(",").append(activity.appInstance.locationInfo.latitude).toString(), activity.keyword, "");
            return;
        } else
        {
            activity.listLayout.setVisibility(8);
            activity.listLayout.setVisibility(0);
            return;
        }
    }
}
