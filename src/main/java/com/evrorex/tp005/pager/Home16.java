/*
 * Builds a home screen whose sections all live in one header view on a pull-to-refresh list.
 * initView finds the views and attaches the header. initData sends six requests, each tagged with
 * a name, and onfinish matches that tag to fill one section: the banner pager, the paged category
 * grids, the buy-request list, two goods grids, the news list or the two ad images. Pulling to
 * refresh runs initData again. The click handlers index into the lists that onfinish fills, so
 * each one depends on its section's response having arrived.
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
import com.evrorex.tp005.Personal_Center.publish.NewBuyFabu;
import com.evrorex.tp005.base.AppAdapter7;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.buy.BuyBean;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.utils.DateUtils;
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
 * Implements both page-change interfaces with one set of empty callbacks, and acts as the refresh
 * listener for refresh_lv.
 */
public class Home16 extends BaseActivity implements RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener{
	private RefreshListView refresh_lv;
	/**
	 * Holds the first four goods from the goods response; sy_goods_gv1 shows them and its click
	 * handler reads them by position.
	 */
	private ArrayList<MallBean> jiList;
	/**
	 * Holds goods at indices 4 to 7 of the same response, shown by sy_goods_gv2.
	 */
	private ArrayList<MallBean> ouList;
	private TextView sy_qg_tv;
	private View reFview;
	private LoopViewPager loopViewPager;
	private List<Def1LbtBean> lbtList;
	private TextView search;
	private List<CateListBean> cateList;
	/**
	 * One GridView per category page, handed to MyViewPagerAdapter for viewPager2.
	 */
	private ArrayList<GridView> array;
	private ViewPager viewPager2;
	private MyViewPagerAdapter mygoodPageradapter;
	private MyListView sy_qg_lv;
	private ImageView image;
	private MyGridView sy_goods_gv1;
	private MyGridView sy_goods_gv2;
	private ImageView guanggaowei;
	private ImageView guanggaowei2;

	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private List<ArticleListBean> artiList;
	private List<Def1LbtBean> guanggaoList;
	private List<BuyBean> buyBeans;
	private MyListView sy_zx_lv;
	private SharedPrefUtil prefUtil;
	private ImageButton qrcode;
	/**
	 * Request code for the scanner activity that is started through MainActivity.
	 */
	private static final int REQUEST_CODE_SCAN = 0;
	private ImageButton btn_right;

	@Override
	protected void setContentView() {
		// The layout is looked up by name through gRes rather than by a generated R id.
		setContentView(gRes.getLayoutId("index18"));
	}
	@SuppressLint("NewApi") @Override
	public void initView() {
		prefUtil = new SharedPrefUtil(context,"dianzan");
		refresh_lv=(RefreshListView)findViewById(gRes.getViewId("refresh_lv"));
		image = (ImageView) findViewById(gRes.getViewId("image"));
		// The overlay image starts fully transparent; the scroll listener raises its alpha as the
		// list scrolls.
		image.setAlpha(0f);
		btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));
		qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));
		search=(TextView) findViewById(gRes.getViewId("search"));
		// Every home section is a child of this inflated header, so the lookups below search
		// reFview and not the activity.
		reFview=View.inflate(context,gRes.getLayoutId("pager_index116"), null);
		// The header is added before initRefresh_lv sets the adapter, because older Android
		// ListViews accept header views only before an adapter is set.
		refresh_lv.addHeaderView(reFview);
		viewPager2=(ViewPager) reFview.findViewById(gRes.getViewId("myviewpager"));
		sy_qg_tv = (TextView) reFview.findViewById(gRes.getViewId("sy_qg_tv"));
		guanggaowei = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));
		guanggaowei2 = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei2"));
		sy_goods_gv1 = (MyGridView) reFview.findViewById(gRes.getViewId("sy_goods_gv1"));
		sy_goods_gv2 = (MyGridView) reFview.findViewById(gRes.getViewId("sy_goods_gv2"));
		sy_qg_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_qg_lv"));
		sy_zx_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_zx_lv"));
        // The adapter and listeners go on refresh_lv first, then the banner pager inside the
        // header is sized and wired.
        initRefresh_lv();
        initViews(reFview);
	}



	private void initViews(View view) {
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams(); //取控件当前的布局参数
        // The banner height is the screen height divided by 3.15; on a 1920 px screen that is
        // 1920/3.15 ≈ 609.5, cast down to 609 px.
        layoutParams.height = (int)(ScreenUtils.getScreenHeight(context)/3.15f);// 控件的高设为屏幕高度的1/3.15
        loopViewPager.setLayoutParams(layoutParams); //使设置好的布局参数应用到控件
        // Keeps two pages on each side of the current banner page alive, so nearby banners are not
        // rebuilt while swiping.
        loopViewPager.setOffscreenPageLimit(2);
        loopViewPager.setBoundaryCaching(true);
        loopViewPager.setOnPageChangeListener(this);
    }

	private void initRefresh_lv() {
		// This adapter always reports zero rows, so the list shows only its header views; the real
		// content sits in reFview.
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
        //设置滑动监听
        refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {
			@SuppressLint("NewApi") @Override
			public void onScrollChanged(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Alpha is the scroll distance over 500 px. At 250 px scrolled the overlay is at
				// 0.5 and at 500 px it is fully opaque.
				image.setAlpha(getScrollY() / 500.0f);//渐变色计算公式：距离/总距离
			}
		});
        //设置下拉刷新监听
        refresh_lv.setOnRefreshListener(this);
	}

    //列表滚动的距离
	public int getScrollY() {
        // With no child laid out there is nothing to measure, so the distance is 0.
        View c = refresh_lv.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
        int top = c.getTop();
        // Treats every row as being as tall as the first visible child, then subtracts one such
        // height. With position 1 first visible, top −100 and height 800, this gives 100 − 800·0 …
        // more exactly 100 + 800 − 800 = 100 px.
        return -top + firstVisiblePosition * c.getHeight() - c.getHeight();
    }

	@Override
	protected void setOnClickListener() {
		qrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The result goes to MainActivity's onActivityResult, so this screen needs a
				// MainActivity as its context for the cast below to succeed.
				Intent intent = new Intent(context, CaptureActivity.class);
				((MainActivity) context).startActivityForResult(intent, REQUEST_CODE_SCAN);
			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context,Center_Index.class);
				context.startActivity(intent);
			}
		});
		sy_goods_gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				Intent intent=new Intent(context, MallShow.class);
				// The position maps straight onto jiList because this grid's adapter is built from
				// that same list in onfinish.
				intent.putExtra("id", jiList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		sy_goods_gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				Intent intent=new Intent(context, MallShow.class);
				// Same mapping as above, using ouList, which backs sy_goods_gv2.
				intent.putExtra("id", ouList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		sy_zx_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Any failure, such as artiList not yet loaded, is printed and the tap does
				// nothing.
				try {
					Intent intent = new Intent(context ,ArticleShow.class);
					intent.putExtra("id",artiList.get(position).itemid);
					intent.putExtra("catid", "");
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		sy_qg_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Unlike the news list, a failure here is swallowed without output, so the tap
				// simply does nothing.
				try {
					Intent intent = new Intent(context,BuyShow.class);
					intent.putExtra("id",buyBeans.get(position).itemid);
					intent.putExtra("catid", "");
					context.startActivity(intent);
				} catch (Exception e) {

				}
			}
		});
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(context,SerchFylist.class);
				context.startActivity(intent);
			}
		});
		sy_qg_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, NewBuyFabu.class);
				intent.putExtra("itemid", "-1");
				context.startActivity(intent);
			}
		});
	}

	@Override
	protected void initData() {
		// The six requests go out back to back. Their responses can come back in any order, and
		// each one is handled on its own in onfinish.
		lbtRequest();
		guangGaoRequest();
		cateRequest();
		qglistRequest();
		GoodsListRequest();
		zxListRequest("", "");
	}

    //轮播
	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name","APP");
		// The tag "lbt" is the key that onfinish uses to route this response to the banner branch.
		setRequst(params, "lbt");
	}
    //求购
	private void qglistRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid","6");
        params.put("msgtypeid","3");
        params.put("width","200");
        params.put("height","200");
		params.put("pagenum","6");
        // Up to six buy requests are asked for, and all of those parsed go into sy_qg_lv.
        setRequst(params, "qglist");
    }
    //商品
    private void GoodsListRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid","16");
		// Ten goods are asked for, but onfinish keeps only indices 0 to 7 across the two grids, so
		// items 8 and 9 are not shown.
		params.put("pagenum","10");
        params.put("width","200");
        params.put("height","200");
        setRequst(params, "goodsList1");
    }
    //资讯
	private void zxListRequest(String catid, String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
        params.put("width","100");
        params.put("height","100");
        params.put("pagenum","5");
		// Tagged "list1", which onfinish handles by replacing artiList and the news adapter.
		setRequst(params, "list1");
	}
    //分类
	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
        params.put("width","50");
        params.put("height","50");
		// Category icons are asked for at 50×50; the response is split into pages of four in
		// onfinish.
		setRequst(params, "zxcate1");
	}
    //广告
	private void guangGaoRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "index_center");
		// The first ad in this response is shown in both ad image slots.
		setRequst(params, "guangGao1");
	}

	/**
	 * Each branch parses content as a JSON array and rebuilds its section's adapter only when the
	 * list is non-empty. A tag that matches no branch still reaches onRefreshComplete.
	 */
	@Override
	protected void onfinish(String content, String threadName) {
        if (threadName.equals("lbt")) {
            lbtList = JSON.parseArray(content, Def1LbtBean.class);
            if(lbtList !=null && lbtList.size()>0){
            	loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(),lbtList));
			}
        }else if (threadName.equals("zxcate1")) {
            cateList = JSON.parseArray(content, CateListBean.class);
            if (cateList != null && cateList.size() > 0) {
                // The division uses 4.0 so that it is done in floating point before rounding up.
                // For example, 10 categories gives ceil(2.5) = 3 pages, and the last page holds
                // two.
                int PageCount = (int) (Math.ceil(cateList.size()/4.0)); //获得一共有多少页
                array = new ArrayList<>();
                // One holder is reused for every page, but each pass stores a new GridView in it
                // before adding that grid to the array, so every page gets its own view.
                hoder hoder1 = new hoder();
                for (int i = 0; i < PageCount; i++) {
                    hoder1.gv = new GridView(context);
                    // Each page's adapter gets the full category list plus its page index i.
                    hoder1.gv.setAdapter(new AppAdapter7(context, cateList,i));//配置适配器
                    hoder1.gv.setNumColumns(4); //设置每页4列
                    hoder1.gv.setHorizontalSpacing(1);
                    array.add(hoder1.gv);//添加至数组
                }
                mygoodPageradapter = new MyViewPagerAdapter(context, array);
                viewPager2.setAdapter(mygoodPageradapter);//做适配器
            }
        }else if (threadName.equals("list1")) {
            // The rows read artiList, so an empty or missing list leaves it and the rows as they were.
            List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
            if (list !=null && list.size()>0){
                artiList = list;
                gridViewAdapter = new GridViewAdapter<>(artiList,context);
                sy_zx_lv.setAdapter(gridViewAdapter);
            }
        }else if (threadName.equals("qglist")) {
            // The old list is emptied before the field is pointed at the newly parsed one.
            // QGAdapter reads buyBeans directly, not its own copy.
            if(buyBeans != null) {
                buyBeans.clear();
            }
            buyBeans = JSON.parseArray(content, BuyBean.class);
            if (buyBeans !=null && buyBeans.size()>0){
                QGAdapter<Object, BuyBean> qgAdapter = new QGAdapter<>(buyBeans,context);
                sy_qg_lv.setAdapter(qgAdapter);
            }
        }else if (threadName.equals("goodsList1")) {
            List<MallBean> mallList = JSON.parseArray(content, MallBean.class);
            if (mallList != null && mallList.size()>0) {
                jiList = new ArrayList<>();
                ouList = new ArrayList<>();
                for (int i = 0; i < mallList.size(); i++) {
                    // Splits by index: 0 to 3 go to jiList and 4 to 7 go to ouList, and anything
                    // after that is dropped. Ten items give two lists of four; six items give four
                    // and two.
                    if (i<=3) {
                        jiList.add(mallList.get(i));
                    }else if ((i>=4) && (i<=7)) {
                        ouList.add(mallList.get(i));
                    }
                }
                MallListAdapter jiListAdapter=new MallListAdapter(jiList);
                sy_goods_gv1.setAdapter(jiListAdapter);
                MallListAdapter ouListAdapter=new MallListAdapter(ouList);
                sy_goods_gv2.setAdapter(ouListAdapter);
            }
        }else if (threadName.equals("guangGao1")) {
            guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
            if (guanggaoList != null && guanggaoList.size()>0) {
                imageLoadUtil.display(guanggaoList.get(0).thumb, guanggaowei, R.drawable.defaultbj);
                imageLoadUtil.display(guanggaoList.get(0).thumb, guanggaowei2, R.drawable.defaultbj);
            }
        }
        // Runs after every response, whichever tag it carries, so the pull-to-refresh indicator is
        // reset each time a response is handled.
        refresh_lv.onRefreshComplete();
	}
	@Override
	public void onRefresh() {
		initData();
	}
    /*轮播：适配器*/
	private class MyAdapter extends PagerAdapter {
		private Context mContext;
		private ArrayList<View> mAdView;
		private List<Def1LbtBean> lbtList;
        private DisplayImageOptions mOptions;

		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
            mAdView = new ArrayList<View>();
			mContext = context;
			this.lbtList = lbtList;
		}
		@Override
		public int getCount() {
			return lbtList.size();
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Object identity works because instantiateItem returns the page view itself as its
			// key.
			return view == object;
		}

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String imageUrl = lbtList.get(position).getThumb();
            // A new view is inflated on every call with no reuse; destroyItem removes it from the
            // container again.
            View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
            ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            imageLoadUtil.display(imageUrl, imageView, R.drawable.defaultbj);
            // mAdView follows the pages that are currently instantiated: they are added here and
            // removed in destroyItem.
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
	 * The two page-change interfaces share these method signatures, so one empty set satisfies
	 * both.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	@Override
	public void onPageSelected(int position) {

	}
	@Override
	public void onPageScrollStateChanged(int state) {

	}
	/**
	 * Short-lived holder used only while the category pages are built in onfinish.
	 */
	class hoder {
		GridView gv;
		GridView gv1;
	}
	/**
	 * Buy-request rows. Every call inflates a new row, and the data comes from the activity's
	 * buyBeans field at the same position.
	 */
	class QGAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		private TextView title;
		private TextView address;
		private ImageView image;
		private ImageView buy_image;
		private TextView date;
		private TextView money;
		private TextView xiangqing;
		private TextView pinglun;
		private String unit;
		private ImageView item_img;

		public QGAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			view = View.inflate(context, gRes.getLayoutId("buy_list_gridview_item116"), null);
			title =(TextView) view.findViewById(gRes.getViewId("title"));
			item_img =(ImageView) view.findViewById(gRes.getViewId("item_img"));
			date=(TextView) view.findViewById(gRes.getViewId("date"));
			// Rows alternate their line image: even rows (0, 2, …) get home_line3 and odd rows get
			// home_line2.
			if (position%2==0){
				item_img.setImageResource(R.drawable.home_line3);
			}else {
				item_img.setImageResource(R.drawable.home_line2);
			}
			title.setText(buyBeans.get(position).title);
			String addtime = buyBeans.get(position).addtime;
			// addtime is a string of seconds, so it is multiplied by 1000 to get milliseconds; a
			// null or non-numeric value makes parseLong throw.
			date.setText(DateUtils.getDateToStringdate(Long.parseLong(addtime)* 1000));
			return view;
		}

	}
	/**
	 * News rows built from the activity's artiList by position. A new view is inflated on every
	 * call.
	 */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		private ImageView image,image1;
		private LinearLayout ll;
		private TextView title, body,time,yuedu,author,pinglun,zhiding;
		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			view = View.inflate(context, gRes.getLayoutId("zx_gridview_item116"), null);
			image=(ImageView) view.findViewById(gRes.getViewId("img"));

			title=(TextView) view.findViewById(gRes.getViewId("title"));
			body=(TextView) view.findViewById(gRes.getViewId("body"));
			time=(TextView) view.findViewById(gRes.getViewId("time"));
			yuedu=(TextView) view.findViewById(gRes.getViewId("copyfrom"));

			if(artiList.get(position).thumb!=null && !artiList.get(position).thumb.equals("")){
				imageLoadUtil.display(artiList.get(position).thumb, image,R.drawable.defaultbj);
			}else{
				imageLoadUtil.display(artiList.get(position).thumb, image,R.drawable.defaultbj);
			}

			title.setText(artiList.get(position).title);
			body.setText(artiList.get(position).introduce);
			// The comment count is shown with the suffix 评论 appended.
			yuedu.setText(artiList.get(position).comment+"评论");

			String addtime = artiList.get(position).addtime;
			// Formats the seconds-based addtime as year-month-day in the device's default time
			// zone.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			Date dates=new Date(Long.parseLong(addtime) *1000);
			String datess=sdf.format(dates);
			time.setText(datess);
			return view;
		}

	}
	/**
	 * Row holder shared by the goods adapter. MallListAdapter fills only thumb, cart_iv, price and
	 * title, and creates a new holder for every row.
	 */
	class viewHolder{
		TextView title;
		ImageView image;

		public HorizontalListView horizon_list;
		public TextView update;
		public TextView ind;
		public TextView dianzan;
		public TextView zxzx;
		TextView pinglun;
		TextView time;
		public LinearLayout ll;
		public ImageView store_img;
		public TextView hits;
		public TextView tejia;
		public ImageView thumb;
		public ImageView cart_iv;
		public MyGridView item_gv;
		public TextView yishou;
		public TextView fans;
		TextView author;
		public TextView address;
		public TextView price;
		public ImageView goods_img;

	}
	/**
	 * Goods grid adapter over one slice of the goods response. getItem returns the position, not
	 * the MallBean.
	 */
	class MallListAdapter extends BaseAdapter{
		private List <MallBean> mList;
		public  MallListAdapter(List <MallBean> mallList) {
			this .mList = mallList;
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
			viewHolder viewHolder=new viewHolder();
			View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list116"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.cart_iv = (ImageView) v.findViewById(gRes.getViewId("cart_iv"));
			viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			android.view.ViewGroup.LayoutParams params = viewHolder.thumb.getLayoutParams();
			// The thumbnail is square: half the screen width minus 110 px, so a 1080 px screen
			// gives 540 − 110 = 430 px per side.
			params.height = ScreenUtils.getScreenWidth(context)/2-110;
			params.width = ScreenUtils.getScreenWidth(context)/2-110;
			viewHolder.thumb.setLayoutParams(params);
			MallBean mall = mList.get(position);
        	// A null entry leaves the inflated row as the layout defines it.
        	if(mall!=null){
            	imageLoadUtil.display(mall.thumb,viewHolder.thumb,R.drawable.defaultbj);
            	// The price is shown after a ¥ sign, exactly as the response gives it.
            	viewHolder.price.setText("¥" + mall.price);
				viewHolder.title.setText(mall.title);
			}
			return v;
		}
	}
}
