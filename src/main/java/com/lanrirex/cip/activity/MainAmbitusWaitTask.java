/*
 * Timer task that waits for a usable location fix, meaning neither coordinate is Double.MIN_VALUE
 * or zero. It then posts 10000 to stop location, posts 2000 to open the nearby list, and cancels
 * itself.
 */
package com.lanrirex.cip.activity;

import java.util.TimerTask;

class MainAmbitusWaitTask extends TimerTask
{
  final MainActivity activity;

  MainAmbitusWaitTask(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    if ((this.activity.app.locationInfo.latitude != Double.MIN_VALUE) && (this.activity.app.locationInfo.longitude != Double.MIN_VALUE) && (this.activity.app.locationInfo.latitude != 0.0D) && (this.activity.app.locationInfo.longitude != 0.0D))
    {
      this.activity.uiHandler.sendEmptyMessage(10000);
      this.activity.uiHandler.sendEmptyMessage(2000);
      cancel();
    }
  }
}
