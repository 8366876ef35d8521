/*
 * Baidu navigation start listener for AmbitusNavigationListActivity: when the SDK hands over a
 * route, its bundle is copied into an Intent that opens MapNaviActivity, and the downloader jump
 * is ignored.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.BaiduNaviManager;

class NaviStartListener
    implements BaiduNaviManager.OnStartNavigationListener
{
    final AmbitusNavigationListActivity activity;

    NaviStartListener(AmbitusNavigationListActivity listActivity)
    {
        activity = listActivity;
    }

    @Override
    public void onJumpToDownloader()
    {
    }

    @Override
    public void onJumpToNavigator(Bundle bundle)
    {
        Intent intent = new Intent(activity.getApplicationContext(), MapNaviActivity.class);
        // Passes every extra from the SDK's bundle unchanged, so MapNaviActivity reads the keys
        // the SDK supplied.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
