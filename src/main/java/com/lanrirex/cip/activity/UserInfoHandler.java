/*
 * Handles SelectLogInAcitivity's QQ user info on the handler's thread. Message 0 carries the
 * profile JSON: the nickname is stored and a third-party login is started with the saved openid.
 * Message 1 carries the avatar bitmap from AvatarDownloadThread.
 */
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

    UserInfoHandler(SelectLogInAcitivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        if(message.what == 0)
        {
            JSONObject json = (JSONObject)message.obj;
            // Responses without a nickname key are dropped, so no login starts for them.
            if(json.has("nickname"))
            {
                Log.i("alexQQ\u8D26\u53F7\u4E2A\u4EBA\u8D44\u6599", "" + json);
                try
                {
                    activity.qqNickname = (new JSONObject(String.valueOf(json))).getString("nickname");
                }
                catch(JSONException e) { }
                // Sends qqOpenId as already stored on the activity; if reading the nickname
                // failed, the previous qqNickname is sent.
                activity.thirdPartyLogin(activity.qqOpenId, "", activity.qqNickname);
            }
        } else
        if(message.what == 1)
        {
            Bitmap bitmap = (Bitmap)message.obj;
        }
    }
}
