/*
 * Walks the app's chain of screens, starting from the launcher activity. Each activity's visible
 * texts are printed, and the intent it starts is built into the next Robolectric activity. The
 * loop stops once MainActivity shows non-empty city and marquee texts. The stub service, place and
 * remembered account are all set before the first screen is built, so every screen reads them
 * while starting. waitFor idles the main looper so that queued answers get delivered.
 */
package com.lanrirex.cip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrirex.cip.activity.StartAnimationActivity;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command's host driver (not a test; see README "Start"): starts the stub service, sets
 * the place through Android, launches the launcher activity under Robolectric and follows it to
 * MainActivity, printing the texts each screen shows, until the city title and message are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Stub service at " + StubServer.start().url());
        TestPlace.set(26.0817, 119.3045, "福建省", "福州市");
        // A returning user, remembered on this device: the login panel signs in as 13800000001.
        Preferences.put(RuntimeEnvironment.getApplication(), "abc", "13800000001");
        // The password is stored Base64-encoded under its own key, beside the account number
        // stored on the line above.
        Preferences.put(RuntimeEnvironment.getApplication(), "abcc", CommonUtils.base64Encode("123456"));
        Preferences.put(RuntimeEnvironment.getApplication(), "nickname", "13800000001");
        Activity screen = Robolectric.buildActivity(StartAnimationActivity.class).setup().get();
        while (screen != null) {
            final Activity current = screen;
            // Only MainActivity ends the walk, and only after both title texts are filled; every
            // other screen is printed and then followed.
            if (current.getClass().getSimpleName().equals("MainActivity")) {
                waitFor(() -> shown(current, com.lanrirex.cip.R.id.city_text) && shown(current, com.lanrirex.cip.R.id.marquee_text));
                print(current);
                return;
            }
            print(current);
            waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
            // This consumes the intent peeked at above; if nothing started within the wait, next
            // is null and the run ends with a NullPointerException on the next line.
            Intent next = shadowOf(current).getNextStartedActivity();
            // The next screen is built from the class named in the intent's component and is given
            // the intent itself, so its extras reach it.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
    }

    private static boolean shown(Activity activity, int id) {
        // The id must belong to a TextView in this activity; otherwise the cast or the null lookup
        // throws.
        return ((TextView) activity.findViewById(id)).getText().length() > 0;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls about every 50 ms for at most 20 s and returns without error on timeout, leaving
        // the caller's next step to decide what happens.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("[" + activity.getClass().getSimpleName() + "] " + String.join(" | ", texts));
    }

    /**
     * Depth-first in child order; an invisible or gone view skips its whole subtree, so hidden
     * texts are never printed.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
