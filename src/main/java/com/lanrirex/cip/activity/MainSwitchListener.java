package com.lanrirex.cip.activity;

import com.lanrirex.cip.view.ToggleListener;

/**
 * Toggle switch that shows or hides the marquee banner.
 */
class MainSwitchListener
  implements ToggleListener
{
  final MainActivity activity;

  MainSwitchListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public void onToggle(boolean paramBoolean)
  {
    this.activity.setMarqueeVisible(paramBoolean);
  }
}
