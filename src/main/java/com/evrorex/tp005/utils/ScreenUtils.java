/*
 * Reads the screen height and width in pixels from the context's display metrics on each call,
 * with nothing cached.
 */
package com.evrorex.tp005.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
