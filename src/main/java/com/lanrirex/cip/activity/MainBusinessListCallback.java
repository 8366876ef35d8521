/*
 * Stores the GetBusinessList SOAP reply in AppState.parkingLots. A null parse result shows the
 * server's Message in a toast, and a null reply is only logged.
 */
package com.lanrirex.cip.activity;

import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.http.ParkingLotCallback;

class MainBusinessListCallback
  implements ParkingLotCallback
{
  final MainActivity activity;

  MainBusinessListCallback(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(SoapObject result)
  {
    if (result != null)
    {
      String response = result.getProperty("GetBusinessListResult").toString();
      System.out.println("GetBusinessList result>>>" + response);
      try
      {
        // A null result is stored here too. MainMessageHandler code 2000 checks for it before it
        // starts the status timer.
        AppState.parkingLots = AppConfig.getInstance().parseBusinessList(response);
        if (AppState.parkingLots == null)
          Toast.makeText(this.activity, "获取商圈时：" + new JSONObject(response).getString("Message"), Toast.LENGTH_SHORT).show();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      System.out.println("获取商圈列表应答数据错误>>>");
    }
  }
}
