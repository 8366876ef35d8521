/*
 * Click listener for UsinghelpActivity that finishes the activity when the help_back view is
 * tapped; clicks from any other view id are ignored.
 */
package com.lanrirex.cip.activity;

import android.view.View;

import com.lanrirex.cip.R;

class UsingHelpClickListener
    implements android.view.View.OnClickListener
{
    final UsinghelpActivity activity;

    UsingHelpClickListener(UsinghelpActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.help_back:
            activity.finish();
            break;
        default:
            break;
        }
    }
}
