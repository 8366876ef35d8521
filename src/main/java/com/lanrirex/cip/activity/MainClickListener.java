/*
 * Click handler shared by MainActivity views, with behaviour chosen by the action fixed at
 * construction. Action 0 shows a progress dialog and starts a WeatherFetchTask. Action 1 opens
 * SettingActivity, and other values do nothing.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;

import com.lanrirex.cip.util.DialogUtil;

class MainClickListener
  implements View.OnClickListener
{
  final MainActivity activity;
  private final int action;

  MainClickListener(MainActivity activity, int action)
  {
    this.activity = activity;
    this.action = action;
  }

  @Override
  public void onClick(View view)
  {
    switch (this.action)
    {
    case 0:
      DialogUtil.showProgress(this.activity, "天气信息获取中···");
      new WeatherFetchTask(this.activity).execute(new Void[0]);
      break;
    case 1:
      this.activity.startActivity(new Intent(this.activity, SettingActivity.class));
      break;
    default:
      break;
    }
  }
}
