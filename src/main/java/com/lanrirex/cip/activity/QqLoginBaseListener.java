/*
 * Base QQ login listener for SelectLogInAcitivity: on success it calls the onUserInfo hook with
 * the response as JSON, then stores the response's "openid" on the activity. Cancelling reopens
 * the login screen, and errors are ignored; subclasses override onUserInfo.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqLoginBaseListener
    implements IUiListener
{
    final SelectLogInAcitivity activity;

    QqLoginBaseListener(SelectLogInAcitivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel()
    {
        activity.startActivity(new Intent(activity, SelectLogInAcitivity.class));
    }

    @Override
    public void onError(UiError error)
    {
    }

    @Override
    public void onComplete(Object response)
    {
        // The hook runs before qqOpenId is set, so an override reading activity.qqOpenId sees the
        // previous value.
        onUserInfo((JSONObject)response);
        try
        {
            // Re-parses the response's string form; a missing openid is silently ignored.
            activity.qqOpenId = (new JSONObject(String.valueOf(response))).getString("openid");
        }
        catch(JSONException e) { }
    }

    protected void onUserInfo(JSONObject json)
    {
    }
}
