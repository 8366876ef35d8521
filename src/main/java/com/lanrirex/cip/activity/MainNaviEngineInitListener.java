package com.lanrirex.cip.activity;

import com.baidu.navisdk.BNaviEngineManager;

/**
 * Navigation engine init callbacks. Only success changes state, by setting activity.engineReady.
 */
class MainNaviEngineInitListener
  implements BNaviEngineManager.NaviEngineInitListener
{
  final MainActivity activity;

  MainNaviEngineInitListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void engineInitFail()
  {
    System.out.println("engineInitFail");
  }

  @Override
  public void engineInitStart()
  {
    System.out.println("engineInitStart");
  }

  @Override
  public void engineInitSuccess()
  {
    // engineReady stays false after a failure or before init ends.
    this.activity.engineReady = true;
    System.out.println("engineInitSuccess");
  }
}
