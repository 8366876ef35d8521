/*
 * Button listener that leaves the click to the dialog's default dismissal; it keeps a reference to
 * AmbitusItemClickListener but does not use it.
 */
package com.lanrirex.cip.activity;

import android.content.DialogInterface;

class RouteDialogCloseListener
    implements android.content.DialogInterface.OnClickListener
{
    final AmbitusItemClickListener owner;

    RouteDialogCloseListener(AmbitusItemClickListener listener)
    {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
