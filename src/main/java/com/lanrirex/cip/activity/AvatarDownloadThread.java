package com.lanrirex.cip.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.lanrirex.cip.homepager.advertisement.a.BitmapDownloader;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarDownloadThread extends Thread
{
    private final Object data;
    final QqLoginListener listener;

    AvatarDownloadThread(QqLoginListener qqloginlistener, Object obj)
    {
        listener = qqloginlistener;
        data = obj;
    }

    @Override
    public void run()
    {
        JSONObject jsonobject = (JSONObject)data;
        if(jsonobject.has("figureurl"))
        {
            Bitmap bitmap = null;
            try
            {
                bitmap = BitmapDownloader.download(jsonobject.getString("figureurl_qq_2"));
            }
            catch(JSONException jsonexception) { }
            Message message = new Message();
            message.obj = bitmap;
            message.what = 1;
            listener.activity.userInfoHandler.sendMessage(message);
        }
    }
}
