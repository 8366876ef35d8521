package com.lanrirex.cip.activity;

import android.os.Bundle;

import com.lanrirex.cip.g.WeiboTokenStore;
import com.lanrirex.cip.util.DialogUtil;

class WeiboAuthListener
    implements com.sina.weibo.sdk.a.c
{
    final SelectLogInAcitivity activity;

    WeiboAuthListener(SelectLogInAcitivity selectloginacitivity)
    {
        activity = selectloginacitivity;
    }

    @Override
    public void a()
    {
    }

    @Override
    public void a(Bundle bundle)
    {
        com.sina.weibo.sdk.a.b token = com.sina.weibo.sdk.a.b.a(bundle);
        if(token != null && token.a())
        {
            DialogUtil.showProgress(activity, "\u6570\u636E\u52A0\u8F7D\u4E2D\u00B7\u00B7\u00B7");
            WeiboTokenStore.saveWeiboToken(activity.getApplicationContext(), token);
            activity.weiboApi = new com.sina.weibo.sdk.d.b(activity, "", token);
            long uid = Long.parseLong(token.b());
            activity.weiboApi.a(uid, activity.weiboRequestListener);
        }
        activity.finish();
    }

    @Override
    public void a(com.sina.weibo.sdk.c.c exception)
    {
    }
}
