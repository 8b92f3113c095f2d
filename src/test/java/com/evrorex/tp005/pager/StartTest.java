package com.evrorex.tp005.pager;

import static com.evrorex.tp005.pager.Homes.start;
import static org.junit.Assert.assertEquals;

import com.evrorex.tp005.index.MainActivity;
import com.evrorex21829ys.templte.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J0: the start shows the named or configured home page and fills its sections from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void eachHomeShowsItsLayoutAndFillsEverySectionFromTheServer() {
        // start waits until each named view has been filled by its reply.
        start("Home14", R.id.pager, R.id.myviewpager, R.id.title1, R.id.sy_goods_gv, R.id.sy_news_lv, R.id.guanggaowei);
        start("Home16", R.id.pager, R.id.myviewpager, R.id.sy_goods_gv1, R.id.sy_goods_gv2, R.id.sy_qg_lv, R.id.sy_zx_lv,
                R.id.guanggaowei, R.id.guanggaowei2);
        start("Home17", R.id.pager, R.id.tools, R.id.sy_class_gv, R.id.sy_goods_gv, R.id.sy_news_lv);
        MainActivity configured = start(null, R.id.pager, R.id.name1, R.id.company_name1, R.id.sy_goods_gv, R.id.sy_news_lv);
        assertEquals(Home18.class, configured.page.getClass());
    }
}
