package com.lanrirex.cip.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
    static final List displayedImageUris = Collections.synchronizedList(new LinkedList());

    FadeInImageListener()
    {
        super();
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        if(bitmap != null)
        {
            ImageView imageview = (ImageView)view;
            boolean flag = displayedImageUris.contains(s);
            boolean flag1 = false;
            if(!flag)
                flag1 = true;
            // fade in only the first time an image is shown
            if(flag1)
            {
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageview, 500);
                displayedImageUris.add(s);
            }
        }
    }

}
