/*
 * Handles the SOAP reply to a user registration started from SelectLogInAcitivity, with the reply
 * JSON's "Result" field deciding the outcome. A value of "1" saves the credentials to preferences
 * and opens MainActivity. A value of "0" does the same only when the reply text contains a
 * particular phrase. Any other value, including unparsable JSON, does nothing further, and a null
 * reply shows a toast.
 */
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
    /**
     * Username, password and nickname are captured at construction and written to preferences only
     * on the success branches.
     */
    private final String nickname;
    private final String password;
    private final String username;

    UserRegistCallback(SelectLogInAcitivity activity, String username, String password, String nickname)
    {
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.nickname = nickname;
    }

    @Override
    public void onResult(SoapObject result)
    {
        DialogUtil.dismissProgress();
        if(result != null)
        {
            String response = result.getProperty("UserRegistResult").toString();
            Logger.logIfEnabled("UserRegistResult result>>>" + response);
            // Starts empty, so a parse failure falls through every branch below without throwing.
            String state = "";
            try
            {
                state = (new JSONObject(response)).getString("Result");
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
            if(state.equals("0"))
            {
                // Matches against the whole raw reply string, not a parsed field.
                if(response.contains("\u7528\u6237\u540D\u5DF2\u5B58\u5728"))
                {
                    // Saves the remember flag, the username under "abc", the password passed
                    // through CommonUtils.base64Encode under "abcc", and the nickname; the "1"
                    // branch repeats the same four writes.
                    Preferences.put(activity, "isRemenberPwd", true);
                    Preferences.put(activity, "abc", username);
                    Preferences.put(activity, "abcc", CommonUtils.base64Encode(password));
                    Preferences.put(activity, "nickname", nickname);
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
            } else
            if(state.equals("1"))
            {
                Preferences.put(activity, "isRemenberPwd", true);
                Preferences.put(activity, "abc", username);
                Preferences.put(activity, "abcc", CommonUtils.base64Encode(password));
                Preferences.put(activity, "nickname", nickname);
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
        } else
        {
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        }
    }
}
