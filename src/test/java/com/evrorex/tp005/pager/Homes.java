package com.evrorex.tp005.pager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.index.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts MainActivity on a home page against the server stand-in, as a user's launch does, and
 * reads what its screen shows.
 */
class Homes {
    /** The last started activity's controller, to close it as the system does. */
    static ActivityController<MainActivity> controller;

    /** Starts the home page and waits until each view of sections has been filled by a reply. */
    static MainActivity start(String home, int... sections) {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("home", home)).setup();
        MainActivity activity = controller.get();
        await(() -> {
            for (int id : sections) {
                if (!filled(activity.findViewById(id))) {
                    return false;
                }
            }
            return true;
        });
        return activity;
    }

    static boolean filled(View view) {
        if (view instanceof AdapterView) {
            return ((AdapterView<?>) view).getAdapter() != null;
        } else if (view instanceof ViewPager) {
            return ((ViewPager) view).getAdapter() != null;
        } else if (view instanceof TextView) {
            return ((TextView) view).length() > 0;
        }
        return view instanceof ImageView && ((ImageView) view).getDrawable() != null;
    }

    /** Runs the main looper, where the replies arrive, until done holds; 15 s at most. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for the server's replies", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Hands a reply body to the page's onfinish, as the network does. */
    static void reply(MainActivity activity, String content, String tag) throws Exception {
        Method onfinish = BaseActivity.class.getDeclaredMethod("onfinish", String.class, String.class);
        onfinish.setAccessible(true);
        onfinish.invoke(activity.page, content, tag);
        idle();
    }

    /** The texts shown in a view and below it. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the row or cell at position, as it is laid out. */
    static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Presses the list, moves down by distance and lets go. */
    static void pull(ListView list, int distance) {
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        int[] ys = {100, 130, 100 + distance, 100 + distance};
        for (int i = 0; i < actions.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 100, ys[i], 0));
        }
    }

    /** The list's pull-to-refresh bar, its first header. */
    static View refreshBar(ListView list) {
        return list.getAdapter().getView(0, null, list);
    }

    static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
