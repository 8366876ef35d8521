/*
 * Handles the two-choice dialog on the seek-and-pay screen. Choice 0 builds a route URL from the
 * logged-in user number and the extras of the screen's launch intent, then opens the plate-number
 * search with that URL and the lot id. Choice 1 opens the scanner and waits for its result. Any
 * other choice does nothing.
 */
package com.lanrirex.cip.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.util.Logger;

class FindVehicleSeekAndPayDialogListener
  implements DialogInterface.OnClickListener
{
  final FindVehicleSeekAndPayActivity activity;

  FindVehicleSeekAndPayDialogListener(FindVehicleSeekAndPayActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    Intent intent;
    // Any failure while building the extras, such as a null AppState.userInfo, shows a toast,
    // closes the dialog and returns without starting an activity.
    if (which == 0)
    {
      intent = new Intent(this.activity, FindVehicleSeekPlateNumberActivity.class);
      try
      {
        // Extras are joined into the URL as plain text, so a missing extra appears as the word
        // null.
        intent.putExtra("route_url", "http://wechat.carfinder.example/wechat/findCarRoute/findCarRoute.php"
            + "?userNo=" + AppState.userInfo.getUserNo() + "&lotId="
            + this.activity.intent.getStringExtra("lotId") + "&endAddr=" + this.activity.intent.getStringExtra("addr")
            + "&parkNo=" + this.activity.intent.getStringExtra("parkingNo") + "&lotName="
            + this.activity.intent.getStringExtra("lotName") + "&beginAddr=");
        intent.putExtra("lotId", this.activity.intent.getStringExtra("lotId"));
      }
      catch (Exception e)
      {
        Logger.logIfEnabled(">>>>>>>>>>>>>>>>>>>>串接找车路线图URL出错!<<<<<<<<<<<<<<<<<<<<<<<<<");
        Toast.makeText(this.activity, "找车路线图数据出错,请重新尝试!", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        return;
      }
      this.activity.startActivity(intent);
    }
    else if (1 == which)
    {
      intent = new Intent();
      intent.setClass(this.activity, ScanningActivityCapture.class);
      // An existing scanner instance above this task is reused.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // The scan result comes back to this activity's onActivityResult under request code 1.
      this.activity.startActivityForResult(intent, 1);
    }
  }
}
