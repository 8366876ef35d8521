/*
 * Runs on a background thread after a QQ user-info call completes, downloading the avatar named in
 * the response JSON and posting the bitmap to the login activity's userInfoHandler as message 1.
 * The presence check looks for "figureurl" but the download reads "figureurl_qq_2"; if that key is
 * missing, the JSONException is swallowed and a null bitmap is still posted.
 */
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

    AvatarDownloadThread(QqLoginListener listener, Object data)
    {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run()
    {
        // data must be a JSONObject; anything else throws ClassCastException on this thread.
        JSONObject json = (JSONObject)data;
        if(json.has("figureurl"))
        {
            Bitmap bitmap = null;
            try
            {
                bitmap = BitmapDownloader.download(json.getString("figureurl_qq_2"));
            }
            catch(JSONException e) { }
            Message message = new Message();
            message.obj = bitmap;
            message.what = 1;
            listener.activity.userInfoHandler.sendMessage(message);
        }
    }
}
