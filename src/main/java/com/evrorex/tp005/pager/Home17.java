/*
 * Builds a home screen whose scrolling list holds one header view, which carries an ad carousel, a
 * category tool grid, a mall-category grid, a goods grid, a news list and a fading headline
 * ticker. initData sends five requests through setRequst, and each request has a tag. onfinish
 * branches on that tag, parses the JSON with fastjson into a field, attaches a fresh adapter and
 * then ends the pull-to-refresh. Pulling the list down calls initData again. Taps on the grids and
 * the news list read the same stored lists to build intents for detail screens. The first
 * non-empty news result starts a Handler loop that swaps the header text to the next article title
 * every 3000 ms.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.evrorex.tp005.utils.ImageLoadUtil;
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
 * The activity is its own listener for pull-to-refresh on the list and for page changes on the
 * carousel.
 */
public class Home17 extends BaseActivity implements RefreshListView.OnRefreshListener,
		LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {
	private RefreshListView refresh_lv;
	private ImageView image;
	private MyGridView sy_tools_gv, sy_goods_gv,sy_class_gv;
	private MyListView sy_news_lv;
	/**
	 * Holds twelve background drawables, which are six distinct ones listed twice.
	 * ToolsViewAdapter picks ids[position] for each tile, and onfinish trims the tool categories
	 * to indexes 0–4, so only the first five entries are reached.
	 */
	private int[] ids = { R.drawable.sy17_lv_icon, R.drawable.sy17_zi_icon,
			R.drawable.sy17_ju_icon, R.drawable.sy17_lan_icon,
			R.drawable.sy17_hua_icon, R.drawable.sy17_hui_icon,
			R.drawable.sy17_lv_icon, R.drawable.sy17_zi_icon,
			R.drawable.sy17_ju_icon, R.drawable.sy17_lan_icon,
			R.drawable.sy17_hua_icon, R.drawable.sy17_hui_icon };
	private List<CateListBean> cateList;
	private ToolsViewAdapter toolsViewAdapter;
	private List<MallBean> mallList; 
	private List<ArticleListBean> artiList; 
	private List<CateListBean> mallCateList; 
	private List<Def1LbtBean> guanggaoList; 
	private TextView text, search;
	private ImageButton btn_right,qrcode;
	private SharedPrefUtil prefUtil;
	// 轮播广告容器
	private LoopViewPager loopViewPager;
	private MyViewPagerAdapter mygoodPageradapter;
	private List<Def1LbtBean> lbtList;
	private View reFview;
	private ImageView guanggaowei;
	private ViewPager viewPager2;
	private int oldPosition; // 记录上一次点的位置
	private int currentItem; // 当前页面
	private Animation animation;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private LinearLayout lbtext;
	/**
	 * Index into artiList of the headline the ticker shows. Each tick advances it before drawing,
	 * so from 0 the first tick shows index 1 when there are at least two articles.
	 */
	private int lbindex = 0;
	/**
	 * Stays true until the first non-empty news list schedules the ticker, so later refreshes do
	 * not post a second loop onto the handler.
	 */
	private boolean islubo = true;
	private ArrayList<GridView> array;
	@Override
	protected void setContentView() {
		setContentView(gRes.getLayoutId("index14"));
	}

	@SuppressLint("NewApi")
	@Override
	public void initView() {
		prefUtil = new SharedPrefUtil(context, "dianzan");
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		image = (ImageView) findViewById(gRes.getViewId("image"));
		btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));
		qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));
		// The header is inflated without a parent and added to the list, so every header widget is
		// looked up on reFview. The search box, both buttons and image belong to the activity
		// layout.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index117"),
				null);
		refresh_lv.addHeaderView(reFview);
		sy_tools_gv = (MyGridView) reFview.findViewById(gRes.getViewId("tools"));
		sy_goods_gv = (MyGridView) reFview.findViewById(gRes.getViewId("sy_goods_gv"));
		sy_class_gv = (MyGridView) reFview.findViewById(gRes.getViewId("sy_class_gv"));
		sy_news_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_news_lv"));
		viewPager2 = (ViewPager) reFview.findViewById(gRes.getViewId("myviewpager"));
		lbtext = (LinearLayout) reFview.findViewById(gRes.getViewId("lbtext"));
		text = (TextView) reFview.findViewById(gRes.getViewId("text"));
		search = (TextView) findViewById(gRes.getViewId("search"));
		initViews(reFview);
		initRefresh_lv();
	}

	private void initViews(View view) {
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams(); // 取轮播控件当前的布局参数
		// For example, a screen height of 1920 px gives 1920 / 3.15 = 609.5, which the int cast
		// truncates to 609 px.
		layoutParams.height =(int) ( ScreenUtils.getScreenHeight(context)/3.15f);// 高度设为屏幕高度的1/3.15
		loopViewPager.setLayoutParams(layoutParams);
		// Keeps two pages on each side of the current ad alive, so they are not rebuilt while
		// swiping.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		loopViewPager.setOnPageChangeListener(this);
	}
	private void initRefresh_lv() {
		// A ListView shows header views only once an adapter is set. This adapter reports zero
		// rows, so the list displays nothing but the header that carries the whole screen.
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
		refresh_lv.setOnRefreshListener(this);
	}

	/**
	 * Estimates the list's scroll offset from its first visible child, treating every row as that
	 * child's height. For example, with firstVisiblePosition 2, a height of 300 and a top of -50,
	 * it returns 50 + 600 - 300 = 350. An empty list returns 0.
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
		sy_class_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				try {
					if (mallCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
						// Opens the tapped category. A position past the list makes get throw,
						// and the catch shows the toast.
						intent.putExtra("id", mallCateList.get(arg2).catid);
						intent.putExtra("name", mallCateList.get(arg2).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		// Positions match mallList one to one, because MallListAdapter draws every entry of that
		// same list.
		sy_goods_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", mallList.get(arg2).itemid);
				context.startActivity(intent);
			}
		});
		sy_tools_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			private CateListBean cate;
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				// The tool grid's adapter reads this same trimmed cateList, so the tapped position
				// is the category shown. This grid sends typeid under "mycatid", while the class
				// grid sends catid under "id".
				cate = cateList.get(arg2);
				if(cate != null) {
					Intent mIntent = new Intent(context, MallList.class);
					mIntent.putExtra("mycatid", cate.typeid);
					mIntent.putExtra("name", cate.typename);
					context.startActivity(mIntent);
				}
			}
		});
		qrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// If artiList is still null or the position is past its end, the exception is
				// printed and the tap does nothing.
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(arg2).itemid);
					intent.putExtra("catid", "");
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, SerchFylist.class);
				context.startActivity(intent);
			}
		});
	}

	@Override
	protected void initData() {
           lbtRequest();
		// Categories are fetched again only while fewer than two are loaded, so a refresh after a
		// good load keeps the existing tool grid.
		if (cateList == null || cateList.size() <= 1)
			cateRequest();
		mallcateRequest();
		GoodsListRequest();
		zxListRequest("","");

	}

	private void lbtRequest() {
		RequestParams params = new RequestParams();
		// Each request's second argument to setRequst is the tag that onfinish matches to choose
		// the parser and the target view.
		params.put("act", "ad");
		params.put("name", "APP");
		setRequst(params, "lbt");
	}

	/**
	 * Asks module 21 for ten articles under the tag "list1". The results feed both the news rows
	 * and the ticker.
	 */
	private void zxListRequest(String catid, String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("pagenum","10");
		setRequst(params, "list1");
	}

	/**
	 * Asks module 16 for ten goods with 200×200 thumbnails, under the tag "goodsList".
	 */
	private void GoodsListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("width", "200");
		params.put("height", "200");
		params.put("pagenum", "10");
		setRequst(params, "goodsList");
	}

	/**
	 * Requests up to six mall types, and onfinish keeps only the first five of them.
	 */
	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		params.put("pagenum","6");
		setRequst(params, "zxcate1");
	}
	/**
	 * Loads module 16's columns for the class grid, which MallCateAdapter limits to four cells.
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
				// The adapter inflates pages with the application context rather than the
				// activity.
				loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(),lbtList));
			}
		}else if (threadName.equals("zxcate1")) {
			cateList = JSON.parseArray(content, CateListBean.class);
			if(cateList != null && cateList.size()>0) {
				// Walking from the end removes every index above 4, so the remaining indexes stay
				// in place while items are removed. A list of 6 drops index 5 and keeps 0–4, and a
				// list of 3 is left whole.
				for(int i=cateList.size()-1; i>=0; i--) {
					if(i>4){
						cateList.remove(i);
					}
				}
				toolsViewAdapter = new ToolsViewAdapter();
				sy_tools_gv.setAdapter(toolsViewAdapter);
			}
		}else if (threadName.equals("mallcate1")) {
			mallCateList = JSON.parseArray(content, CateListBean.class);
			if(mallCateList != null && mallCateList.size()>0) {
				MallCateAdapter mallCateAdapter = new MallCateAdapter(mallCateList);
				sy_class_gv.setAdapter(mallCateAdapter);
			}
		}else if (threadName.equals("list1")) {
			// The rows and the ticker read artiList, so an empty or missing list leaves it as it was.
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			if(list != null && list.size()>0) {
				artiList = list;
				// The ticker's first tick runs 3000 ms after the first non-empty news list
				// arrives. After that it keeps rescheduling itself.
				if(islubo){
					mHandler.postDelayed(mImageTimerTask, 3000);
					islubo = false;
				}
				// The adapter receives artiList, but its getView reads the field directly, and the
				// two are the same list when the adapter is built.
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList, context);
				sy_news_lv.setAdapter(gridViewAdapter);
			}else {
				alertToast("抱歉，暂无相关数据");
			}
		}else if (threadName.equals("goodsList")) {
			List<MallBean> list = null;
			try {
				list = JSON.parseArray(content, MallBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// If parsing throws or the list is empty, mallList keeps its previous value, which
			// the grid's taps read, and the grid is rebuilt only from a non-empty list.
			if(list != null && list.size()>0) {
				mallList = list;
				MallListAdapter mallListAdapter = new MallListAdapter(mallList);
				sy_goods_gv.setAdapter(mallListAdapter);
			}
		}
		// This runs after every response, whatever its tag or result, so the refresh state ends on
		// each reply.
		refresh_lv.onRefreshComplete();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
							   int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Records the carousel page that was last selected.
		currentItem = position;
		oldPosition = position;

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onRefresh() {
		// A pull-down reruns every load. Categories are skipped when enough are already held.
		initData();

	}

	private static final int REQUEST_CODE_SCAN = 0;

	/**
	 * Starts the anim1to0 animation on the view. When it ends, the listener sets title i and
	 * starts anim0to1, so the text changes between the two animations. setFillAfter holds the
	 * first animation's end state until the second begins.
	 */
	protected void fadeText(final View newscontent,final int i) {
		animation = AnimationUtils.loadAnimation(context, R.anim.anim1to0);
		animation.setFillAfter(true);
		newscontent.startAnimation(animation);

		animation.setAnimationListener(new Animation.AnimationListener() {
			private Animation animation2;
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				newscontent.setVisibility(View.VISIBLE);
				text.setText(artiList.get(i).title);

				animation2 = AnimationUtils.loadAnimation(context, R.anim.anim0to1);
				newscontent.startAnimation(animation2);
			}
		});
	}
    /**
     * The handler is bound to the looper of the thread that builds the activity, so ticks run
     * there and can update views.
     */
    private Handler mHandler = new Handler();//定时器

    /**
     * Steps lbindex through artiList and wraps to 0. With three articles it goes 1, 2, 0, 1, and
     * so on. It reposts itself every 3000 ms for as long as lbtext is non-null, until onDestroy.
     */
    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            if (lbtext != null ) {
				if(lbindex<artiList.size()-1){
				    lbindex++;
				}else {
					lbindex = 0;
				}
				fadeText(lbtext,lbindex);
				mHandler.postDelayed(mImageTimerTask, 3000);
			}
			
        };
    };

	@Override
	public void onDestroy() {
		// The ticker reposts itself for as long as it is left in the handler.
		mHandler.removeCallbacks(mImageTimerTask);
	}
	/**
	 * Builds one carousel page per ad. Each page is inflated fresh, its thumbnail is loaded with
	 * the defaultbj placeholder, and the view is kept in mAdView until destroyItem removes it.
	 */
	private class MyAdapter extends PagerAdapter {
		private ArrayList<View> mAdView = new ArrayList<View>();
		private DisplayImageOptions mOptions;
		private Context mContext;
		private List<Def1LbtBean> lbtList;


		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
			mContext = context;
			this.lbtList = lbtList;
		}
		@Override
		public int getCount() {
			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// Each page's key object is its own view, so instantiateItem and this check agree.
			return view == obj;
		}
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			final String imageUrl =lbtList.get(position).getThumb();
			View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
			imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				}
			});
			imageLoadUtil.display(imageUrl, imageView, R.drawable.defaultbj);
			mAdView.add(view);
			container.addView(view);
			return view;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			mAdView.remove(object);
		}
	}
	/**
	 * A plain holder of view references. The adapters create a new one in each getView and do not
	 * attach it to the row.
	 */
	public class viewHolder{
		public ImageView thumb,cart_iv,goods_img,store_img,logo;
		ImageView image;
		TextView title, time, pinglun,author;
		public TextView price,storeName,ind,dianzan,zxzx,update,fans,tejia,address,yishou,hits;
		public HorizontalListView horizon_list;
		public MyGridView item_gv;
		public LinearLayout ll;
	}
	/**
	 * Inflates a new tile on every call and ignores convertView. The icon falls back to default_lm
	 * when the thumb is null or empty, and the background is always ids[position].
	 */
	class ToolsViewAdapter extends BaseAdapter {
		private TextPaint tp;
		ImageLoadUtil imageLoad = new ImageLoadUtil();
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("index_tools_item117"), null);
			LinearLayout llbg = (LinearLayout) view.findViewById(gRes.getViewId("ll_tab_bg"));
			TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
			ImageView img = (ImageView) view.findViewById(gRes.getViewId("img"));
			String thumb = cateList.get(position).thumb;
			if(thumb!=null){
				if(thumb.equals("")){
					img.setImageResource(R.drawable.default_lm);
					llbg.setBackgroundResource(ids[position]);
				}else {
					imageLoad.display(thumb, img, R.drawable.default_lm);
					llbg.setBackgroundResource(ids[position]);
				}
			}else {
				img.setImageResource(R.drawable.default_lm);
				llbg.setBackgroundResource(ids[position]);
			}
			name.setText(cateList.get(position).typename);
			return view;
		}
		@Override
		public int getCount() {
			// Shows at most six tiles. After trimming, cateList holds at most five.
			return cateList.size()>6?6:cateList.size();
		}
		@Override
		public Object getItem(int position) {
			return null;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
	}

	class MallCateAdapter extends BaseAdapter{
		private List<CateListBean> mList;
        public MallCateAdapter(List<CateListBean> mallCateList) {
            this.mList = mallCateList;
        }

        @Override
		public int getCount() {
			// Shows four cells when there are more than three columns, and otherwise one cell per
			// column. For example, 10 columns give 4 cells and 3 columns give 3.
			return mList.size()>3?4:mList.size();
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
		public View getView(int position, View v, ViewGroup arg2) {
			viewHolder h = new viewHolder();
            v = View.inflate(context, gRes.getLayoutId("item_cateclass_list"), null);
            h.thumb = (ImageView) v.findViewById(gRes.getViewId("image"));
            h.ind = (TextView) v.findViewById(gRes.getViewId("intro"));
            h.title = (TextView) v.findViewById(gRes.getViewId("title"));

            CateListBean cate = mList.get(position);
            if (cate != null) {
                imageLoadUtil.display(cate.thumb,h.thumb, R.drawable.defaultbj);
                h.ind.setText(cate.introduce);
                h.title.setText(cate.catname);
            }
			return v;
		}
	}

	class hoder{
		GridView gv,gv1;
	}
	/**
	 * Shows categories from index 3 onward, at most three of them. For example, a list of 8 shows
	 * indexes 3–5, and a list of 5 shows indexes 3–4.
	 */
	class IndexGridViewAdapter extends BaseAdapter {
        List<CateListBean> mCateList;
        public IndexGridViewAdapter(List<CateListBean> mCateList) {
            this.mCateList = mCateList;
        }

        @Override
        public int getCount() {
            return mCateList.size()-3>=3?3:mCateList.size()-3;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        private View inflate;
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            inflate = View.inflate(context, gRes.getLayoutId("item_index_goods_cate15"), null);

            ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
            TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
            TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
            mtitile.setText(mCateList.get(position+3).catname);
            mintro.setText(mCateList.get(position+3).introduce);
            // Loads the thumbnail with displayYuan and the defaultbj_yuan placeholder, while the
            // other grids use display.
            imageLoadUtil.displayYuan(mCateList.get(position+3).thumb, thumb, R.drawable.defaultbj_yuan);
            return inflate;
        }
    }
	// 商品
	class MallListAdapter extends BaseAdapter {

		private List<MallBean> mList;

		public MallListAdapter(List<MallBean> mallList) {
			mList = mallList;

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
		public View getView(int position, View v, ViewGroup arg2) {
			viewHolder h = new viewHolder();
			v = View.inflate(context, gRes.getLayoutId("item_index_goods_list117"), null);
			h.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			h.cart_iv = (ImageView) v.findViewById(gRes.getViewId("cart_iv"));
			h.price = (TextView) v.findViewById(gRes.getViewId("price"));
			h.title = (TextView) v.findViewById(gRes.getViewId("title"));

			ViewGroup.LayoutParams params = h.thumb.getLayoutParams();
			// Makes each goods thumbnail square, with a side of half the screen width minus 110
			// px. For example, a 1080 px wide screen gives 540 - 110 = 430 px.
			params.height = ScreenUtils.getScreenWidth(context)/2-110;
			params.width = ScreenUtils.getScreenWidth(context)/2-110;
			h.thumb.setLayoutParams(params);
			MallBean mall = mList.get(position);
			if (mall != null) {
				imageLoadUtil.display(mall.thumb, h.thumb, R.drawable.defaultbj);
				// The price is prefixed with "¥" exactly as the server returned it, with no number
				// formatting.
				h.price.setText("¥"+mall.price);
				h.title.setText(mall.title);
			}
			return v;
		}
	}

	/**
	 * Draws news rows from artiList by position. Each row shows a title, an introduction, and a
	 * month and day taken from the article's add time.
	 */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q>{
		private TextView body,day,zhiding,yuedu,pinglun,time,mouth,title,author;
		private ImageView image,image1;
		private LinearLayout ll;
		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item117"), null);

			title = (TextView) view.findViewById(gRes.getViewId("title"));
			body = (TextView) view.findViewById(gRes.getViewId("body"));
			day = (TextView) view.findViewById(gRes.getViewId("day"));
			mouth = (TextView) view.findViewById(gRes.getViewId("mouth"));
			title.setText(artiList.get(position).title);
			body.setText(artiList.get(position).introduce);
			String addtime = artiList.get(position).addtime;
			SimpleDateFormat format=new SimpleDateFormat("MM月");
			// addtime is read as seconds since the epoch and multiplied by 1000 to get
			// milliseconds. A non-numeric value makes Long.parseLong throw.
			Date date=new Date(Long.parseLong(addtime)*1000);
			String formatTime=format.format(date);

			// The month uses the "MM月" pattern and the day uses "dd". Both are formatted in the
			// device's default time zone and locale.
			SimpleDateFormat format2=new SimpleDateFormat("dd");
			String formatTime2=format2.format(date);
			mouth.setText(formatTime);
			day.setText(formatTime2);
			return view;
		}
	}
}
