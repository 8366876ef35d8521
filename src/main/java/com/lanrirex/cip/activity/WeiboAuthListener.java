/*
 * Handles the Weibo OAuth result for SelectLogInAcitivity. A valid token is saved through
 * WeiboTokenStore, a UsersAPI is built on it, and the user's profile is requested by uid, with the
 * reply going to activity.weiboRequestListener. Cancellation and exceptions are ignored.
 */
package com.lanrirex.cip.activity;

import android.os.Bundle;

import com.lanrirex.cip.g.WeiboTokenStore;
import com.lanrirex.cip.util.DialogUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.UsersAPI;

class WeiboAuthListener
    implements com.sina.weibo.sdk.auth.WeiboAuthListener
{
    final SelectLogInAcitivity activity;

    WeiboAuthListener(SelectLogInAcitivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onComplete(Bundle bundle)
    {
        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(bundle);
        // A null token or an invalid session skips the profile request entirely.
        if(token != null && token.isSessionValid())
        {
            DialogUtil.showProgress(activity, "\u6570\u636E\u52A0\u8F7D\u4E2D\u00B7\u00B7\u00B7");
            WeiboTokenStore.saveWeiboToken(activity.getApplicationContext(), token);
            activity.weiboApi = new UsersAPI(activity, "", token);
            // Long.parseLong throws NumberFormatException if the token's uid is not numeric.
            long uid = Long.parseLong(token.getUid());
            activity.weiboApi.show(uid, activity.weiboRequestListener);
        }
        // Runs whether or not the token was valid.
        activity.finish();
    }

    @Override
    public void onWeiboException(WeiboException exception)
    {
    }
}
