/*
 * Button listener that leaves the click to the dialog's default dismissal; it keeps a reference to
 * SettingActivity but does not use it.
 */
package com.lanrirex.cip.activity;

import android.content.DialogInterface;

class SettingDialogCloseListener
    implements android.content.DialogInterface.OnClickListener
{
    final SettingActivity activity;

    SettingDialogCloseListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
