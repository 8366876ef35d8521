/*
 * Tests of the ad banner's pager, dot indicators, picture loading and auto-advance scheduler.
 * banner() builds a bare activity and sets a new banner as its content; the activity is kept in a
 * field so a test can reattach the banner. ads() makes three StringValue entries pointing at image
 * paths on the started stub server. The tests read the package-visible fields viewPager, pageViews
 * and currentItem directly and wait with StubServer.await. Every test stops autoplay in finally so
 * the scheduler does not outlive it.
 */
package com.lanrirex.cip.homepager.advertisement.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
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

    private Activity activity;

    private AdBannerView banner() {
        // Each call replaces the field, so it always holds the activity of the latest banner.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBannerView banner = new AdBannerView(activity);
        activity.setContentView(banner);
        return banner;
    }

    private static List<StringValue> ads() {
        // The stub's url is the base of every image address, for example url + "/img/ad_a.png".
        String url = StubServer.start().url();
        List<StringValue> ads = new ArrayList<StringValue>();
        for (String name : new String[] {"a", "b", "c"}) {
            StringValue ad = new StringValue();
            ad.setValue(url + "/img/ad_" + name + ".png");
            ads.add(ad);
        }
        return ads;
    }

    @Test
    public void threeAdsShowThreeDotsLoadTheirPicturesAndAdvance() throws Exception {
        AdBannerView banner = banner();
        banner.setAdData(new Handler(), ads());
        try {
            LinearLayout dots = (LinearLayout) banner.findViewById(R.id.homepage_ad_indicator_container);
            assertEquals(3, dots.getChildCount());
            // The pager opens at item 100, not 0, and one auto-advance moves it to 101, as the
            // later checks show.
            assertEquals(100, banner.viewPager.getCurrentItem());
            ImageView second = (ImageView) banner.pageViews.get(1);
            // The wait ends only once the second page shows a bitmap 48 pixels wide, which is the
            // picture fetched from the stub's ad_b path.
            StubServer.await(() -> second.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) second.getDrawable()).getBitmap().getWidth() == 48);
            StubServer.await(() -> banner.viewPager.getCurrentItem() > 100);
            assertEquals(101, banner.viewPager.getCurrentItem());
            // The asserts match a focused dot of item % 3: with 3 ads, 101 % 3 = 2, so dot 2 is
            // focused and dot 1 is not.
            assertEquals(R.drawable.indicatorfocus, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
            assertTrue(R.drawable.indicatorfocus != shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        } finally {
            // Stopping in finally keeps the scheduler from firing into later tests even if an
            // assert fails.
            banner.stopAutoPlay();
        }
    }

    @Test
    public void oneSchedulerRunsOnlyWhileTheBannerIsInTheWindow() throws Exception {
        AdBannerView banner = banner();
        // setAdData is called twice, and the test expects only one scheduler, since a second one
        // would advance twice per tick.
        banner.setAdData(new Handler(), ads());
        banner.setAdData(new Handler(), ads());
        try {
            ((ViewGroup) banner.getParent()).removeView(banner);
            Thread.sleep(1500); // past the first tick
            shadowOf(Looper.getMainLooper()).idle();
            // currentItem is still 100 while the banner is detached, so no advance ran during the
            // sleep.
            assertEquals(100, banner.currentItem);
            // Reattaching must resume the advancing, and exactly one step, to 101, is expected.
            activity.setContentView(banner);
            StubServer.await(() -> banner.viewPager.getCurrentItem() > 100);
            assertEquals(101, banner.currentItem);
        } finally {
            banner.stopAutoPlay();
        }
    }
}
