package com.evrorex.tp005.mall;

import android.app.Activity;

/**
 * 商品详情: one product (extra id). The screen itself lies outside the home pages; the home pages start it with its extras.
 */
public class MallShow extends Activity {
}
