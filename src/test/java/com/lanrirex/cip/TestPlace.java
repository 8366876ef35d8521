/*
 * Fakes the device's location for tests. set stores a GPS last-known fix in the shadowed
 * LocationManager and replaces the address list that the Geocoder shadow returns. Until set runs,
 * getFromLocation answers an empty list.
 */
package com.lanrirex.cip;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Sets the device's place through Android: a GPS fix, and the address that every Geocoder gives
 * for it (robolectric.properties installs this shadow).
 */
@Implements(Geocoder.class)
public class TestPlace {
    /**
     * Static so every Geocoder shadow instance returns what the most recent set call stored.
     */
    private static List<Address> addresses = Collections.emptyList();

    public static void set(double latitude, double longitude, String province, String city) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix is stamped with the current time so that it reads as a recent fix.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        addresses = Collections.singletonList(address);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return addresses;
    }
}
