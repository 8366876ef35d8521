package com.lanrirex.cip.activity;

import android.os.Message;

class QqLoginListener implements com.tencent.tauth.b
{
    final SelectLogInAcitivity activity;

    QqLoginListener(SelectLogInAcitivity selectloginacitivity)
    {
        activity = selectloginacitivity;
    }

    @Override
    public void a()
    {
    }

    @Override
    public void a(com.tencent.tauth.d error)
    {
    }

    @Override
    public void a(Object obj)
    {
        Message message = new Message();
        message.obj = obj;
        message.what = 0;
        activity.userInfoHandler.sendMessage(message);
        (new AvatarDownloadThread(this, obj)).start();
    }
}
