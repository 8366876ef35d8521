package com.lanrirex.cip.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoHandler extends Handler
{
    final SelectLogInAcitivity activity;

    UserInfoHandler(SelectLogInAcitivity selectloginacitivity)
    {
        activity = selectloginacitivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        if(message.what == 0)
        {
            JSONObject jsonobject = (JSONObject)message.obj;
            if(jsonobject.has("nickname"))
            {
                Log.i("alexQQ\u8D26\u53F7\u4E2A\u4EBA\u8D44\u6599", (new StringBuilder()).append("").append(jsonobject).toString());
                try
                {
                    activity.qqNickname = (new JSONObject(String.valueOf(jsonobject))).getString("nickname");
                }
                catch(JSONException e1) { }
                activity.thirdPartyLogin(activity.qqOpenId, "", activity.qqNickname);
            }
        } else
        if(message.what == 1)
        {
            Bitmap bitmap = (Bitmap)message.obj;
        }
    }
}
