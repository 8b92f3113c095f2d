package com.evrorex.tp005;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrorex.tp005.index.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, with Robolectric as the Android host: MainActivity on the
 * home page that -Dhome names (else the configured one), against the server stand-in. Once the
 * replies have come it prints what the screen shows: the visible texts, and how many items each
 * list, grid and pager holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        Intent intent = new Intent().putExtra("home", System.getProperty("home"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The replies come to the main looper; three seconds of real time gives them room.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("== " + activity.page.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            System.out.println(indent + name + ": " + ((AdapterView<?>) view).getAdapter().getCount() + " items");
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            System.out.println(indent + name + ": " + ((ViewPager) view).getAdapter().getCount() + " pages");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + (name.isEmpty() ? "" : "  "));
            }
        }
    }
}
