package com.lanrirex.cip.activity;

import android.content.DialogInterface;

class SettingDialogCloseListener
    implements android.content.DialogInterface.OnClickListener
{
    final SettingActivity activity;

    SettingDialogCloseListener(SettingActivity settingactivity)
    {
        activity = settingactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
