/*
 * Negative-button listener for the route choice dialog; the click does nothing beyond the dialog's
 * default dismissal.
 */
package com.lanrirex.cip.activity;

import android.content.DialogInterface;

class RouteCancelListener
    implements android.content.DialogInterface.OnClickListener
{
    final RouteAnimationListener owner;

    RouteCancelListener(RouteAnimationListener listener)
    {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
