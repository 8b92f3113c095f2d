/*
 * Home screen activity whose pull-to-refresh list has no rows of its own and shows all its content
 * in one header view: a looping banner carousel, a paged category grid, two featured mall category
 * tiles, a product grid, an article list and an ad image. initData sends six requests, each tagged
 * with a key, and onfinish branches on those same keys to parse the JSON reply, store it in a
 * field and bind the matching adapter. Click listeners later read those stored lists by position.
 * onRefresh reruns initData, and scrolling fades a top image in by distance scrolled.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.base.AppAdapter6;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页滚动
 */
public class Home14 extends BaseActivity implements RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {
    private SharedPrefUtil prefUtil;
    /**
     * The only scrolling container on the screen; every visible section sits in its header
     * (reFview), so the header scrolls with the list.
     */
    private RefreshListView refresh_lv;
    /**
     * Rebuilt each time a non-empty "list1" reply arrives.
     */
    private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
    private ImageButton qrcode, btn_right;
    private MyListView sy_news_lv;
    private MyGridView sy_goods_gv;
    /**
     * Header inflated in initView; most widgets are looked up inside it rather than on the
     * activity.
     */
    private View reFview;
    private LoopViewPager loopViewPager;
    /**
     * One GridView per page of the category pager, built in the "zxcate1" branch of onfinish.
     */
    private ArrayList<GridView> array;
    private MyViewPagerAdapter mygoodPageradapter;
    private ViewPager viewPager2;
    /**
     * image fades in with scrolling; image1 and image2 are the two featured tile icons;
     * guanggaowei shows the first ad.
     */
    private ImageView image, image1, image2, guanggaowei;
    private TextView search, title1, title2, intro1, intro2;
    private LinearLayout onclickll1, onclickll2;

    /**
     * Filled by onfinish from the server replies; the click listeners index into these lists by
     * position, so they must match what the adapters were built from.
     */
    private List<Def1LbtBean> lbtList;
    /**
     * initData skips the category request while cateList already holds more than one entry, so a
     * refresh keeps the loaded categories.
     */
    private List<CateListBean> cateList, mallCateList;
    private List<ArticleListBean> artiList;
    private List<MallBean> mallList;
    private List<Def1LbtBean> guanggaoList;


    @Override
    protected void setContentView() {
        // The layout id is looked up by name through gRes rather than taken from R.layout.
        setContentView(gRes.getLayoutId("index18"));
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        prefUtil = new SharedPrefUtil(context, "dianzan");
        refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
        image = (ImageView) findViewById(gRes.getViewId("image"));
        // Starts fully transparent at the top of the list; the scroll listener raises the alpha as
        // the list moves.
        image.setAlpha(0.0f);
        btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));
        qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));
        reFview = View.inflate(context, gRes.getLayoutId("pager_index114"), null);
        // On older Android versions addHeaderView must be called before setAdapter, which
        // initRefresh_lv calls afterwards.
        refresh_lv.addHeaderView(reFview);
        sy_goods_gv = (MyGridView) reFview.findViewById(gRes.getViewId("sy_goods_gv"));
        sy_news_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_news_lv"));
        viewPager2 = (ViewPager) reFview.findViewById(gRes.getViewId("myviewpager"));
        title1 = (TextView) reFview.findViewById(gRes.getViewId("title1"));
        title2 = (TextView) reFview.findViewById(gRes.getViewId("title2"));
        intro1 = (TextView) reFview.findViewById(gRes.getViewId("intro1"));
        intro2 = (TextView) reFview.findViewById(gRes.getViewId("intro2"));
        onclickll1 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll1"));
        onclickll2 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll2"));
        // Looked up on the activity, not on the header, so the search box does not scroll away
        // with the list.
        search = (TextView) findViewById(gRes.getViewId("search"));
        image1 = (ImageView) reFview.findViewById(gRes.getViewId("image1"));
        image2 = (ImageView) reFview.findViewById(gRes.getViewId("image2"));
        guanggaowei = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));

        initViews(reFview);
        initRefresh_lv();
    }

    private void initViews(View view) {
        // Sizes the carousel from the screen height; for example, a 1920 px screen gives
        // (int)(1920 / 3.15) = 609 px.
        loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
        // 轮播图高度为屏幕高度的 1/3.15
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);
        loopViewPager.setLayoutParams(layoutParams);
        // Keeps two pages on each side of the current banner alive.
        loopViewPager.setOffscreenPageLimit(2);
        loopViewPager.setBoundaryCaching(true);
        // Page changes on the carousel go to this activity's onPageSelected, which records the
        // position.
        loopViewPager.setOnPageChangeListener(this);
    }

    /**
     * Sets an adapter with zero items so the list shows only its header; a ListView draws its
     * headers only once it has an adapter.
     */
    private void initRefresh_lv() {
        refresh_lv.setAdapter(new BaseAdapter() {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {

            @SuppressLint("NewApi")
            @Override
            public void onScrollChanged(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount) {
                // Maps scroll distance to alpha: 250 px gives 0.5, and 500 px gives 1.0.
                image.setAlpha(getScrollY() / 500f);
            }
        });
        // A pull-to-refresh calls onRefresh, which reloads everything through initData.
        refresh_lv.setOnRefreshListener(this);
    }

    /**
     * Estimates how far the list has scrolled, assuming every row above has the height of the
     * first visible child. Example: first visible position 2, child height 300 and top -100 give
     * 100 + 600 - 300 = 400. It returns 0 when the list has no children yet.
     */
    public int getScrollY() {
        View c = refresh_lv.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight() - c.getHeight();
    }

    @Override
    protected void setOnClickListener() {

        onclickll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers no reply yet; the catch covers a list with too few
                // entries, where get(0) or get(1) throws, and shows the same toast.
                try {
                    if (mallCateList == null) {
                        alertToast("抱歉，暂无相关数据");
                    } else {
                        Intent intent = new Intent(context, MallList.class);
                        intent.putExtra("id", mallCateList.get(0).catid);
                        intent.putExtra("name", mallCateList.get(0).catname);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast("抱歉，暂无相关数据");
                }
            }
        });
        onclickll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mallCateList == null) {
                        alertToast("抱歉，暂无相关数据");
                    } else {
                        Intent intent = new Intent(context, MallList.class);
                        intent.putExtra("id", mallCateList.get(1).catid);
                        intent.putExtra("name", mallCateList.get(1).catname);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast("抱歉，暂无相关数据");
                }
            }
        });
        sy_goods_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, MallShow.class);
                intent.putExtra("id", mallList.get(position).itemid);
                context.startActivity(intent);
            }
        });
        qrcode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cast requires the hosting context to be a MainActivity, otherwise it throws
                // ClassCastException; the scan result is delivered to that activity with
                // REQUEST_CODE_SCAN.
                Intent intent = new Intent(context, CaptureActivity.class);
                ((MainActivity) context).startActivityForResult(intent, REQUEST_CODE_SCAN);
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Center_Index.class);
                context.startActivity(intent);
            }
        });

        sy_news_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty or missing artiList makes get throw; the catch swallows this, so the
                // tap does nothing.
                try {
                    Intent intent = new Intent(context, ArticleShow.class);
                    intent.putExtra("id", artiList.get(position).itemid);
                    intent.putExtra("catid", "");
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SerchFylist.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * The request code passed with the scanner launch, used to match its result.
     */
    private static final int REQUEST_CODE_SCAN = 0;

    @Override
    protected void initData() {
        lbtRequest();
        if (cateList == null || cateList.size() <= 1)
            cateRequest();
        mallcateRequest();
        GoodsListRequest();
        guangGaoRequest();
        zxListRequest("", "");

    }

    /**
     * Banner request, tagged "lbt"; its reply builds the carousel adapter.
     */
    private void lbtRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "ad");
        params.put("name", "APP");
        setRequst(params, "lbt");
    }

    /**
     * Article request, tagged "list1", asking for four items; its reply fills sy_news_lv.
     */
    private void zxListRequest(String catid, String keyword) {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "21");
        params.put("pagenum", "4");
        setRequst(params, "list1");
    }

    /**
     * Product request, tagged "goodsList": six items from mid 16, sorted by hits in descending
     * order, with thumbnails requested at 200x200.
     */
    private void GoodsListRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "16");
        params.put("page", "1");
        params.put("ordertype", "hits");
        params.put("orderby", "desc");
        params.put("width", "200");
        params.put("height", "200");
        params.put("pagenum", "6");
        setRequst(params, "goodsList");
    }

    /**
     * Ad request, tagged "guangGao1"; only the first returned ad is displayed.
     */
    private void guangGaoRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "ad");
        params.put("name", "index_center");
        setRequst(params, "guangGao1");
    }


    /**
     * Category request, tagged "zxcate1"; its reply builds the paged category grid.
     */
    private void cateRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "my_type");
        params.put("mname", "mall");
        params.put("ctype", "1");
        setRequst(params, "zxcate1");
    }

    /**
     * Mall column request, tagged "mallcate1"; its reply fills the two featured tiles read by
     * onclickll1 and onclickll2.
     */
    private void mallcateRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "column");
        params.put("mid", "16");
        params.put("ctype", "2");
        setRequst(params, "mallcate1");
    }

    @Override
    protected void onfinish(String content, String threadName) {
        if (threadName.equals("lbt")) {
            lbtList = JSON.parseArray(content, Def1LbtBean.class);
            if (lbtList != null && lbtList.size() > 0) {
                // Uses the application context for the banner pages' inflater.
                loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
            }

        } else if (threadName.equals("zxcate1")) {
            cateList = JSON.parseArray(content, CateListBean.class);
            if (cateList != null && cateList.size() > 0) {
                // Four categories per page, rounded up: 10 categories give ceil(2.5) = 3 pages.
                // Dividing by 4.0 avoids integer division, which would give 2 and drop the last
                // two categories.
                int PageCount = (int) Math.ceil(cateList.size() / 4.0);
                array = new ArrayList<GridView>();
                // One holder is reused; each loop pass stores a new GridView in it before adding
                // it, so array still gets a distinct view per page.
                hoder hoder1 = new hoder();

                for (int i = 0; i < PageCount; i++) {
                    hoder1.gv = new GridView(context);
                    // The adapter gets the full list plus page index i.
                    hoder1.gv.setAdapter(new AppAdapter6(context, cateList, i));
                    hoder1.gv.setNumColumns(4);
                    hoder1.gv.setHorizontalSpacing(1);
                    array.add(hoder1.gv);
                }
                mygoodPageradapter = new MyViewPagerAdapter(context, array);
                viewPager2.setAdapter(mygoodPageradapter);
                setpoint(PageCount);
            }

        } else if (threadName.equals("mallcate1")) {
            // Assigned even when null or empty, so later taps on the tiles fall to the no-data
            // toast.
            mallCateList = JSON.parseArray(content, CateListBean.class);
            if (mallCateList != null && mallCateList.size() > 0) {
                setData(mallCateList);
            }

        } else if (threadName.equals("list1")) {
            // The rows read artiList, so an empty or missing list leaves it and the rows as they were.
            List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
            if (list != null && list.size() > 0) {
                artiList = list;
                gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList, context);
                sy_news_lv.setAdapter(gridViewAdapter);
            } else {
                alertToast("抱歉，暂无相关数据");
            }
        } else if (threadName.equals("goodsList")) {
            // If parsing throws or the list is empty, mallList keeps whatever it held before, so an
            // earlier product list stays on screen and its taps still read it.
            List<MallBean> list = null;
            try {
                list = JSON.parseArray(content, MallBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (list != null && list.size() > 0) {
                mallList = list;
                MallListAdapter mallListAdapter = new MallListAdapter(mallList);
                sy_goods_gv.setAdapter(mallListAdapter);
            }
        } else if (threadName.equals("guangGao1")) {
            guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
            if (guanggaoList != null && guanggaoList.size() > 0) {
                // Displays only the first ad's thumb in guanggaowei.
                imageLoadUtil.display114Roude(guanggaoList.get(0).thumb, guanggaowei, R.drawable.defaultbj);
            }
        }
        refresh_lv.onRefreshComplete();
    }

    /**
     * Holds the GridView being built in the "zxcate1" branch.
     */
    class hoder {
        GridView gv;
        GridView gv1;
    }

    /**
     * Replaces the category pager's page listener with one whose callbacks do nothing.
     */
    private void setpoint(int pageCount) {
        viewPager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int currentItem = 0;
            private int oldPosition = 0;

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Shows categories starting at index 3, at most three of them. getCount is min(size - 3, 3):
     * five categories give 2 cells (entries 3 and 4), and eight give 3. The list needs at least
     * three entries.
     */
    class IndexGridViewAdapter extends BaseAdapter {
        private View inflate;
        List<CateListBean> mCateList;

        public IndexGridViewAdapter(List<CateListBean> mCateList) {
            this.mCateList = mCateList;
        }

        @Override
        public int getCount() {
            return ((mCateList.size()-3) >= 3 ? 3 : (mCateList.size()-3));
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on every call; convertView is not reused.
            inflate = View.inflate(context, gRes.getLayoutId("item_index_goods_cate15"), null);
            ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
            TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
            TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
            mtitile.setText(mCateList.get(position+3).catname);
            mintro.setText(mCateList.get(position+3).introduce);
            imageLoadUtil.displayYuan(mCateList.get(position+3).thumb, thumb, R.drawable.defaultbj_yuan);
            return inflate;
        }
    }

    /**
     * Fills the two featured tiles from entries 0 and 1. With a one-entry list, title1 is set,
     * then get(1) throws and the catch leaves the remaining views as they were.
     */
    private void setData(List<CateListBean> mCateList2) {
        try {
            title1.setText(mCateList2.get(0).catname);
            title2.setText(mCateList2.get(1).catname);
            intro1.setText(mCateList2.get(0).introduce);
            intro2.setText(mCateList2.get(1).introduce);
            imageLoadUtil.displayYuan(mCateList2.get(0).thumb, image1, R.drawable.defaultbj_yuan);
            imageLoadUtil.displayYuan(mCateList2.get(1).thumb, image2, R.drawable.defaultbj_yuan);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type arguments are passed to MyBaseAdapter in swapped order (T, Q). Rows are read from the
     * activity's artiList, which onfinish assigns just before constructing this adapter with that
     * same list.
     */
    class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {

        private ImageView image;
        private TextView zhiding;
        private TextView title;
        private TextView body;
        private TextView time;
        private TextView yuedu;
        private ImageView image1;
        private TextView author;
        private TextView pinglun;
        private LinearLayout ll;

        // 构造方法
        public GridViewAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and overwrites the shared view fields, so they
            // refer only to the row built last.
            View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item114"), null);
            image = (ImageView) view.findViewById(gRes.getViewId("img"));
            title = (TextView) view.findViewById(gRes.getViewId("title"));
            body = (TextView) view.findViewById(gRes.getViewId("body"));
            time = (TextView) view.findViewById(gRes.getViewId("time"));
            yuedu = (TextView) view.findViewById(gRes.getViewId("copyfrom"));

            if (artiList.get(position).thumb == null || artiList.get(position).thumb.equals("")) {
                imageLoadUtil.display(artiList.get(position).thumb, image, R.drawable.defaultbj);
            } else {
                imageLoadUtil.display(artiList.get(position).thumb, image, R.drawable.defaultbj);
            }

            title.setText(artiList.get(position).title);
            body.setText(artiList.get(position).introduce);
            // Shows the comment count followed by a label.
            yuedu.setText(artiList.get(position).comment + "评论");
            // addtime is seconds since the epoch in string form; multiplying by 1000 gives
            // milliseconds, so "1500000000" becomes 1500000000000. A non-numeric or null addtime
            // makes Long.parseLong throw NumberFormatException from getView.
            String time1 = artiList.get(position).addtime;
            // Formats in the device's default time zone, keeping only year, month and day.
            SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
            Date d = new Date(Long.parseLong(time1) * 1000);
            String s = sim.format(d);
            time.setText(s);
            return view;
        }

    }


    /**
     * Product grid adapter with one cell per MallBean in the list it was given.
     */
    class MallListAdapter extends BaseAdapter {

        private List<MallBean> mList;

        public MallListAdapter(List<MallBean> mallList) {
            this.mList = mallList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new holder is made on each call and is not stored as the view's tag.
            viewHolder viewHolder = new viewHolder();
            View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list114"), null);
            viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
            viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
            viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
            MallBean mall = mList.get(position);

            // A null entry still gets a cell, with the placeholder layout left unfilled.
            if (mall != null) {
                imageLoadUtil.display(mall.thumb, viewHolder.thumb, R.drawable.defaultbj);
                // The price is prefixed with a currency sign.
                viewHolder.price.setText("¥"+mall.price);
                // Concatenating with "" turns a null title into the text "null" instead of
                // throwing.
                viewHolder.title.setText("" + mall.title);
            }
            return v;
        }
    }

    /**
     * Shared holder type; MallListAdapter sets only thumb, price and title.
     */
    public class viewHolder {
        public HorizontalListView horizon_list;
        public TextView price;
        public ImageView thumb;
        TextView pinglun;
        public ImageView logo;
        TextView title;
        public LinearLayout ll;
        public TextView hits;
        public TextView dianzan;
        public TextView yishou;
        public ImageView store_img;
        public TextView storeName;
        public TextView zxzx;
        public TextView address;
        public MyGridView item_gv;
        public TextView update, ind, fans, tejia;
        public ImageView goods_img;
        TextView time, author;
        ImageView image;
    }


    /**
     * Carousel pager adapter with one page per banner. Each page view is both added to the
     * container and returned as the page key, which is why isViewFromObject compares them by
     * identity.
     */
    private class MyAdapter extends PagerAdapter {

        private Context mContext;
        private List<Def1LbtBean> lbtList;
        private ArrayList<View> mAdView = new ArrayList<View>();
        private DisplayImageOptions mOptions;

        public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
            mContext = context;
            this.lbtList = lbtList;
        }

        @Override
        public int getCount() {
            // The page count equals the number of banners returned by the "lbt" reply.
            return lbtList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {

            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            String imageUrl = lbtList.get(position).getThumb();

            View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
            ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));

            // Banner taps are consumed with no action.
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            imageLoadUtil.display(imageUrl, imageView, R.drawable.defaultbj);
            // mAdView tracks the live page views; destroyItem removes from it, keeping the two in
            // step.
            mAdView.add(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, located by the returned key
            // object.
            container.removeView((View) object);
            mAdView.remove(object);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        oldPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private int currentItem;
    private int oldPosition;
    private int mPosition;

    @Override
    public void onRefresh() {
        initData();
    }

}
