/*
 * Runs one Robolectric test per home-page job: each starts MainActivity on a named home layout
 * through the Homes helpers, reads its views, and checks which screen a tap opens. Timing checks
 * move the main looper's clock with idleFor. reply feeds a canned answer under a key such as list1
 * or goodsList, so a test can check what a later refresh changes. assertOpened reads the next
 * started intent and compares its target class and string extras. J1 and J14 to J16 loop over all
 * four homes; the other jobs pick the homes that have the section.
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
import static com.evrorex.tp005.pager.Homes.tap;
import static com.evrorex.tp005.pager.Homes.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.Personal_Center.publish.NewBuyFabu;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex21829ys.templte.R;
import com.zxing.zxingdemoforlm.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

/** One test a job of JOBS.md (J1 to J16), each through MainActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * The four home names that j01, j14, j15 and j16 loop over; each is passed to start unchanged.
     */
    private static final String[] HOMES = {"Home14", "Home16", "Home17", "Home18"};

    /**
     * Turns a seconds count into the yyyy-MM-dd text a row shows: seconds times 1000 gives
     * milliseconds, formatted in the JVM's default time zone.
     */
    private static String date(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * Reads, through Robolectric's shadow, the resource id an ImageView's drawable was made from;
     * the cast fails for any view that is not an ImageView.
     */
    private static int resId(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * The same lookup for a view's background, which tells the selected dot from the others and
     * finds the tool icons.
     */
    private static int backgroundId(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * extras come in name and expected-value pairs and must have an even length: ("id", "206")
     * compares getStringExtra("id") with "206".
     */
    private static void assertOpened(MainActivity activity, Class<?> screen, String... extras) {
        Intent intent = next(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            // The extra's name is the failure message, so a failing pair names itself; an expected
            // "" matches only an extra holding the empty string, because a missing extra reads as
            // null.
            assertEquals(extras[i], extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    @Test
    public void j01BannerShowsOnePagePerBannerAndMovesOnEveryThreeSeconds() {
        for (String home : HOMES) {
            MainActivity activity = start(home, R.id.pager);
            ViewPager pager = activity.findViewById(R.id.pager);
            // Five banners give five pages on every home.
            assertEquals(home, 5, pager.getAdapter().getCount());
            // Reads fall halfway between two steps, so that a step run a few milliseconds late
            // cannot carry a read across it.
            idleFor(1500);
            // 1500 ms sits halfway to the first 3000 ms step; 1500 plus 3000 crosses exactly one
            // step, so the page moves from p to p + 1.
            int page = pager.getCurrentItem();
            idleFor(3000);
            assertEquals(home, page + 1, pager.getCurrentItem());
            // Pages that leave the pager leave the screen: a second round adds no views.
            idleFor(15000);
            // Five steps pass between the two counts, so equal counts show the pager keeps a fixed
            // number of views rather than adding one per step.
            int views = pager.getChildCount();
            idleFor(15000);
            assertEquals(home, views, pager.getChildCount());
        }
    }

    @Test
    public void j02Home18ShowsOneDotPerBannerWithTheSelectedOneMarked() throws Exception {
        MainActivity activity = start("Home18", R.id.pager);
        LinearLayout dots = activity.findViewById(R.id.ll);
        // Dots exist only after the banner reply lands, so the test waits for five before reading
        // them.
        await(() -> dots.getChildCount() == 5);
        for (int i = 0; i < 5; i++) {
            // Only the first dot starts selected.
            assertEquals(i == 0 ? R.drawable.dotselect : R.drawable.btn, backgroundId(dots.getChildAt(i)));
        }
        // Reads fall halfway between two steps, as in j01.
        idleFor(4500);
        // 4500 ms lies between the steps at 3000 and 6000, so exactly one step has run and the
        // selection has moved from dot 0 to dot 1.
        assertEquals(R.drawable.btn, backgroundId(dots.getChildAt(0)));
        assertEquals(R.drawable.dotselect, backgroundId(dots.getChildAt(1)));
        // A refresh with fewer banners than the selected dot's place starts the new dots over.
        idleFor(9000);
        // Empty thumbs: only the number of banners matters here.
        reply(activity, "[{\"thumb\":\"\"},{\"thumb\":\"\"}]", "lbt");
        idleFor(4500);
        assertEquals(2, dots.getChildCount());
        // The selection restarts at dot 0, and one step in the next 4500 ms moves it to dot 1 of
        // 2.
        assertEquals(R.drawable.dotselect, backgroundId(dots.getChildAt(1)));
    }

    @Test
    public void j03CategoryPagesHoldFourCategoriesEach() {
        for (String home : new String[] {"Home14", "Home16"}) {
            MainActivity activity = start(home, R.id.myviewpager);
            ViewPager pages = activity.findViewById(R.id.myviewpager);
            // Six categories: a page of four and one of two.
            assertEquals(home, 2, pages.getAdapter().getCount());
            // Lets pending main-looper work run so both grids have laid out their cells before
            // they are read.
            idle();
            GridView first = (GridView) pages.getChildAt(0);
            GridView second = (GridView) pages.getChildAt(1);
            // Four columns put each page's categories in one row.
            assertEquals(4, first.getNumColumns());
            assertEquals(List.of("服装", "箱包", "家居", "数码"), texts(first));
            assertEquals(List.of("食品", "母婴"), texts(second));
            // Only checks that the first cell received an image, not which one.
            assertNotNull(((ImageView) first.getChildAt(0).findViewById(R.id.img)).getDrawable());
        }
    }

    @Test
    public void j04CategoryToolsShowAndOpenTheirCategory() {
        MainActivity activity = start("Home17", R.id.tools);
        GridView tools = activity.findViewById(R.id.tools);
        idle();
        assertEquals("服装", texts(tools.getChildAt(0)).get(0));
        // The second tool's icon is set as its background, not as an image.
        assertEquals(R.drawable.sy17_zi_icon, backgroundId(tools.getChildAt(1)));
        tap(tools, 2);
        // Tapping position 2 opens the third category, passing its catid 13 and its name.
        assertOpened(activity, MallList.class, "mycatid", "13", "name", "家居");

        // Home18 shows categories in fixed views instead of a grid: name4 shows the fourth, and
        // class_ll2 opens the second, catid 12.
        activity = start("Home18", R.id.name4);
        assertEquals("数码", ((TextView) activity.findViewById(R.id.name4)).getText().toString());
        activity.findViewById(R.id.class_ll2).performClick();
        assertOpened(activity, MallList.class, "mycatid", "12", "name", "箱包");
    }

    @Test
    public void j05MallColumnsShowAndOpenTheTappedColumn() {
        // Home14 shows mall columns as fixed cards; title2 and intro1 come from the reply, and
        // onclickll2 opens the second column, id 42.
        MainActivity activity = start("Home14", R.id.title2);
        assertEquals("今日秒杀", ((TextView) activity.findViewById(R.id.title2)).getText().toString());
        assertEquals("大牌低至五折", ((TextView) activity.findViewById(R.id.intro1)).getText().toString());
        activity.findViewById(R.id.onclickll2).performClick();
        assertOpened(activity, MallList.class, "id", "42", "name", "今日秒杀");

        activity = start("Home17", R.id.sy_class_gv);
        GridView columns = activity.findViewById(R.id.sy_class_gv);
        idle();
        // Four cells for four columns in the reply.
        assertEquals(4, columns.getChildCount());
        tap(columns, 1);
        // Grid position 1 opens the same column 42 as Home14's second card, and position 3 opens
        // 44.
        assertOpened(activity, MallList.class, "id", "42", "name", "今日秒杀");
        tap(columns, 3);
        assertOpened(activity, MallList.class, "id", "44", "name", "清仓专区");
    }

    @Test
    public void j06GoodsShowAndOpenTheTappedProduct() throws Exception {
        // Home14 asks for the six most visited.
        MainActivity activity = start("Home14", R.id.sy_goods_gv);
        AdapterView<?> goods = activity.findViewById(R.id.sy_goods_gv);
        idle();
        // Six cells for the six products asked for.
        assertEquals(6, goods.getChildCount());
        // A goods cell reads name, an empty middle text, then the price with two decimals.
        assertEquals(List.of("运动跑步鞋", "", "¥259.00"), texts(goods.getChildAt(0)));
        tap(goods, 1);
        assertOpened(activity, MallShow.class, "id", "206");
        // An empty refresh keeps the goods shown, and they still open.
        reply(activity, "[]", "goodsList");
        tap(goods, 1);
        assertOpened(activity, MallShow.class, "id", "206");

        // Home16 shows the first four and the next four of ten in two grids.
        activity = start("Home16", R.id.sy_goods_gv1, R.id.sy_goods_gv2);
        AdapterView<?> second = activity.findViewById(R.id.sy_goods_gv2);
        // The first grid shows products one to four and the second five to eight; two of the ten
        // are not shown.
        assertEquals(4, ((AdapterView<?>) activity.findViewById(R.id.sy_goods_gv1)).getAdapter().getCount());
        assertEquals(4, second.getAdapter().getCount());
        idle();
        tap(second, 0);
        // The first cell of the second grid opens product 205.
        assertOpened(activity, MallShow.class, "id", "205");

        for (String home : new String[] {"Home17", "Home18"}) {
            activity = start(home, R.id.sy_goods_gv);
            goods = activity.findViewById(R.id.sy_goods_gv);
            idle();
            // containsAll, because the cell's other texts and their order differ between Home17
            // and Home18.
            assertTrue(home, texts(goods.getChildAt(2)).containsAll(List.of("不锈钢保温杯", "¥89.00")));
            tap(goods, 2);
            assertOpened(activity, MallShow.class, "id", "203");
            reply(activity, "[]", "goodsList");
            tap(goods, 2);
            assertOpened(activity, MallShow.class, "id", "203");
        }
    }

    @Test
    public void j07ArticlesShowAndOpenTheTappedArticle() throws Exception {
        // Pairs of home and expected row count; Home16 shows its articles in a list with a
        // different id.
        String[][] lists = {{"Home14", "4"}, {"Home16", "5"}, {"Home17", "10"}, {"Home18", "10"}};
        for (String[] list : lists) {
            int id = list[0].equals("Home16") ? R.id.sy_zx_lv : R.id.sy_news_lv;
            MainActivity activity = start(list[0], id);
            ListView articles = activity.findViewById(id);
            idle();
            assertEquals(Integer.parseInt(list[1]), articles.getChildCount());
            List<String> row = texts(articles.getChildAt(1));
            assertTrue(list[0] + row, row.contains("行业年度报告出炉"));
            // Home17 splits the date into a day and a month label; the other homes show the full
            // date and the comment count.
            if (list[0].equals("Home17")) {
                assertTrue(row.containsAll(List.of("15", "12月")));
            } else {
                assertTrue(row.containsAll(List.of(date("1765756800"), "3评论")));
            }
            tap(articles, 1);
            assertOpened(activity, ArticleShow.class, "id", "102", "catid", "");
            // An empty refresh keeps the articles shown, and they still lay out and open.
            reply(activity, "[]", "list1");
            // Forces a fresh layout after the empty reply, so rows built from emptied data would
            // show up in the tap that follows.
            articles.requestLayout();
            idleFor(100);
            tap(articles, 1);
            assertOpened(activity, ArticleShow.class, "id", "102", "catid", "");
        }
    }

    @Test
    public void j08ArticleTickerShowsTheNextTitleEveryThreeSeconds() throws Exception {
        for (String home : new String[] {"Home17", "Home18"}) {
            MainActivity activity = start(home, R.id.sy_news_lv);
            TextView text = activity.findViewById(R.id.text);
            idleFor(3000);
            // At 3000 ms the ticker has stepped once, to the second title; another 3000 ms moves
            // it to the third.
            assertEquals(home, "行业年度报告出炉", text.getText().toString());
            idleFor(3000);
            assertEquals(home, "物流网络再升级", text.getText().toString());
            // An empty refresh leaves the titles to step through as they were.
            reply(activity, "[]", "list1");
            idleFor(3000);
            // The empty reply does not reset the ticker, so it goes on to the fourth title.
            assertEquals(home, "商城会员日活动开启", text.getText().toString());
            // Closed, the home page leaves nothing to run.
            Homes.controller.destroy();
            idleFor(3000);
            // No next scheduled task time means destroying the activity has left no ticker or
            // banner callback queued on the main looper.
            assertEquals(home, Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        }
    }

    @Test
    public void j09CentreAdShowsTheFirstAdsImage() {
        MainActivity activity = start("Home14", R.id.guanggaowei);
        ImageView ad = activity.findViewById(R.id.guanggaowei);
        // The default image shows until the ad's own has loaded.
        await(() -> resId(ad) != R.drawable.defaultbj);

        activity = start("Home16", R.id.guanggaowei);
        ImageView first = activity.findViewById(R.id.guanggaowei);
        ImageView second = activity.findViewById(R.id.guanggaowei2);
        // Home16 has two ad images, and both must leave the default image.
        await(() -> resId(first) != R.drawable.defaultbj && resId(second) != R.drawable.defaultbj);
    }

    @Test
    public void j10PurchaseRequestsShowAndOpen() {
        MainActivity activity = start("Home16", R.id.sy_qg_lv);
        ListView requests = activity.findViewById(R.id.sy_qg_lv);
        idle();
        // Six rows for the six requests in the reply.
        assertEquals(6, requests.getChildCount());
        assertEquals(List.of("求购办公桌椅50套", date("1765836000")), texts(requests.getChildAt(0)));
        // Rows 0 and 1 show different line images, so the icon depends on the row's place.
        assertEquals(R.drawable.home_line3, resId(requests.getChildAt(0).findViewById(R.id.item_img)));
        assertEquals(R.drawable.home_line2, resId(requests.getChildAt(1).findViewById(R.id.item_img)));
        tap(requests, 2);
        assertOpened(activity, BuyShow.class, "id", "303", "catid", "");
        // The sy_qg_tv text opens the purchase form with itemid -1.
        activity.findViewById(R.id.sy_qg_tv).performClick();
        assertOpened(activity, NewBuyFabu.class, "itemid", "-1");
    }

    @Test
    public void j11StoresShowAndOpenTheTappedStore() {
        // Waiting on company_name2 and goods_img4 makes sure both stores are filled before
        // reading.
        MainActivity activity = start("Home18", R.id.company_name2, R.id.goods_img4);
        assertEquals("华达服饰有限公司", ((TextView) activity.findViewById(R.id.company_name1)).getText().toString());
        assertEquals("家具满减活动进行中", ((TextView) activity.findViewById(R.id.company_news2)).getText().toString());
        activity.findViewById(R.id.store2).performClick();
        // Store ids are strings such as u1002 and pass as the extra named id.
        assertOpened(activity, EnterpriseShow.class, "id", "u1002");
    }

    @Test
    public void j12PullingDownPastTheBarRefreshesEverySection() {
        MainActivity activity = start("Home14", R.id.sy_news_lv, R.id.sy_goods_gv);
        ListView list = activity.findViewById(R.id.refresh_lv);
        AdapterView<?> news = activity.findViewById(R.id.sy_news_lv);
        // Kept so the test can tell when the refresh replaces the news adapter.
        Object shown = news.getAdapter();
        // A 300 px pull goes past the bar's height, so the release starts a refresh.
        pull(list, 300);
        View bar = refreshBar(list);
        // Padding 0 shows the whole bar while the refresh runs.
        assertEquals(0, bar.getPaddingTop());
        await(() -> news.getAdapter() != shown);
        // Negative top padding hides the bar again once the replies are in.
        assertTrue(bar.getPaddingTop() < 0);
    }

    @Test
    public void j13TitleImageFadesInAsTheListScrolls() {
        for (String home : new String[] {"Home14", "Home16"}) {
            MainActivity activity = start(home, R.id.pager);
            ImageView image = activity.findViewById(R.id.image);
            ListView list = activity.findViewById(R.id.refresh_lv);
            // Scrolls so the list's second row sits 100 px above the top.
            list.setSelectionFromTop(1, -100);
            idle();
            // At this offset the title image reaches alpha 0.2.
            assertEquals(home, 0.2f, image.getAlpha(), 0.001f);
        }
    }

    /** The title bar of Home18 is in its list header; the others' is over the list. */
    private static View titleBar(MainActivity activity, String home, int id) {
        // Home18's title bar scrolls inside the list header, so views are looked up in refresh_lv;
        // the other homes' bar sits outside the list, so the whole window is searched.
        View bar = home.equals("Home18") ? activity.findViewById(R.id.refresh_lv) : activity.getWindow().getDecorView();
        return bar.findViewById(id);
    }

    @Test
    public void j14SearchOpensTheSearchScreen() {
        for (String home : HOMES) {
            MainActivity activity = start(home);
            titleBar(activity, home, R.id.search).performClick();
            // The search screen is opened with no extras.
            assertOpened(activity, SerchFylist.class);
        }
    }

    @Test
    public void j15QrButtonStartsTheScannerForAResult() {
        for (String home : HOMES) {
            MainActivity activity = start(home);
            titleBar(activity, home, R.id.shoucang).performClick();
            ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
            // The scanner is started for a result with request code 0.
            assertEquals(0, scan.requestCode);
        }
    }

    @Test
    public void j16PersonalCentreButtonOpensTheCentre() {
        for (String home : HOMES) {
            MainActivity activity = start(home);
            titleBar(activity, home, R.id.imgv).performClick();
            assertOpened(activity, Center_Index.class);
        }
    }
}
