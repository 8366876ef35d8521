/*
 * Image-loader listener that fades a loaded bitmap into its ImageView over 500 ms, but only the
 * first time each URI is displayed; later loads of the same URI appear without animation.
 */
package com.lanrirex.cip.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
    /**
     * Static, so the first-display record is shared by every instance; entries are added here and
     * never removed by this class.
     */
    static final List displayedImageUris = Collections.synchronizedList(new LinkedList());

    FadeInImageListener()
    {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        // A load that yields a null bitmap is ignored and leaves the URI unrecorded.
        if(bitmap != null)
        {
            ImageView imageView = (ImageView)view;
            // fade in only the first time an image is shown
            if(!displayedImageUris.contains(imageUri))
            {
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
                displayedImageUris.add(imageUri);
            }
        }
    }

}
