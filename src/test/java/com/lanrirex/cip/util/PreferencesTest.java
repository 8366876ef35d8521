package com.lanrirex.cip.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void plateHistoryRoundTripKeepsUnusedSlotsAsNull() {
        assertArrayEquals(new String[] {""}, Preferences.getStringArray(context, "carPlateNumList"));
        String[] slots = new String[10];
        slots[0] = "闽A12345";
        Preferences.putStringArray(context, "carPlateNumList", slots);
        String[] read = Preferences.getStringArray(context, "carPlateNumList");
        assertEquals(10, read.length);
        assertEquals("闽A12345", read[0]);
        assertEquals("null", read[9]);
    }

    @Test
    public void getReturnsTheStoredType() {
        assertEquals(0, Preferences.get(context, "carNumAlterMark", 0));
        Preferences.put(context, "carNumAlterMark", 3);
        Preferences.put(context, "isRemenberPwd", true);
        Preferences.put(context, "abc", "13800000000");
        assertEquals(3, Preferences.get(context, "carNumAlterMark", 0));
        assertEquals(true, Preferences.get(context, "isRemenberPwd", false));
        assertEquals("13800000000", Preferences.get(context, "abc", ""));
    }
}
