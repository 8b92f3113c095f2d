/*
 * Loads images through the shared Universal Image Loader instance. The three public methods differ
 * only in the displayer (plain, circle or rounded corners), and all pass to one private method
 * that builds the options. The loader must be initialised before any call, as MainActivity does
 * before it creates a page.
 */
package com.evrorex.tp005.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * Shows images from their addresses through Universal Image Loader, with the given default image
 * while loading, for an empty address and when loading fails.
 */
public class ImageLoadUtil {
    /**
     * Corner radius for RoundedBitmapDisplayer, in pixels.
     */
    private static final int CORNER_RADIUS = 20;

    public void display(String url, ImageView imageView, int defaultRes) {
        display(url, imageView, defaultRes, new SimpleBitmapDisplayer());
    }

    /** Round. */
    public void displayYuan(String url, ImageView imageView, int defaultRes) {
        display(url, imageView, defaultRes, new CircleBitmapDisplayer());
    }

    /** With rounded corners. */
    public void display114Roude(String url, ImageView imageView, int defaultRes) {
        display(url, imageView, defaultRes, new RoundedBitmapDisplayer(CORNER_RADIUS));
    }

    private void display(String url, ImageView imageView, int defaultRes, BitmapDisplayer displayer) {
        // Options are rebuilt on each call. One defaultRes covers loading, an empty address and a
        // failure, and loaded images are cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(displayer)
                .build();
        // Loads in the background: the view shows defaultRes first and the image once it arrives.
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
