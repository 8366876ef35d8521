/*
 * Timer task that waits for a location fix whose coordinates are neither zero nor
 * Double.MIN_VALUE. It then posts 10000 to stop location, posts 3000 to open the fee parking list,
 * and cancels itself.
 */
package com.lanrirex.cip.activity;

import java.util.TimerTask;

class MainNavigationWaitTask extends TimerTask
{
  final MainActivity activity;

  MainNavigationWaitTask(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    if ((this.activity.app.locationInfo.latitude != Double.MIN_VALUE) && (this.activity.app.locationInfo.longitude != Double.MIN_VALUE) && (this.activity.app.locationInfo.latitude != 0.0D) && (this.activity.app.locationInfo.longitude != 0.0D))
    {
      this.activity.uiHandler.sendEmptyMessage(10000);
      this.activity.uiHandler.sendEmptyMessage(3000);
      cancel();
    }
  }
}
