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

    UmengUpdateCheckListener(SettingActivity settingactivity)
    {
        activity = settingactivity;
    }

    @Override
    public void onUpdateReturned(int i, UpdateResponse updateresponse)
    {
        DialogUtil.dismissProgress();
        switch(i)
        {
        case 1:
            try
            {
                String s = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                Toast.makeText(activity, (new StringBuilder()).append("").append(s).append(",\u5DF2\u662F\u6700\u65B0\u7248\u672C!").toString(), 0).show();
            }
            catch(PackageManager.NameNotFoundException namenotfoundexception)
            {
                Toast.makeText(activity, "\u5DF2\u662F\u6700\u65B0\u7248\u672C!", 0).show();
            }
            break;
        case 3:
            Toast.makeText(activity, "\u8D85\u65F6,\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8FDE\u63A5\u662F\u5426\u901A\u7545", 0).show();
            break;
        default:
            break;
        }
    }
}
