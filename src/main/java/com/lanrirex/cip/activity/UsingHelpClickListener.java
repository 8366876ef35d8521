package com.lanrirex.cip.activity;

import android.view.View;

class UsingHelpClickListener
    implements android.view.View.OnClickListener
{
    final UsinghelpActivity activity;

    UsingHelpClickListener(UsinghelpActivity usinghelpactivity)
    {
        activity = usinghelpactivity;
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
        case 2131493008:
            activity.finish();
            break;
        default:
            break;
        }
    }
}
