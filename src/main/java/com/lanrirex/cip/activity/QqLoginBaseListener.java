package com.lanrirex.cip.activity;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginBaseListener
    implements com.tencent.tauth.b
{
    final SelectLogInAcitivity activity;

    QqLoginBaseListener(SelectLogInAcitivity selectloginacitivity)
    {
        activity = selectloginacitivity;
    }

    @Override
    public void a()
    {
        activity.startActivity(new Intent(activity, SelectLogInAcitivity.class));
    }

    @Override
    public void a(com.tencent.tauth.d error)
    {
    }

    @Override
    public void a(Object obj)
    {
        onUserInfo((JSONObject)obj);
        try
        {
            activity.qqOpenId = (new JSONObject(String.valueOf(obj))).getString("openid");
        }
        catch(JSONException e) { }
    }

    protected void onUserInfo(JSONObject jsonobject)
    {
    }
}
