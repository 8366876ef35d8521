package com.lanrirex.cip.activity;

import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.http.ParkingLotCallback;

/**
 * Stores the business list in AppState. On failure it only reports.
 */
class MainBusinessListCallback
  implements ParkingLotCallback
{
  final MainActivity activity;

  MainBusinessListCallback(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public void onResult(SoapObject paramResult)
  {
    if (paramResult != null)
    {
      String str = paramResult.getProperty("GetBusinessListResult").toString();
      System.out.println("GetBusinessList result>>>" + str);
      try
      {
        // AppState.parkingLots is overwritten even with null. Case 2000 in MainMessageHandler
        // checks that null.
        AppState.parkingLots = AppConfig.getInstance().parseBusinessList(str);
        if (AppState.parkingLots == null)
          Toast.makeText(this.activity, "获取商圈时：" + new JSONObject(str).getString("Message"), 0).show();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    else
    {
      System.out.println("获取商圈列表应答数据错误>>>");
    }
  }
}
