package com.evrorex.tp005.Article;

import android.app.Activity;

/**
 * 资讯详情: one article (extras id, catid). The screen itself lies outside the home pages; the home pages start it with its extras.
 */
public class ArticleShow extends Activity {
}
