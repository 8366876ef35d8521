package com.lanrirex.cip.activity;

import java.util.TimerTask;

import com.lanrirex.cip.AppState;

/**
 * After a location fix, sets the city title once (7000) if a city is known and cityTitle is still
 * null. Then it stops location updates.
 */
class MainStatusCheckTask extends TimerTask
{
  final MainActivity activity;

  MainStatusCheckTask(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    if ((this.activity.app.locationInfo.latitude != Double.MIN_VALUE) && (this.activity.app.locationInfo.longitude != Double.MIN_VALUE) && (this.activity.app.locationInfo.latitude != 0.0D) && (this.activity.app.locationInfo.longitude != 0.0D))
    {
      if ((this.activity.app.locationInfo.city != null) && (AppState.cityTitle == null))
        this.activity.uiHandler.sendEmptyMessage(7000);
      this.activity.uiHandler.sendEmptyMessage(10000);
      cancel();
    }
  }
}
