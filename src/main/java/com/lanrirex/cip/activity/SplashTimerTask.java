package com.lanrirex.cip.activity;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask
{
    final SplashPollRunnable poller;

    SplashTimerTask(SplashPollRunnable splashpollrunnable)
    {
        poller = splashpollrunnable;
    }

    @Override
    public void run()
    {
        poller.activity.splashHandler.sendEmptyMessage(0);
    }
}
