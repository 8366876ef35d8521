/*
 * When the click animation on a parking-list row ends, reads that row's lot, stores its
 * coordinates and name on the AmbitusItemClickListener, and opens a choice dialog. The dialog's
 * items go to RouteChoiceListener and its negative button to RouteCancelListener. It has three
 * items when bit flag 3 is set in the lot's function flags, two otherwise.
 */
package com.lanrirex.cip.activity;

import android.animation.Animator;
import android.app.AlertDialog;
import android.widget.Toast;

import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.CommonUtils;

class RouteAnimationListener
    implements android.animation.Animator.AnimatorListener
{
    final AmbitusItemClickListener itemListener;
    /**
     * Position of the clicked row in activity.parkingList.
     */
    private final int index;

    RouteAnimationListener(AmbitusItemClickListener listener, int position)
    {
        itemListener = listener;
        index = position;
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        ParkingLotItem parkingLot = (ParkingLotItem)itemListener.activity.parkingList.get(index);
        // location is stored as "longitude,latitude"
        String parts[] = parkingLot.getLotCoord().split(",");
        // For example, "116.4,39.9" gives longitude 116.4 and latitude 39.9; a string without a
        // comma throws ArrayIndexOutOfBoundsException, and a non-number throws
        // NumberFormatException.
        itemListener.longitude = Double.parseDouble(parts[0]);
        itemListener.latitude = Double.parseDouble(parts[1]);
        itemListener.stationName = parkingLot.getLotName();
        (new AlertDialog.Builder(itemListener.activity)).setTitle("").setItems(CommonUtils.hasBitFlag(parkingLot.getFuncFlag(), 3) ? new String[] {
            "", "", ""
        } : new String[] {
            "", ""
        }, new RouteChoiceListener(this)).setNegativeButton("", new RouteCancelListener(this)).create().show();
    }

    @Override
    public void onAnimationRepeat(Animator animator)
    {
        Toast.makeText(itemListener.activity, "sss", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
    }
}
