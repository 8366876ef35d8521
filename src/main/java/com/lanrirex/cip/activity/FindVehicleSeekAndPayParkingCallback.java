/*
 * Receives the GetParkingInfo SOAP reply for the seek-and-pay screen. It closes the progress
 * dialog, parses the JSON into activity.orderInfo and reports the outcome to the activity's
 * handler. Message 0 is sent when an order was parsed. Message 1 is sent otherwise, with a toast
 * showing the server's Message or a generic error.
 */
package com.lanrirex.cip.activity;

import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.util.DialogUtil;

class FindVehicleSeekAndPayParkingCallback
  implements ParkingLotCallback
{
  final FindVehicleSeekAndPayActivity activity;

  FindVehicleSeekAndPayParkingCallback(FindVehicleSeekAndPayActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(SoapObject result)
  {
    // Progress is dismissed first so that it closes on every path, including a null result.
    DialogUtil.dismissProgress();
    if (result != null)
    {
      String json = result.getProperty("GetParkingInfoResult").toString();
      System.out.println("GetParkingInfo>>>result>>>" + json);
      try
      {
        this.activity.orderInfo = AppConfig.getInstance().parseFeeDetail(json);
        if (this.activity.orderInfo != null)
        {
          this.activity.handler.sendEmptyMessage(0);
        }
        else
        {
          this.activity.handler.sendEmptyMessage(1);
          // If reading Message throws here, the catch below sends message 1 again and shows the
          // generic toast instead.
          Toast.makeText(this.activity, new JSONObject(json).getString("Message"), Toast.LENGTH_SHORT).show();
        }
      }
      catch (Exception e)
      {
        // A parse or JSON failure is treated like a missing reply.
        e.printStackTrace();
        this.activity.handler.sendEmptyMessage(1);
        Toast.makeText(this.activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
      }
    }
    else
    {
      this.activity.handler.sendEmptyMessage(1);
      Toast.makeText(this.activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
    }
  }
}
