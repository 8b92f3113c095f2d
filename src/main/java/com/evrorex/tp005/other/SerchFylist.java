package com.evrorex.tp005.other;

import android.app.Activity;

/**
 * 搜索: the search screen. The screen itself lies outside the home pages; the home pages start it with its extras.
 */
public class SerchFylist extends Activity {
}
