/*
 * Handles the item picked in the dialog built by RouteAnimationListener, using the destination
 * coordinates and name that listener stored on AmbitusItemClickListener. Item 0 opens
 * MapRoutePlanActivity, item 1 starts navigation through the activity's startNavigation, and item
 * 2, offered only for lots with function bit 3, shows a toast. Items 0 and 1 first refuse to
 * proceed, with a toast, when the current location is unknown.
 */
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

    RouteChoiceListener(RouteAnimationListener listener)
    {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if(which == 0)
        {
            // Double.MIN_VALUE in either current coordinate is treated as no location fix.
            if(owner.itemListener.activity.appInstance.locationInfo.latitude == Double.MIN_VALUE || owner.itemListener.activity.appInstance.locationInfo.longitude == Double.MIN_VALUE)
            {
                Toast.makeText(owner.itemListener.activity, "\u83B7\u53D6\u5F53\u524D\u4F4D\u7F6E\u5B9A\u4F4D\u4FE1\u606F\u5931\u8D25!!!", Toast.LENGTH_SHORT).show();
            } else
            {
                System.out.println("");
                Intent intent = new Intent(owner.itemListener.activity.getApplicationContext(), MapRoutePlanActivity.class);
                // The start point uses startLatitude/startLongitude rather than the
                // latitude/longitude fields checked above.
                intent.putExtra("sLatitude", owner.itemListener.activity.appInstance.locationInfo.startLatitude);
                intent.putExtra("sLongitude", owner.itemListener.activity.appInstance.locationInfo.startLongitude);
                // sLatitude, sLongitude, eLatitude, eLongitude and TargetName are the extra keys
                // MapRoutePlanActivity must read.
                intent.putExtra("eLatitude", owner.itemListener.latitude);
                intent.putExtra("eLongitude", owner.itemListener.longitude);
                intent.putExtra("TargetName", owner.itemListener.stationName);
                owner.itemListener.activity.startActivity(intent);
            }
        } else
        if(1 == which)
        {
            System.out.println("");
            if(owner.itemListener.activity.appInstance.locationInfo.latitude == Double.MIN_VALUE || owner.itemListener.activity.appInstance.locationInfo.longitude == Double.MIN_VALUE)
            {
                Toast.makeText(owner.itemListener.activity, "\u83B7\u53D6\u5F53\u524D\u4F4D\u7F6E\u5B9A\u4F4D\u4FE1\u606F\u5931\u8D25!!!", Toast.LENGTH_SHORT).show();
            } else
            {
                // Converts the stored destination from BD09 to GCJ02; the argument order is
                // longitude, then latitude.
                GeoPoint geopoint = CoordinateTransformUtil.transferBD09ToGCJ02(owner.itemListener.longitude, owner.itemListener.latitude);
                // The E6 integers are divided by 100000, so an E6 value of 3990000 becomes 39.9;
                // the start point is passed unconverted.
                owner.itemListener.activity.startNavigation(owner.itemListener.activity.appInstance.locationInfo.startLatitude, owner.itemListener.activity.appInstance.locationInfo.startLongitude, "", (double)geopoint.getLatitudeE6() / 100000D, (double)geopoint.getLongitudeE6() / 100000D, owner.itemListener.stationName);
            }
        } else
        if(2 == which)
        {
            Toast.makeText(owner.itemListener.activity, "", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
