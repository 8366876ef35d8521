package com.lanrirex.cip.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.navisdk.util.common.CoordinateTransformUtil;

class RouteChoiceListener
    implements android.content.DialogInterface.OnClickListener
{
    final RouteAnimationListener owner;

    RouteChoiceListener(RouteAnimationListener routeanimationlistener)
    {
        owner = routeanimationlistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        if(i == 0)
        {
            if(owner.activity.activity.appInstance.locationInfo.latitude == Double.MIN_VALUE || owner.activity.activity.appInstance.locationInfo.longitude == Double.MIN_VALUE)
            {
                Toast.makeText(owner.activity.activity, "\u83B7\u53D6\u5F53\u524D\u4F4D\u7F6E\u5B9A\u4F4D\u4FE1\u606F\u5931\u8D25!!!", 0).show();
            } else
            {
                System.out.println("");
                Intent intent = new Intent(owner.activity.activity.getApplicationContext(), MapRoutePlanActivity.class);
                intent.putExtra("sLatitude", owner.activity.activity.appInstance.locationInfo.startLatitude);
                intent.putExtra("sLongitude", owner.activity.activity.appInstance.locationInfo.startLongitude);
                intent.putExtra("eLatitude", owner.activity.latitude);
                intent.putExtra("eLongitude", owner.activity.longitude);
                intent.putExtra("TargetName", owner.activity.stationName);
                owner.activity.activity.startActivity(intent);
            }
        } else
        if(1 == i)
        {
            System.out.println("");
            if(owner.activity.activity.appInstance.locationInfo.latitude == Double.MIN_VALUE || owner.activity.activity.appInstance.locationInfo.longitude == Double.MIN_VALUE)
            {
                Toast.makeText(owner.activity.activity, "\u83B7\u53D6\u5F53\u524D\u4F4D\u7F6E\u5B9A\u4F4D\u4FE1\u606F\u5931\u8D25!!!", 0).show();
            } else
            {
                GeoPoint geopoint = CoordinateTransformUtil.transferBD09ToGCJ02(owner.activity.longitude, owner.activity.latitude);
                owner.activity.activity.startNavigation(owner.activity.activity.appInstance.locationInfo.startLatitude, owner.activity.activity.appInstance.locationInfo.startLongitude, "", (double)geopoint.getLatitudeE6() / 100000D, (double)geopoint.getLongitudeE6() / 100000D, owner.activity.stationName);
            }
        } else
        if(2 == i)
        {
            Toast.makeText(owner.activity.activity, "", 0).show();
            return;
        }
    }
}
