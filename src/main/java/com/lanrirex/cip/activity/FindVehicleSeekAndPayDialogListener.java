package com.lanrirex.cip.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.util.Logger;

/**
 * Handles the two-item choice dialog. Item 0 opens the route page and item 1 opens the scanner.
 */
class FindVehicleSeekAndPayDialogListener
  implements DialogInterface.OnClickListener
{
  final FindVehicleSeekAndPayActivity activity;

  FindVehicleSeekAndPayDialogListener(FindVehicleSeekAndPayActivity paramFindVehicleSeekAndPayActivity)
  {
    this.activity = paramFindVehicleSeekAndPayActivity;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent;
    if (paramInt == 0)
    {
      localIntent = new Intent(this.activity, FindVehicleSeekPlateNumberActivity.class);
      try
      {
        // The route URL is built from intent extras and the user number. It ends with an empty
        // "beginAddr=" so a start address can be appended later.
        localIntent.putExtra("route_url", new StringBuffer().append("http://wechat.carfinder.example/wechat/findCarRoute/findCarRoute.php")
            .append("?userNo=").append(AppState.userInfo.getUserNo()).append("&lotId=")
            .append(this.activity.intent.getStringExtra("lotId")).append("&endAddr=").append(this.activity.intent.getStringExtra("addr"))
            .append("&parkNo=").append(this.activity.intent.getStringExtra("parkingNo")).append("&lotName=")
            .append(this.activity.intent.getStringExtra("lotName")).append("&beginAddr=").toString());
        localIntent.putExtra("lotId", this.activity.intent.getStringExtra("lotId"));
      }
      catch (Exception localException)
      {
        Logger.logIfEnabled(">>>>>>>>>>>>>>>>>>>>串接找车路线图URL出错!<<<<<<<<<<<<<<<<<<<<<<<<<");
        Toast.makeText(this.activity, "找车路线图数据出错,请重新尝试!", 0).show();
        paramDialogInterface.dismiss();
        return;
      }
      this.activity.startActivity(localIntent);
    }
    else if (1 == paramInt)
    {
      localIntent = new Intent();
      localIntent.setClass(this.activity, ScanningActivityCapture.class);
      // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. An existing scanner instance above this task
      // is reused.
      localIntent.setFlags(67108864);
      // Request code 1 identifies the scan result in onActivityResult.
      this.activity.startActivityForResult(localIntent, 1);
    }
  }
}
