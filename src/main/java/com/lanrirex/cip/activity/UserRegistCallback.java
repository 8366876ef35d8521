package com.lanrirex.cip.activity;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.DialogUtil;
import com.lanrirex.cip.util.Logger;
import com.lanrirex.cip.util.Preferences;

class UserRegistCallback
    implements ParkingLotCallback
{
    final SelectLogInAcitivity activity;
    private final String nickname;
    private final String password;
    private final String username;

    UserRegistCallback(SelectLogInAcitivity selectloginacitivity, String s, String s1, String s2)
    {
        activity = selectloginacitivity;
        username = s;
        password = s1;
        nickname = s2;
    }

    @Override
    public void onResult(SoapObject result)
    {
        DialogUtil.dismissProgress();
        if(result != null)
        {
            String s = result.getProperty("UserRegistResult").toString();
            Logger.logIfEnabled((new StringBuilder()).append("UserRegistResult result>>>").append(s).toString());
            String state = "";
            try
            {
                state = (new JSONObject(s)).getString("Result");
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
            if(state.equals("0"))
            {
                if(s.contains("\u7528\u6237\u540D\u5DF2\u5B58\u5728"))
                {
                    Preferences.put(activity, "isRemenberPwd", Boolean.valueOf(true));
                    Preferences.put(activity, "abc", username);
                    Preferences.put(activity, "abcc", CommonUtils.base64Encode(password));
                    Preferences.put(activity, "nickname", nickname);
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
            } else
            if(state.equals("1"))
            {
                Preferences.put(activity, "isRemenberPwd", Boolean.valueOf(true));
                Preferences.put(activity, "abc", username);
                Preferences.put(activity, "abcc", CommonUtils.base64Encode(password));
                Preferences.put(activity, "nickname", nickname);
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
        } else
        {
            Toast.makeText(activity, "", 0).show();
        }
    }
}
