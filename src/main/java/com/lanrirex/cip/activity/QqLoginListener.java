/*
 * Receives QQ user-info results: the raw response goes to the activity's userInfoHandler as
 * message 0, and a separate AvatarDownloadThread fetches the avatar and later posts message 1.
 */
package com.lanrirex.cip.activity;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqLoginListener implements IUiListener
{
    final SelectLogInAcitivity activity;

    QqLoginListener(SelectLogInAcitivity activity)
    {
        this.activity = activity;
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
    public void onComplete(Object response)
    {
        Message message = new Message();
        message.obj = response;
        message.what = 0;
        // Message 0 is queued before the thread starts, so it reaches the handler ahead of the
        // thread's message 1.
        activity.userInfoHandler.sendMessage(message);
        (new AvatarDownloadThread(this, response)).start();
    }
}
