/*
 * Dispatches MainActivity's UI-thread messages by code. Several timer tasks post these codes once
 * a location fix is ready. 10000 stops location updates, 2000 and 3000 open the nearby and fee
 * lists, and 4000 and 5000 start timers. 6000 and 8000 start network loads, 7000 sets the city
 * title, and 1000 shows fetched weather. Unknown codes are ignored.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.BDWeatherDataEntity;
import com.lanrirex.cip.entity.BDWeatherEntity;
import com.lanrirex.cip.entity.WeatherResult;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.DialogUtil;
import com.lanrirex.cip.util.NetworkUtil;

class MainMessageHandler extends Handler
{
  final MainActivity activity;

  MainMessageHandler(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1000:
    {
      DialogUtil.dismissProgress();
      WeatherResult weatherResult = (WeatherResult)msg.obj;
      Integer.valueOf(CommonUtils.getCurrentHour()).intValue();
      // The toast indexes weatherCities and weatherDays at 0. It is guarded only by weatherDays being
      // non-empty.
      if (this.activity.weatherDays.size() > 0)
      {
        Toast.makeText(this.activity, ((BDWeatherEntity)this.activity.weatherCities.get(0)).getCurrentCity() + "\n" + ((BDWeatherDataEntity)this.activity.weatherDays.get(0)).getWeather() + "\n温度:" + ((BDWeatherDataEntity)this.activity.weatherDays.get(0)).getTemperature() + "\n由百度天气网实时发布", Toast.LENGTH_LONG).show();
      }
      // Both weather fields on locationInfo are reset to null after each display, whether or not a
      // toast was shown.
      this.activity.app.locationInfo.weatherResult = null;
      this.activity.app.locationInfo.weatherQuery = null;
      break;
    }
    case 2000:
      // If parkingLots is already loaded, the list opens at once. Otherwise the status timer is
      // started first and the list opens anyway, without waiting for the lots.
      if (AppState.parkingLots != null)
      {
        this.activity.startActivity(new Intent(this.activity, AmbitusNavigationListActivity.class));
        break;
      }
      this.activity.startStatusTimer();
      this.activity.startActivity(new Intent(this.activity, AmbitusNavigationListActivity.class));
      break;
    case 3000:
      this.activity.startActivity(new Intent(this.activity, FindVehicleFeesParkListActivity.class));
      break;
    case 4000:
      this.activity.startBusinessTimer();
      break;
    case 5000:
      this.activity.startHeartbeatTimer();
      break;
    case 6000:
      // A lotCount of 0 means no city message has been shown yet. Dialogs are dismissed either way.
      if (this.activity.lotCount == 0)
      {
        // requestCityMsg is called with an empty argument. When offline, a toast is shown and no
        // request is made.
        if (NetworkUtil.isConnected(this.activity))
          this.activity.requestCityMsg("");
        else
          Toast.makeText(this.activity, "请检查网络连接", Toast.LENGTH_SHORT).show();
      }
      DialogUtil.dismissProgress();
      LoadingDialog.dismissLoadingDialog();
      break;
    case 7000:
      // Drops the "市" suffix from the city name and stores the title in AppState.cityTitle.
      // MainStatusCheckTask only posts this while cityTitle is null.
      AppState.cityTitle = this.activity.app.locationInfo.city.replace("市", "") + "好停车";
      this.activity.cityText.setText(AppState.cityTitle);
      break;
    case 8000:
      // Loading the business list needs a connection. Without one, only a toast is shown and this
      // code schedules no retry.
      if (NetworkUtil.isConnected(this.activity))
      {
        this.activity.loadBusinessList();
        break;
      }
      Toast.makeText(this.activity, "请检查网络连接", Toast.LENGTH_SHORT).show();
      break;
    case 10000:
      // The wait tasks post 10000 alongside their action code, so location updates stop once a fix
      // is in hand.
      this.activity.app.stopLocation();
      break;
    default:
      break;
    }
  }
}
