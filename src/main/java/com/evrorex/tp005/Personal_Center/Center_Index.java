package com.evrorex.tp005.Personal_Center;

import android.app.Activity;

/**
 * 个人中心: the personal centre. The screen itself lies outside the home pages; the home pages start it with its extras.
 */
public class Center_Index extends Activity {
}
