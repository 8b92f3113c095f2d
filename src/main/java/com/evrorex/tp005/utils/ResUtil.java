package com.evrorex.tp005.utils;

import android.content.Context;

/**
 * Looks up the app's resources by name, as the home pages name their layouts and views.
 */
public class ResUtil {
    private Context context;

    public ResUtil(Context context) {
        this.context = context;
    }

    public int getLayoutId(String name) {
        return getId(name, "layout");
    }

    public int getViewId(String name) {
        return getId(name, "id");
    }

    private int getId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
