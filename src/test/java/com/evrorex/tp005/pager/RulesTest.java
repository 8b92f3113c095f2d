/*
 * Checks the rules under the jobs: the no-data toast, the caps on how many tools and columns
 * Home17 shows, how Home18 fills its stores from a short reply, banner looping and stopping, and a
 * pull too short to refresh. Each test starts a home through Homes, feeds replies with reply, and
 * reads views, toasts through ShadowToast, and started intents through next.
 */
package com.evrorex.tp005.pager;

import static com.evrorex.tp005.pager.Homes.await;
import static com.evrorex.tp005.pager.Homes.idle;
import static com.evrorex.tp005.pager.Homes.idleFor;
import static com.evrorex.tp005.pager.Homes.next;
import static com.evrorex.tp005.pager.Homes.pull;
import static com.evrorex.tp005.pager.Homes.refreshBar;
import static com.evrorex.tp005.pager.Homes.reply;
import static com.evrorex.tp005.pager.Homes.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex21829ys.templte.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules, branches and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * The toast text shown when a section has nothing to show.
     */
    private static final String NO_DATA = "抱歉，暂无相关数据";

    /**
     * Builds a JSON array of count categories: entry i has catid and typeid i, catname ci and
     * typename ti, so count 2 gives entries c0 and c1, and count 0 gives [].
     */
    private static String categories(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            // A comma goes before every entry but the first.
            json.append(i == 0 ? "" : ",").append("{\"catid\":\"").append(i).append("\",\"catname\":\"c").append(i)
                    .append("\",\"typeid\":\"").append(i).append("\",\"typename\":\"t").append(i).append("\",\"thumb\":\"\"}");
        }
        return json.append("]").toString();
    }

    private static int count(MainActivity activity, int id) {
        return ((AdapterView<?>) activity.findViewById(id)).getAdapter().getCount();
    }

    @Test
    public void anEmptyArticleListShowsTheNoDataToast() throws Exception {
        for (String home : new String[] {"Home14", "Home17", "Home18"}) {
            MainActivity activity = start(home, R.id.sy_news_lv);
            // Clears the toasts shown during start, so the latest toast is the one the empty reply
            // causes.
            ShadowToast.reset();
            reply(activity, "[]", "list1");
            assertEquals(home, NO_DATA, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void home14MallCardsWithNoOrOneColumnShowTheNoDataToast() throws Exception {
        MainActivity activity = start("Home14", R.id.title1);
        // With no columns, tapping the first card only toasts.
        reply(activity, "[]", "mallcate1");
        activity.findViewById(R.id.onclickll1).performClick();
        assertEquals(NO_DATA, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        reply(activity, categories(1), "mallcate1");
        activity.findViewById(R.id.onclickll1).performClick();
        // With one column, the first card opens it by its name c0, while the second card toasts
        // and starts no screen.
        assertEquals("c0", next(activity).getStringExtra("name"));
        activity.findViewById(R.id.onclickll2).performClick();
        assertEquals(NO_DATA, ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
    }

    @Test
    public void home17ShowsAtMostFiveToolsAndFourColumns() throws Exception {
        MainActivity activity = start("Home17", R.id.tools, R.id.sy_class_gv);
        reply(activity, categories(10), "zxcate1");
        reply(activity, categories(6), "mallcate1");
        // Ten categories are cut to five tools, and six columns are cut to four.
        assertEquals(5, count(activity, R.id.tools));
        assertEquals(4, count(activity, R.id.sy_class_gv));
    }

    @Test
    public void home18StoresStopAtTheFirstMissingEntryAndKeepWhatWasSet() throws Exception {
        MainActivity activity = start("Home18", R.id.company_name2, R.id.goods_img3);
        ImageView third = activity.findViewById(R.id.goods_img3);
        // The image shown before the reply, compared by identity afterwards.
        Object shown = third.getDrawable();
        // Store A has two thumbs and store B none, so filling stops before the third goods image.
        reply(activity, "[{\"company\":\"A\",\"new_title\":\"a\",\"mall_thumb\":[{\"thumb\":\"\"},{\"thumb\":\"\"}]},"
                + "{\"company\":\"B\",\"new_title\":\"b\",\"mall_thumb\":[]}]", "storeList1");
        assertEquals("A", ((TextView) activity.findViewById(R.id.company_name1)).getText().toString());
        assertEquals("b", ((TextView) activity.findViewById(R.id.company_news2)).getText().toString());
        // The third image keeps what it showed before the reply.
        assertSame(shown, third.getDrawable());
    }

    private static void swipe(LoopViewPager pager, int pages) {
        pager.beginFakeDrag();
        // A drag of -pages widths: for 1 it moves left one page width, going forward; for -1 it
        // moves right, going back.
        pager.fakeDragBy(-pages * pager.getWidth());
        pager.endFakeDrag();
        idle();
    }

    /**
     * Returns the index of the only selected dot, or -1 if none is selected; a second selected dot
     * fails the test.
     */
    private static int selectedDot(LinearLayout dots) {
        int selected = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.dotselect) {
                assertEquals("one dot selected", -1, selected);
                selected = i;
            }
        }
        return selected;
    }

    @Test
    public void bannerSwipesGoOnRoundBothWaysAndReportTheRealPage() {
        MainActivity activity = start("Home18", R.id.pager);
        LoopViewPager pager = activity.findViewById(R.id.pager);
        LinearLayout dots = activity.findViewById(R.id.ll);
        swipe(pager, -1);
        // Going back from the first banner wraps round to the fifth, index 4.
        assertEquals(4, selectedDot(dots));
        swipe(pager, 1);
        // Forward from the fifth wraps to the first, and one more step gives index 1.
        assertEquals(0, selectedDot(dots));
        swipe(pager, 1);
        assertEquals(1, selectedDot(dots));
    }

    @Test
    public void bannerStandsStillWhileStopped() {
        MainActivity activity = start("Home18", R.id.pager);
        LoopViewPager pager = activity.findViewById(R.id.pager);
        pager.isStop = true;
        int page = pager.getCurrentItem();
        // 6000 ms would be two steps if the pager were running.
        idleFor(6000);
        assertEquals(page, pager.getCurrentItem());
    }

    @Test
    public void aShortPullDoesNotRefresh() {
        MainActivity activity = start("Home14", R.id.sy_news_lv);
        ListView list = activity.findViewById(R.id.refresh_lv);
        Object shown = ((AdapterView<?>) activity.findViewById(R.id.sy_news_lv)).getAdapter();
        // 80 px is too short to pass the bar, so releasing starts no refresh.
        pull(list, 80);
        long end = System.currentTimeMillis() + 500;
        // Waits 500 ms of wall time so that a refresh, had one started, would have had time to
        // land.
        await(() -> System.currentTimeMillis() > end);
        assertSame(shown, ((AdapterView<?>) activity.findViewById(R.id.sy_news_lv)).getAdapter());
        assertTrue(refreshBar(list).getPaddingTop() < 0);
    }
}
