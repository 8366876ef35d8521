package com.lanrirex.cip.activity;

import com.lanrirex.cip.view.ToggleListener;

/**
 * Online toggle. It has the same effect as MainSwitchListener and sets marquee visibility.
 */
class MainOnlineSwitchListener
  implements ToggleListener
{
  final MainActivity activity;

  MainOnlineSwitchListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public void onToggle(boolean paramBoolean)
  {
    this.activity.setMarqueeVisible(paramBoolean);
  }
}
