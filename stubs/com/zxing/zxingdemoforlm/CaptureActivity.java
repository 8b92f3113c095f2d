package com.zxing.zxingdemoforlm;

import android.app.Activity;

/**
 * Stand-in for the camera QR scanner of another library, which opens the camera and returns what
 * it read as its result. This plain screen lets the home pages start it for a result; it reads
 * nothing and returns no result.
 */
public class CaptureActivity extends Activity {
}
