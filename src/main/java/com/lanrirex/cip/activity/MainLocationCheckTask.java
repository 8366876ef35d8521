/*
 * Timer task that waits for a logged-in user and a location fix whose coordinates are neither zero
 * nor Double.MIN_VALUE. It then posts 10000 to stop location, posts 8000 to load the business
 * list, and cancels itself.
 */
package com.lanrirex.cip.activity;

import java.util.TimerTask;

import com.lanrirex.cip.AppState;

class MainLocationCheckTask extends TimerTask
{
  final MainActivity activity;

  MainLocationCheckTask(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    if ((AppState.userInfo != null) && (this.activity.app.locationInfo.latitude != Double.MIN_VALUE) && (this.activity.app.locationInfo.longitude != Double.MIN_VALUE) && (this.activity.app.locationInfo.latitude != 0.0D) && (this.activity.app.locationInfo.longitude != 0.0D))
    {
      this.activity.uiHandler.sendEmptyMessage(10000);
      this.activity.uiHandler.sendEmptyMessage(8000);
      cancel();
    }
  }
}
