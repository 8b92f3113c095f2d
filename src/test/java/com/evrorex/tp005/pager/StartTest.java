package com.evrorex.tp005.pager;

import static com.evrorex.tp005.pager.Homes.await;
import static com.evrorex.tp005.pager.Homes.start;
import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex21829ys.templte.R;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void home14FillsEverySection() {
        MainActivity activity = start("Home14");
        LoopViewPager pager = activity.findViewById(R.id.pager);
        ViewPager cates = activity.findViewById(R.id.myviewpager);
        TextView title1 = activity.findViewById(R.id.title1);
        AdapterView<?> news = activity.findViewById(R.id.sy_news_lv);
        AdapterView<?> goods = activity.findViewById(R.id.sy_goods_gv);
        ImageView ad = activity.findViewById(R.id.guanggaowei);
        await(() -> pager.getAdapter() != null && cates.getAdapter() != null && title1.length() > 0
                && news.getAdapter() != null && goods.getAdapter() != null && ad.getDrawable() != null);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(4, news.getAdapter().getCount());
        assertEquals(6, goods.getAdapter().getCount());
        assertEquals("品牌特卖", title1.getText().toString());
    }
}
