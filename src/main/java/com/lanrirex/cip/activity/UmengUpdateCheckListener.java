/*
 * Receives the result of an Umeng update check started from SettingActivity. It first closes the
 * progress dialog. Status 1 shows the installed versionName followed by a fixed message, and
 * status 3 shows a different fixed message. Every other status shows nothing.
 */
package com.lanrirex.cip.activity;

import android.content.pm.PackageManager;
import android.widget.Toast;

import com.lanrirex.cip.util.DialogUtil;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UmengUpdateCheckListener
    implements UmengUpdateListener
{
    final SettingActivity activity;

    UmengUpdateCheckListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int status, UpdateResponse response)
    {
        DialogUtil.dismissProgress();
        switch(status)
        {
        case 1:
            try
            {
                // Reads this package's versionName; if the lookup throws NameNotFoundException,
                // the same message is shown without the version prefix.
                String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                Toast.makeText(activity, versionName + ",\u5DF2\u662F\u6700\u65B0\u7248\u672C!", Toast.LENGTH_SHORT).show();
            }
            catch(PackageManager.NameNotFoundException e)
            {
                Toast.makeText(activity, "\u5DF2\u662F\u6700\u65B0\u7248\u672C!", Toast.LENGTH_SHORT).show();
            }
            break;
        case 3:
            Toast.makeText(activity, "\u8D85\u65F6,\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8FDE\u63A5\u662F\u5426\u901A\u7545", Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
    }
}
