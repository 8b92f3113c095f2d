package com.evrorex.tp005.enterprise;

import android.app.Activity;

/**
 * 商家详情: one store (extra id, the store's userid). The screen itself lies outside the home pages; the home pages start it with its extras.
 */
public class EnterpriseShow extends Activity {
}
