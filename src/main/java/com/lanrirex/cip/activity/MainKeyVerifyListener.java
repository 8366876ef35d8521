/*
 * Navigation SDK key-check callbacks that only print success or failure to standard output. The
 * code and message passed on failure are discarded.
 */
package com.lanrirex.cip.activity;

import com.baidu.navisdk.util.verify.BNKeyVerifyListener;

class MainKeyVerifyListener
  implements BNKeyVerifyListener
{
  final MainActivity activity;

  MainKeyVerifyListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onVerifyFailed(int code, String message)
  {
    System.out.println("key校验失败");
  }

  @Override
  public void onVerifySucc()
  {
    System.out.println("key校验成功");
  }
}
