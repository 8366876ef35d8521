package com.lanrirex.cip.activity;

import android.content.DialogInterface;

class RouteCancelListener
    implements android.content.DialogInterface.OnClickListener
{
    final RouteAnimationListener owner;

    RouteCancelListener(RouteAnimationListener routeanimationlistener)
    {
        owner = routeanimationlistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
