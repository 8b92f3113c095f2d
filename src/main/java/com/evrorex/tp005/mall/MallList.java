package com.evrorex.tp005.mall;

import android.app.Activity;

/**
 * 商城列表: a category's goods (extras id/mycatid, name). The screen itself lies outside the home pages; the home pages start it with its extras.
 */
public class MallList extends Activity {
}
