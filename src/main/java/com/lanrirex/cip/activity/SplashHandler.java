package com.lanrirex.cip.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler
{
    final StartAnimationActivity activity;

    SplashHandler(StartAnimationActivity startanimationactivity)
    {
        activity = startanimationactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.overridePendingTransition(2130968581, 2130968580);
        activity.handler.removeCallbacks(activity.delayedFinishTask);
        activity.timer.cancel();
        activity.finish();
    }
}
