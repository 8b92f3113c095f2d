package com.evrorex.tp005.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences file of the given name.
 */
public class SharedPrefUtil {
    private SharedPreferences sp;

    public SharedPrefUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
