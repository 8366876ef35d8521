/*
 * Ends the splash screen when SplashTimerTask's message arrives: opens MainActivity with a slide
 * transition, stops the repeating poll and the timer, then finishes StartAnimationActivity. Any
 * message value triggers this.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lanrirex.cip.R;

class SplashHandler extends Handler
{
    final StartAnimationActivity activity;

    SplashHandler(StartAnimationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
        // Removing pollTask stops SplashPollRunnable from reposting itself every 4 seconds after
        // the splash closes.
        activity.handler.removeCallbacks(activity.pollTask);
        activity.timer.cancel();
        activity.finish();
    }
}
