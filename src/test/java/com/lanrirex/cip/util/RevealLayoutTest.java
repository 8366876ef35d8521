package com.lanrirex.cip.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RevealLayoutTest {

    private static void touch(RevealLayout layout, int action, int[] at) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0], at[1], 0));
    }

    @Test
    public void deliversOneDelayedClickToTheTouchedChildOnlyWhenReleasedOnIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RevealLayout layout = new RevealLayout(activity);
        Button button = new Button(activity);
        layout.addView(button, 200, 80);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        AtomicInteger clicks = new AtomicInteger();
        button.setOnClickListener(v -> clicks.incrementAndGet());
        int[] inside = new int[2];
        button.getLocationOnScreen(inside);
        inside[0] += 50;
        inside[1] += 40;

        touch(layout, MotionEvent.ACTION_DOWN, inside);
        touch(layout, MotionEvent.ACTION_UP, inside);
        assertEquals(0, clicks.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertEquals(1, clicks.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, clicks.get());

        touch(layout, MotionEvent.ACTION_DOWN, inside);
        touch(layout, MotionEvent.ACTION_UP, new int[] {inside[0] + 300, inside[1]});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, clicks.get());
    }
}
