/*
 * Specializes the base QQ listener so a completed authorization calls loginActivity.loginWithQq(),
 * before the base class stores the openid.
 */
package com.lanrirex.cip.activity;

import org.json.JSONObject;

class QqLoginSuccessListener extends QqLoginBaseListener
{
    final SelectLogInAcitivity loginActivity;

    QqLoginSuccessListener(SelectLogInAcitivity activity, SelectLogInAcitivity loginActivity)
    {
        super(activity);
        this.loginActivity = loginActivity;
    }

    @Override
    protected void onUserInfo(JSONObject json)
    {
        loginActivity.loginWithQq();
    }
}
