/*
 * Tests that RevealLayout holds back a child's click and delivers it only when the press starts
 * and ends on that child. screen() builds a layout that fills an activity, with a 200x80 button at
 * the top, and idles so the layout is measured. It attaches counters to the button and returns a
 * point inside the button in screen coordinates. touch() dispatches one MotionEvent and recycles
 * it at once. Time moves only through idleFor on the main looper, so delayed clicks run only when
 * the test allows.
 */
package com.lanrirex.cip.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    private final AtomicInteger clicks = new AtomicInteger();
    /**
     * The long-click listener increments and returns true, which marks the long click as handled;
     * a count of 0 proves none fired.
     */
    private final AtomicInteger longClicks = new AtomicInteger();
    private RevealLayout layout;
    private Button button;

    /** Dispatches one touch at the raw point, then recycles it as the framework does. */
    private void touch(int action, int[] at) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        layout.dispatchTouchEvent(event);
        // The event is recycled right after dispatch, so the layout must not rely on the object
        // after the call returns.
        event.recycle();
    }

    /** A screen-filling layout with a 200x80 button at its top; returns a point inside the button. */
    private int[] screen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new RevealLayout(activity);
        button = new Button(activity);
        layout.addView(button, 200, 80);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        button.setOnClickListener(v -> clicks.incrementAndGet());
        button.setOnLongClickListener(v -> longClicks.incrementAndGet() > 0);
        int[] inside = new int[2];
        button.getLocationOnScreen(inside);
        // The offset of 50 and 40 from the button's top-left corner lies inside its 200x80 bounds.
        inside[0] += 50;
        inside[1] += 40;
        return inside;
    }

    @Test
    public void deliversOneDelayedClickToTheTouchedChildOnlyWhenReleasedOnIt() {
        int[] inside = screen();

        touch(MotionEvent.ACTION_DOWN, inside);
        touch(MotionEvent.ACTION_UP, inside);
        // No click happens at release; 40 ms of looper time then delivers exactly one.
        assertEquals(0, clicks.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertEquals(1, clicks.get());
        // Another second of looper time adds no second click, so each tap gives exactly one click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, clicks.get());

        touch(MotionEvent.ACTION_DOWN, inside);
        // Releasing 300 px to the right puts x at 50 + 300 = 350 relative to the button, past its
        // width of 200, so no click may follow.
        touch(MotionEvent.ACTION_UP, new int[] {inside[0] + 300, inside[1]});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, clicks.get());
    }

    @Test
    public void aTapLeavesNoPressOrLongClickAndClicksOnlyTheViewThePressStartedOn() {
        int[] inside = screen();

        touch(MotionEvent.ACTION_DOWN, inside);
        touch(MotionEvent.ACTION_UP, inside);
        // The release must also clear the button's pressed state.
        assertFalse(button.isPressed());
        // The next event the app gets reuses the recycled release, here one far off the button.
        MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, inside[0] + 300, inside[1] + 300, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, clicks.get());
        // No long click may follow the tap, even after a second of looper time.
        assertEquals(0, longClicks.get());

        // The press starts 200 px lower, at 40 + 200 = 240, below the button's height of 80, so
        // releasing on the button must still give no click.
        touch(MotionEvent.ACTION_DOWN, new int[] {inside[0], inside[1] + 200});
        touch(MotionEvent.ACTION_UP, inside);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, clicks.get());
    }
}
