/*
 * Timer task that hands control back to the activity's splashHandler by sending it empty message
 * 0, reached through the poller's activity.
 */
package com.lanrirex.cip.activity;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask
{
    final SplashPollRunnable poller;

    SplashTimerTask(SplashPollRunnable poller)
    {
        this.poller = poller;
    }

    @Override
    public void run()
    {
        poller.activity.splashHandler.sendEmptyMessage(0);
    }
}
