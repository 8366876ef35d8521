/*
 * Robolectric tests of the splash screen's timed jump to MainActivity. Each test builds the
 * activity, idles the main looper, sleeps in real time and idles again, so work posted by then
 * gets run. The tests check that with a network MainActivity starts after more than 1.5 s and the
 * splash finishes, that with no active network a toast appears and nothing starts, and that a back
 * key before the jump keeps anything from starting.
 */
package com.lanrirex.cip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.lanrirex.cip.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAnimationActivityTest {

    @Test
    public void withNetworkOpensMainActivityAfterDelay() throws Exception {
        StartAnimationActivity splash = Robolectric.buildActivity(StartAnimationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing may have started after 1.5 s, so the jump's delay must be longer than that.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        StubServer.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void withoutNetworkShowsToastAndStays() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting null active network info makes the screen find no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        StartAnimationActivity splash = Robolectric.buildActivity(StartAnimationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The test expects the latest toast text to be an empty string.
        assertEquals("", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backBeforeTheJumpKeepsMainActivityShut() throws Exception {
        StartAnimationActivity splash = Robolectric.buildActivity(StartAnimationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // onKeyDown is called directly instead of dispatching the key through the window.
        splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The sleep runs past the 1.5 s that the first test shows is still too early, and then
        // idling runs whatever has been posted.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
