package com.lanrirex.cip.activity;

import android.widget.TextView;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.UserInfo;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Logger;
import com.lanrirex.cip.util.Preferences;

import org.ksoap2.serialization.SoapObject;

/**
 * Handles the auto-register response. On success it stores the new user, shows its number in the
 * login panel and posts successWhat to the UI handler.
 */
class MainAutoRegistCallback
  implements ParkingLotCallback
{
  final MainActivity activity;
  private final String password;
  private final int successWhat;

  MainAutoRegistCallback(MainActivity activity, String password, int successWhat)
  {
    this.activity = activity;
    this.password = password;
    this.successWhat = successWhat;
  }

  @Override
  public void onResult(SoapObject result)
  {
    if (result != null)
    {
      String response = result.getProperty("AutoRegistResult").toString();
      Logger.logIfEnabled("AutoRegist result>>>" + response);
      try
      {
        // The parsed array order is Key, carPlatuNum, then userNo. A null array (the service refused)
        // shows the failure and closes the loading dialog.
        String[] keyInfo = AppConfig.getInstance().parseKeyInfo(response);
        if (keyInfo != null)
        {
          UserInfo user = new UserInfo();
          user.setUserNo(keyInfo[2]);
          user.setPassword(keyInfo[1]);
          user.setKey(keyInfo[0]);
          AppState.userInfo = user;
          ((TextView) this.activity.findViewById(R.id.nickname)).setText(user.getUserNo());
          // Credentials are saved to preferences only while activity.loading is set. The password
          // is stored through CommonUtils.base64Encode.
          if (this.activity.loading)
          {
            Preferences.put(this.activity, "isRemenberPwd", true);
            Preferences.put(this.activity, "abc", user.getUserNo());
            Preferences.put(this.activity, "abcc", CommonUtils.base64Encode(this.password));
            Preferences.put(this.activity, "nickname", user.getUserNo());
          }
          this.activity.uiHandler.sendEmptyMessage(this.successWhat);
        }
        else
        {
          CommonUtils.showLoadFailToast(this.activity);
          LoadingDialog.dismissLoadingDialog();
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        CommonUtils.showLoadFailToast(this.activity);
        LoadingDialog.dismissLoadingDialog();
      }
    }
    else
    {
      CommonUtils.showLoadFailToast(this.activity);
      // On success, the handler for successWhat closes the loading dialog.
      LoadingDialog.dismissLoadingDialog();
    }
  }
}
