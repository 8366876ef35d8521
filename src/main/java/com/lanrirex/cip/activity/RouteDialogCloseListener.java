package com.lanrirex.cip.activity;

import android.content.DialogInterface;

class RouteDialogCloseListener
    implements android.content.DialogInterface.OnClickListener
{
    final AmbitusItemClickListener owner;

    RouteDialogCloseListener(AmbitusItemClickListener ambitusitemclicklistener)
    {
        owner = ambitusitemclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
