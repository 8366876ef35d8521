package com.lanrirex.cip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Test
    public void locationClientFeedsLocationInfo() {
        TestPlace.set(26.08, 119.30, "福建省", "福州市");
        MyApplication app = MyApplication.getInstance();
        app.locationClient.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(26.08, app.locationInfo.latitude, 1e-9);
        assertEquals(119.30, app.locationInfo.longitude, 1e-9);
        assertEquals("福建省", app.locationInfo.province);
        assertEquals("福州市", app.locationInfo.city);
        assertEquals("福州市", MyApplication.currentCity);
        app.stopLocation();
    }
}
