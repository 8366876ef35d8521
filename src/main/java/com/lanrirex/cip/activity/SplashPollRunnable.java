/*
 * Polls for StartAnimationActivity: when the network is up, it schedules SplashTimerTask for 2
 * seconds later and logs screen metrics; otherwise it shows a toast. Either way it reposts itself
 * on activity.handler.
 */
package com.lanrirex.cip.activity;

import android.widget.Toast;

import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.NetworkUtil;

class SplashPollRunnable
    implements Runnable
{
    final StartAnimationActivity activity;

    SplashPollRunnable(StartAnimationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if(NetworkUtil.isConnected(activity))
        {
            // The task runs on the timer thread and only sends a message, so the screen change
            // happens on splashHandler's thread.
            activity.timer.schedule(new SplashTimerTask(this), 2000L);
            CommonUtils.logScreenMetrics(activity);
        } else
        {
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        }
        // runs again after 4 seconds until the splash handler removes it
        activity.handler.postDelayed(this, 4000L);
    }
}
