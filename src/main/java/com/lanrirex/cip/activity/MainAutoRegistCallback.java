package com.lanrirex.cip.activity;

import android.os.Handler;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.UserInfo;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.net.callback.ParkingLotCallback;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Logger;
import com.lanrirex.cip.util.Preferences;

import a.a.a.i;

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
  public void onResponse(i paramResult)
  {
    if (paramResult != null)
    {
      String str1 = paramResult.c("AutoRegistResult").toString();
      Logger.log("AutoRegist result>>>" + str1);
      try
      {
        // The parsed array order is id, name, then number. A null array posts nothing, and the
        // loading dialog stays up.
        String[] arrayOfString = AppState.JsonParser.parseRegisterResult(str1);
        if (arrayOfString != null)
        {
          UserInfo localUserInfo = new UserInfo();
          localUserInfo.setUserNo(arrayOfString[2]);
          localUserInfo.setUserName(arrayOfString[1]);
          localUserInfo.setUserId(arrayOfString[0]);
          AppState.userInfo = localUserInfo;
          // Credentials are saved to preferences only while activity.loading is set. The password
          // is stored through CommonUtils.encrypt.
          if (this.activity.loading)
          {
            Preferences.put(this.activity, "isRemenberPwd", Boolean.valueOf(true));
            Preferences.put(this.activity, "abc", localUserInfo.getUserNo());
            String str2 = this.password;
            Preferences.put(this.activity, "abcc", CommonUtils.encrypt(str2));
            Preferences.put(this.activity, "nickname", localUserInfo.getUserNo());
          }
          Handler localHandler = this.activity.uiHandler;
          int j = this.successWhat;
          localHandler.sendEmptyMessage(j);
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    else
    {
      CommonUtils.showRequestError(this.activity);
      // The loading dialog closes only on a null response. On success, the handler for successWhat
      // is left to close it.
      LoadingDialog.dismiss();
    }
  }
}
