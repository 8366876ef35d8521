package com.lanrirex.cip.activity;

import android.text.TextUtils;
import android.widget.Toast;

class WeiboLoginCallback implements com.sina.weibo.sdk.net.i
{
    final SelectLogInAcitivity activity;

    WeiboLoginCallback(SelectLogInAcitivity selectloginacitivity)
    {
        activity = selectloginacitivity;
    }

    @Override
    public void a(com.sina.weibo.sdk.c.c exception)
    {
        com.sina.weibo.sdk.d.a.a_2 error = com.sina.weibo.sdk.d.a.a_2.a(exception.getMessage());
        Toast.makeText(activity, error.toString(), 1).show();
    }

    @Override
    public void a(String s)
    {
        if(!TextUtils.isEmpty(s))
        {
            com.sina.weibo.sdk.d.a.b user = com.sina.weibo.sdk.d.a.b.a(s);
            if(user != null)
            {
                activity.thirdPartyLogin(user.a, "", user.d);
            } else
            {
                Toast.makeText(activity, s, 1).show();
            }
        }
    }
}
