package com.lanrirex.cip.activity;

import org.json.JSONObject;

class QqLoginSuccessListener extends QqLoginBaseListener
{
    final SelectLogInAcitivity activity2;

    QqLoginSuccessListener(SelectLogInAcitivity selectloginacitivity, SelectLogInAcitivity selectloginacitivity1)
    {
        super(selectloginacitivity);
        activity2 = selectloginacitivity1;
    }

    @Override
    protected void onUserInfo(JSONObject jsonobject)
    {
        activity2.loginWithQq();
    }
}
