package com.lanrirex.cip.activity;

import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.util.DialogUtil;

/**
 * Receives the parking-info response for the seek-and-pay screen. It routes success (message 0) or
 * failure (message 1) through the activity handler.
 */
class FindVehicleSeekAndPayParkingCallback
  implements ParkingLotCallback
{
  final FindVehicleSeekAndPayActivity activity;

  FindVehicleSeekAndPayParkingCallback(FindVehicleSeekAndPayActivity paramFindVehicleSeekAndPayActivity)
  {
    this.activity = paramFindVehicleSeekAndPayActivity;
  }

  @Override
  public void onResult(SoapObject paramResult)
  {
    // The progress dialog is dismissed before any branch, so it closes on success, failure and
    // null results alike.
    DialogUtil.dismissProgress();
    if (paramResult != null)
    {
      String str = paramResult.getProperty("GetParkingInfoResult").toString();
      System.out.println("GetParkingInfo>>>result>>>" + str);
      try
      {
        this.activity.orderInfo = AppConfig.getInstance().parseFeeDetail(str);
        if (this.activity.orderInfo != null)
        {
          // View updates go through the handler instead of being made here.
          this.activity.handler.sendEmptyMessage(0);
        }
        else
        {
          this.activity.handler.sendEmptyMessage(1);
          // A null parse means an error payload; its "Message" field is shown to the user.
          Toast.makeText(this.activity, new JSONObject(str).getString("Message"), 0).show();
        }
      }
      catch (Exception localException)
      {
        // A parse or JSON failure is treated like a missing reply.
        localException.printStackTrace();
        this.activity.handler.sendEmptyMessage(1);
        Toast.makeText(this.activity, "获取应答数据错误", 0).show();
      }
    }
    else
    {
      this.activity.handler.sendEmptyMessage(1);
      Toast.makeText(this.activity, "获取应答数据错误", 0).show();
    }
  }
}
