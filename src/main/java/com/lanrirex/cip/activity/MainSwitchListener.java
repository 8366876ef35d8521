/*
 * Toggle listener with the same effect as the online switch: the new state goes straight to
 * setMarqueeVisible.
 */
package com.lanrirex.cip.activity;

import com.lanrirex.cip.view.ToggleListener;

class MainSwitchListener
  implements ToggleListener
{
  final MainActivity activity;

  MainSwitchListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onToggle(boolean on)
  {
    this.activity.setMarqueeVisible(on);
  }
}
