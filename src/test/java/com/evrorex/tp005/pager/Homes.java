package com.evrorex.tp005.pager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evrorex.tp005.index.MainActivity;
import com.evrorex21829ys.templte.R;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * Starts MainActivity on a home page against the server stand-in, as a user's launch does.
 */
class Homes {

    static MainActivity start(String home) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("home", home)).setup().get();
    }

    /** Runs the main looper, where the replies arrive, until done holds; 15 s at most. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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

    @SuppressWarnings("unchecked")
    static <T extends View> T view(MainActivity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
