package com.lanrirex.cip.activity;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqLoginListener implements IUiListener
{
    final SelectLogInAcitivity activity;

    QqLoginListener(SelectLogInAcitivity selectloginacitivity)
    {
        activity = selectloginacitivity;
    }

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onError(UiError error)
    {
    }

    @Override
    public void onComplete(Object obj)
    {
        Message message = new Message();
        message.obj = obj;
        message.what = 0;
        activity.userInfoHandler.sendMessage(message);
        (new AvatarDownloadThread(this, obj)).start();
    }
}
