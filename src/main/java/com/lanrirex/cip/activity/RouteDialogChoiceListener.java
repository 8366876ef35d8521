/*
 * Makes the same three-way choice as RouteChoiceListener, but reads the destination and activity
 * straight from AmbitusItemClickListener. Item 0 opens route planning, item 1 starts navigation
 * and item 2 shows a toast. Items 0 and 1 stop with a toast when the current location is unknown.
 */
package com.lanrirex.cip.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.navisdk.util.common.CoordinateTransformUtil;

class RouteDialogChoiceListener
    implements android.content.DialogInterface.OnClickListener
{
    final AmbitusItemClickListener owner;

    RouteDialogChoiceListener(AmbitusItemClickListener listener)
    {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if(which == 0)
        {
            // Double.MIN_VALUE in either current coordinate is treated as no location fix.
            if(owner.activity.appInstance.locationInfo.latitude == Double.MIN_VALUE || owner.activity.appInstance.locationInfo.longitude == Double.MIN_VALUE)
            {
                Toast.makeText(owner.activity, "\u83B7\u53D6\u5F53\u524D\u4F4D\u7F6E\u5B9A\u4F4D\u4FE1\u606F\u5931\u8D25!!!", Toast.LENGTH_SHORT).show();
            } else
            {
                System.out.println("");
                Intent intent = new Intent(owner.activity.getApplicationContext(), MapRoutePlanActivity.class);
                // The start point comes from startLatitude/startLongitude, not from the fields
                // checked above.
                intent.putExtra("sLatitude", owner.activity.appInstance.locationInfo.startLatitude);
                intent.putExtra("sLongitude", owner.activity.appInstance.locationInfo.startLongitude);
                intent.putExtra("eLatitude", owner.latitude);
                intent.putExtra("eLongitude", owner.longitude);
                intent.putExtra("TargetName", owner.stationName);
                owner.activity.startActivity(intent);
            }
        } else
        if(1 == which)
        {
            System.out.println("");
            if(owner.activity.appInstance.locationInfo.latitude == Double.MIN_VALUE || owner.activity.appInstance.locationInfo.longitude == Double.MIN_VALUE)
            {
                Toast.makeText(owner.activity, "\u83B7\u53D6\u5F53\u524D\u4F4D\u7F6E\u5B9A\u4F4D\u4FE1\u606F\u5931\u8D25!!!", Toast.LENGTH_SHORT).show();
            } else
            {
                // Converts from BD09 to GCJ02 with longitude passed first.
                GeoPoint geopoint = CoordinateTransformUtil.transferBD09ToGCJ02(owner.longitude, owner.latitude);
                // Divides the E6 results by 100000; for example, 11640000 becomes 116.4.
                owner.activity.startNavigation(owner.activity.appInstance.locationInfo.startLatitude, owner.activity.appInstance.locationInfo.startLongitude, "", (double)geopoint.getLatitudeE6() / 100000D, (double)geopoint.getLongitudeE6() / 100000D, owner.stationName);
            }
        } else
        if(2 == which)
        {
            Toast.makeText(owner.activity, "", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
