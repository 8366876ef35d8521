package com.lanrirex.cip.activity;

import com.baidu.navisdk.util.verify.BNKeyVerifyListener;

/**
 * Key verification results are only printed. Neither outcome changes state.
 */
class MainKeyVerifyListener
  implements BNKeyVerifyListener
{
  final MainActivity activity;

  MainKeyVerifyListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public void onVerifyFailed(int paramInt, String paramString)
  {
    System.out.println("key校验失败");
  }

  @Override
  public void onVerifySucc()
  {
    System.out.println("key校验成功");
  }
}
