package com.evrorex.tp005.index;

import android.app.Activity;
import android.os.Bundle;

import com.evrorex.tp005.base.BaseActivity;
import com.evrorex21829ys.templte.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The launcher. It shows one home page: the one that the launching intent names in its "home"
 * extra (Home14, Home16, Home17 or Home18), else the one that R.string.home_page sets.
 */
public class MainActivity extends Activity {
    public BaseActivity page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        String home = getIntent().getStringExtra("home");
        if (home == null) {
            home = getString(R.string.home_page);
        }
        try {
            page = (BaseActivity) Class.forName("com.evrorex.tp005.pager." + home).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no home page " + home, e);
        }
        page.create(this);
    }

    @Override
    protected void onDestroy() {
        page.onDestroy();
        super.onDestroy();
    }
}
