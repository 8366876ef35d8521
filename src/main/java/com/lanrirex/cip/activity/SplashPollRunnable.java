package com.lanrirex.cip.activity;

import android.widget.Toast;

import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.NetworkUtil;

import java.util.Timer;

class SplashPollRunnable
    implements Runnable
{
    final StartAnimationActivity activity;

    SplashPollRunnable(StartAnimationActivity startanimationactivity)
    {
        activity = startanimationactivity;
    }

    @Override
    public void run()
    {
        if(NetworkUtil.isConnected(activity))
        {
            Timer timer = activity.timer;
            long l = 2000L;
            timer.schedule(new SplashTimerTask(this), l);
            CommonUtils.logScreenMetrics(activity);
        } else
        {
            Toast.makeText(activity, "", 0).show();
        }
        // runs again after 4 seconds until the splash handler removes it
        activity.handler.postDelayed(this, 4000L);
    }
}
