/*
 * Toggle listener that passes the new on/off state unchanged to MainActivity.setMarqueeVisible.
 */
package com.lanrirex.cip.activity;

import com.lanrirex.cip.view.ToggleListener;

class MainOnlineSwitchListener
  implements ToggleListener
{
  final MainActivity activity;

  MainOnlineSwitchListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onToggle(boolean on)
  {
    this.activity.setMarqueeVisible(on);
  }
}
