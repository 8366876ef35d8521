package com.lanrirex.cip.activity;

import android.animation.Animator;
import android.app.AlertDialog;
import android.widget.Toast;

import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.CommonUtils;

class RouteAnimationListener
    implements android.animation.Animator.AnimatorListener
{
    final AmbitusItemClickListener activity;
    private final int index;

    RouteAnimationListener(AmbitusItemClickListener ambitusitemclicklistener, int i)
    {
        activity = ambitusitemclicklistener;
        index = i;
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        ParkingLotItem parkinglotitem = (ParkingLotItem)activity.activity.parkingList.get(index);
        // location is stored as "longitude,latitude"
        String parts[] = parkinglotitem.getLotCoord().split(",");
        activity.longitude = Double.parseDouble(parts[0]);
        activity.latitude = Double.parseDouble(parts[1]);
        activity.stationName = parkinglotitem.getLotName();
        (new AlertDialog.Builder(activity.activity)).setTitle("").setItems(CommonUtils.hasBitFlag(parkinglotitem.getFuncFlag(), 3) ? new String[] {
            "", "", ""
        } : new String[] {
            "", ""
        }, new RouteChoiceListener(this)).setNegativeButton("", new RouteCancelListener(this)).create().show();
    }

    @Override
    public void onAnimationRepeat(Animator animator)
    {
        Toast.makeText(activity.activity, "sss", 0).show();
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
    }
}
