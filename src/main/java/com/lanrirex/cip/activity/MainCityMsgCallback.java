/*
 * Builds the scrolling banner text from the GetCityMsg SOAP reply. Count is parsed into
 * activity.lotCount. When the count is positive, the banner names the city, the count and the
 * listed lots, city info is reloaded, and the text is shown. A zero count, a null reply or a parse
 * failure clears the banner.
 */
package com.lanrirex.cip.activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.http.ParkingLotCallback;

class MainCityMsgCallback
  implements ParkingLotCallback
{
  final MainActivity activity;

  MainCityMsgCallback(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(SoapObject result)
  {
    if (result != null)
    {
      String response = result.getProperty("GetCityMsgResult").toString();
      System.out.println("GetCityMsg result>>>" + response);
      try
      {
        JSONObject json = new JSONObject(response);
        // A missing or non-numeric Count throws NumberFormatException. The catch then clears the
        // banner, and lotCount keeps its earlier value.
        this.activity.lotCount = Integer.parseInt(json.optString("Count"));
        if (this.activity.lotCount > 0)
        {
          StringBuffer banner = new StringBuffer();
          banner.append(this.activity.app.locationInfo.city + "共接入" + this.activity.lotCount + "个停车场");
          JSONArray lots = new JSONArray(json.getString("List"));
          // An empty list adds no greeting, only the count.
          if (lots.length() > 0)
          {
            banner.append(",  恭贺");
            for (int j = 0; j < lots.length(); j++)
            {
              JSONObject lot = lots.getJSONObject(j);
              // Names are joined with 、 and the last one gets the closing text. For example, lots
              // A and B give A、B等停车场接入成功!.
              if (j == lots.length() - 1)
                banner.append(lot.getString("lotName") + "等停车场接入成功!");
              else
                banner.append(lot.getString("lotName") + "、");
            }
          }
          this.activity.loadCityInfo(this.activity.rayMenu.cityName);
          this.activity.marqueeText.setText(banner.toString());
        }
        else
        {
          this.activity.marqueeText.setText("");
        }
      }
      catch (Exception e)
      {
        this.activity.marqueeText.setText("");
      }
    }
    else
    {
      this.activity.marqueeText.setText("");
    }
  }
}
