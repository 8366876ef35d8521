package com.lanrirex.cip.activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.http.ParkingLotCallback;

/**
 * Builds the city banner text from the city-message response.
 */
class MainCityMsgCallback
  implements ParkingLotCallback
{
  final MainActivity activity;

  MainCityMsgCallback(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public void onResult(SoapObject paramResult)
  {
    if (paramResult != null)
    {
      String str = paramResult.getProperty("GetCityMsgResult").toString();
      System.out.println("GetCityMsg result>>>" + str);
      try
      {
        JSONObject localJSONObject1 = new JSONObject(str);
        // A missing or non-numeric "Count" throws, and the catch clears the banner.
        this.activity.counter = Integer.parseInt(localJSONObject1.optString("Count"));
        if (this.activity.counter > 0)
        {
          StringBuffer localStringBuffer = new StringBuffer();
          localStringBuffer.append(String.valueOf(this.activity.app.locationInfo.city) + "共接入" + this.activity.counter + "个停车场");
          JSONArray localJSONArray = new JSONArray(localJSONObject1.getString("List"));
          // An empty list adds no greeting, only the count.
          if (localJSONArray.length() > 0)
          {
            localStringBuffer.append(",  恭贺");
            for (int j = 0; j < localJSONArray.length(); j++)
            {
              JSONObject localJSONObject2 = localJSONArray.getJSONObject(j);
              // Names are joined with a Chinese enumeration comma, and the last one closes the
              // sentence. For example, A and B give "A、B等停车场接入成功!".
              if (j == localJSONArray.length() - 1)
                localStringBuffer.append(String.valueOf(localJSONObject2.getString("lotName")) + "等停车场接入成功!");
              else
                localStringBuffer.append(String.valueOf(localJSONObject2.getString("lotName")) + "、");
            }
          }
          // City info loads before the banner text is set.
          this.activity.loadCityInfo(this.activity.rayMenu.cityName);
          this.activity.marqueeText.setText(localStringBuffer.toString());
        }
        else
        {
          this.activity.marqueeText.setText("");
        }
      }
      catch (Exception localException)
      {
        // Any parse error blanks the banner instead of leaving old text.
        this.activity.marqueeText.setText("");
      }
    }
    else
    {
      this.activity.marqueeText.setText("");
    }
  }
}
