/*
 * Receives the Weibo profile reply: a parsed User leads to activity.thirdPartyLogin with the Weibo
 * id and screen name. A reply that does not parse is shown raw in a long toast, and request errors
 * are parsed into ErrorInfo and shown the same way.
 */
package com.lanrirex.cip.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;

class WeiboLoginCallback implements RequestListener
{
    final SelectLogInAcitivity activity;

    WeiboLoginCallback(SelectLogInAcitivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onWeiboException(WeiboException exception)
    {
        ErrorInfo error = ErrorInfo.parse(exception.getMessage());
        Toast.makeText(activity, error.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete(String response)
    {
        // A null or empty response is ignored without any message.
        if(!TextUtils.isEmpty(response))
        {
            User user = User.parse(response);
            if(user != null)
            {
                activity.thirdPartyLogin(user.id, "", user.screen_name);
            } else
            {
                Toast.makeText(activity, response, Toast.LENGTH_LONG).show();
            }
        }
    }
}
