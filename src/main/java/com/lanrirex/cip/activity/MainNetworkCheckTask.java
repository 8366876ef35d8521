/*
 * Timer task that waits for a logged-in user and a location fix with non-zero, non-MIN_VALUE
 * coordinates. It then posts 10000 to stop location, posts 6000 to request the city message and
 * close dialogs, and cancels itself.
 */
package com.lanrirex.cip.activity;

import java.util.TimerTask;

import com.lanrirex.cip.AppState;

class MainNetworkCheckTask extends TimerTask
{
  final MainActivity activity;

  MainNetworkCheckTask(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    if ((AppState.userInfo != null) && (this.activity.app.locationInfo.latitude != Double.MIN_VALUE) && (this.activity.app.locationInfo.longitude != Double.MIN_VALUE) && (this.activity.app.locationInfo.latitude != 0.0D) && (this.activity.app.locationInfo.longitude != 0.0D))
    {
      this.activity.uiHandler.sendEmptyMessage(10000);
      this.activity.uiHandler.sendEmptyMessage(6000);
      cancel();
    }
  }
}
