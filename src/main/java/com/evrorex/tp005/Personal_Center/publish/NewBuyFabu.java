package com.evrorex.tp005.Personal_Center.publish;

import android.app.Activity;

/**
 * 发布求购: a new purchase request (extra itemid, -1 for a new one). The screen itself lies outside the home pages; the home pages start it with its extras.
 */
public class NewBuyFabu extends Activity {
}
