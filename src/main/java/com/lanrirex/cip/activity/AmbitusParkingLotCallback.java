/*
 * Handles the SOAP reply to a parking-lot lookup for AmbitusNavigationListActivity by writing
 * straight into that activity's fields. A non-null reply is parsed into parkingList, the adapter
 * is notified, the failure layout is hidden and the list is animated. A null reply either repeats
 * the search or shows the failure layout, depending on requestCount. The loading dialog is
 * dismissed before either path.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.R;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.gifview.LoadingDialog;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class AmbitusParkingLotCallback
    implements ParkingLotCallback
{
    /**
     * Activity whose list, adapter, flags and location this callback reads and changes; set once
     * in the constructor.
     */
    final AmbitusNavigationListActivity activity;

    AmbitusParkingLotCallback(AmbitusNavigationListActivity listActivity)
    {
        activity = listActivity;
    }

    @Override
    public void onResult(SoapObject result)
    {
        LoadingDialog.dismissLoadingDialog();
        if(result != null)
        {
            activity.firstLoad = true;
            String json = result.getProperty("GetParkingLotInfoResult").toString();
            System.out.println("ParkingNavigation GetParkingLotInfoResult>>>" + json);
            try
            {
                // Replaces the activity's list outright; a null result is handled by the branches
                // below and a thrown parse error by the catch.
                activity.parkingList = AppConfig.getInstance().parseLotList(json);
                if(activity.parkingList != null)
                {
                    activity.adapter.notifyDataSetChanged();
                } else
                if(activity.appInstance.locationInfo.district.equals("") || activity.useFixedCity)
                {
                    // Reached only when parseLotList returned null and the district check or
                    // useFixedCity holds; a null list with neither condition refreshes nothing and
                    // shows nothing.
                    activity.adapter.notifyDataSetChanged();
                    // Shows the reply's "Message" field; if that key is missing, getString throws
                    // and the catch below shows the generic failure toast instead.
                    Toast.makeText(activity, (new JSONObject(json)).getString("Message"), Toast.LENGTH_SHORT).show();
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                Toast.makeText(activity, "获取数据失败,请重新尝试!", Toast.LENGTH_SHORT).show();
            }
            // Runs after both a successful and a failed parse, so any non-null reply hides the
            // failure layout and animates the list.
            activity.failLayout.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.park_list_anim);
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
            // Retries with the user id, stored province and city, a "longitude,latitude" string
            // and the current keyword; firstLoad is set first, as in the success path.
            activity.searchParking(AppState.getUserId(), activity.appInstance.locationInfo.province, activity.appInstance.locationInfo.city, activity.appInstance.locationInfo.longitude + "," + activity.appInstance.locationInfo.latitude, activity.keyword, "");
            return;
        } else
        {
            // Ends with the failure layout visible.
            activity.failLayout.setVisibility(View.GONE);
            activity.failLayout.setVisibility(View.VISIBLE);
            return;
        }
    }
}
