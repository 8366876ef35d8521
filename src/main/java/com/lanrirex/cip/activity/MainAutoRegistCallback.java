package com.lanrirex.cip.activity;

import android.os.Handler;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.UserInfo;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Logger;
import com.lanrirex.cip.util.Preferences;

import org.ksoap2.serialization.SoapObject;

/**
 * Handles the auto-register response. On success it stores the new user and posts successWhat to
 * the UI handler.
 */
class MainAutoRegistCallback
  implements ParkingLotCallback
{
  final MainActivity activity;
  private final String password;
  private final int successWhat;

  MainAutoRegistCallback(MainActivity paramMainActivity, String paramString, int paramInt)
  {
    this.activity = paramMainActivity;
    this.password = paramString;
    this.successWhat = paramInt;
  }

  @Override
  public void onResult(SoapObject paramResult)
  {
    if (paramResult != null)
    {
      String str1 = paramResult.getProperty("AutoRegistResult").toString();
      Logger.logIfEnabled("AutoRegist result>>>" + str1);
      try
      {
        // The parsed array order is Key, carPlatuNum, then userNo. A null array (the service refused)
        // shows the failure and closes the loading dialog.
        String[] arrayOfString = AppConfig.getInstance().parseKeyInfo(str1);
        if (arrayOfString != null)
        {
          UserInfo localUserInfo = new UserInfo();
          localUserInfo.setUserNo(arrayOfString[2]);
          localUserInfo.setPassword(arrayOfString[1]);
          localUserInfo.setKey(arrayOfString[0]);
          AppState.userInfo = localUserInfo;
          // Credentials are saved to preferences only while activity.loading is set. The password
          // is stored through CommonUtils.base64Encode.
          if (this.activity.loading)
          {
            Preferences.put(this.activity, "isRemenberPwd", Boolean.valueOf(true));
            Preferences.put(this.activity, "abc", localUserInfo.getUserNo());
            String str2 = this.password;
            Preferences.put(this.activity, "abcc", CommonUtils.base64Encode(str2));
            Preferences.put(this.activity, "nickname", localUserInfo.getUserNo());
          }
          Handler localHandler = this.activity.uiHandler;
          int j = this.successWhat;
          localHandler.sendEmptyMessage(j);
        }
        else
        {
          CommonUtils.showLoadFailToast(this.activity);
          LoadingDialog.dismissLoadingDialog();
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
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
