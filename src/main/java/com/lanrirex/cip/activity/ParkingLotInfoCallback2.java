package com.lanrirex.cip.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.lanrirex.cip.appstate.CurrentUser;
import com.lanrirex.cip.JsonParser;
import com.lanrirex.cip.service.soap.ParkingLotCallback;

import org.json.JSONObject;

class ParkingLotInfoCallback2
    implements ParkingLotCallback
{
    final AmbitusNavigationListActivity activity;

    ParkingLotInfoCallback2(AmbitusNavigationListActivity ambitusnavigationlistactivity)
    {
        activity = ambitusnavigationlistactivity;
    }

    @Override
    public void onResult(a.a.a.i result)
    {
        if(result != null)
        {
            activity.firstLoad = true;
            String s = result.c("GetParkingLotInfoResult").toString();
            System.out.println((new StringBuilder()).append("ParkingNavigation GetParkingLotInfoResult>>>").append(s).toString());
            try
            {
                activity.parkingList = JsonParser.parseParkingLots(s);
                if(activity.parkingList != null)
                {
                    activity.adapter.notifyDataSetChanged();
                } else
                if(activity.app.location.district.equals("") || activity.tryOption)
                {
                    activity.adapter.notifyDataSetChanged();
                    Toast.makeText(activity, (new JSONObject(s)).getString("Message"), 0).show();
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            activity.listLayout.setVisibility(8);
            Animation animation = AnimationUtils.loadAnimation(activity, 2130968576);
            activity.parkingListView.startAnimation(animation);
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
            activity.queryParkingLots(CurrentUser.getId(), activity.app.location.city, activity.app.location.district, (new StringBuilder()).append(activity.app.location.longitude).append(",").append(activity.app.location.latitude).toString(), activity.keyword, "");
            return;
        } else
        {
            activity.listLayout.setVisibility(8);
            activity.listLayout.setVisibility(0);
            return;
        }
    }
}
