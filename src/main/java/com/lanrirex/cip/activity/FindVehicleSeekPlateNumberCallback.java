/*
 * Receives the FindPSPlace SOAP reply for the parking-space search. It closes progress and parses
 * the JSON into activity.results. When a list came back it hides the keyboard, and it then
 * refreshes the adapter so the rows redraw from results. An empty list shows a not-found toast,
 * and a null list shows the server's Message.
 */
package com.lanrirex.cip.activity;

import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.util.DialogUtil;

class FindVehicleSeekPlateNumberCallback
  implements ParkingLotCallback
{
  final FindVehicleSeekPlateNumberActivity activity;

  FindVehicleSeekPlateNumberCallback(FindVehicleSeekPlateNumberActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(SoapObject result)
  {
    DialogUtil.dismissProgress();
    if (result != null)
    {
      String json = result.getProperty("FindPSPlaceResult").toString();
      System.out.println("FindPSPlace>>>result>>>" + json);
      try
      {
        this.activity.results = AppConfig.getInstance().parseCarAreaList(json);
        if (this.activity.results != null)
        {
          ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.parkNoEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          if (this.activity.results.size() == 0)
            Toast.makeText(this.activity, "没有找到该车位号的信息,\n请确认后重新输入!", Toast.LENGTH_SHORT).show();
        }
        else
        {
          Toast.makeText(this.activity, new JSONObject(json).getString("Message"), Toast.LENGTH_SHORT).show();
        }
        // This runs for a parsed list and for null alike. PlateResultAdapter counts zero rows when
        // results is null.
        this.activity.adapter.notifyDataSetChanged();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      Toast.makeText(this.activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
    }
  }
}
