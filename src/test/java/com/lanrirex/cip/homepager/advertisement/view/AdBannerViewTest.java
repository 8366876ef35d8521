package com.lanrirex.cip.homepager.advertisement.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanrirex.cip.R;
import com.lanrirex.cip.StubServer;
import com.lanrirex.cip.entity.StringValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBannerViewTest {

    @Test
    public void threeAdsShowThreeDotsLoadTheirPicturesAndAdvance() throws Exception {
        String url = StubServer.start().url();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBannerView banner = new AdBannerView(activity);
        activity.setContentView(banner);
        List<StringValue> ads = new ArrayList<StringValue>();
        for (String name : new String[] {"a", "b", "c"}) {
            StringValue ad = new StringValue();
            ad.setValue(url + "/img/ad_" + name + ".png");
            ads.add(ad);
        }
        banner.setAdData(new Handler(), ads);
        try {
            LinearLayout dots = (LinearLayout) banner.findViewById(R.id.homepage_ad_indicator_container);
            assertEquals(3, dots.getChildCount());
            assertEquals(100, banner.viewPager.getCurrentItem());
            ImageView second = (ImageView) banner.pageViews.get(1);
            StubServer.await(() -> second.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) second.getDrawable()).getBitmap().getWidth() == 48);
            StubServer.await(() -> banner.viewPager.getCurrentItem() > 100);
            assertEquals(101, banner.viewPager.getCurrentItem());
            assertEquals(R.drawable.indicatorfocus, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
            assertTrue(R.drawable.indicatorfocus != shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        } finally {
            banner.stopAutoPlay();
        }
    }
}
