package com.evrorex.tp005.buy;

import android.app.Activity;

/**
 * 求购详情: one purchase request (extras id, catid). The screen itself lies outside the home pages; the home pages start it with its extras.
 */
public class BuyShow extends Activity {
}
