/*
 * Builds a home screen whose whole content lives in one header view added to a pull-to-refresh
 * list, while the list's own adapter reports no rows. initData sends up to five tagged requests
 * through setRequst: banners, categories, stores, goods and articles. onfinish matches each
 * response by its tag, parses the JSON into bean lists kept in fields, and fills the header's
 * views. The click listeners later read those same fields by index. Pulling down reruns initData.
 * After the first non-empty article list arrives, a handler task cycles a one-line ticker through
 * the article titles every 3 seconds with a fade, until onDestroy removes it.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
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
 * Implements both the LazyViewPager and the ViewPager page-change interfaces, so the one set of
 * onPage callbacks below serves either kind of pager.
 */
public class Home18 extends BaseActivity implements RefreshListView.OnRefreshListener,LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener{
	
	/**
	 * The scan is started through the host activity with this code, so its result is delivered
	 * there and not to a callback in this class.
	 */
	private static final int REQUEST_CODE_SCAN = 0;
	private View reFview;
	private RefreshListView refresh_lv;
	private int currentItem = 0;
	/**
	 * Index of the dot drawn as selected, which onPageSelected un-highlights on the next change;
	 * it is reset to 0 whenever new banner data rebuilds the dots.
	 */
	private int oldPosition = 0;
	private ImageButton qrcode, btn_right;
	private List<Def1LbtBean> lbtList;
	private LoopViewPager loopViewPager;
	private LinearLayout lldot;
	private ImageView img1,img2,img3,img4;
	private TextView name1,name2,name3,name4;
	private ArrayList<GridView> array;
	private MyListView sy_goods_gv;
	private List<CateListBean> cateList;
	private List<MallBean> mallList;
	private LinearLayout class_ll1,class_ll2,class_ll3,class_ll4;
	private MyListView sy_news_lv;
	private List<ArticleListBean> artiList;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private List<EnterpriseBean> storeList;
	private TextView company_name1,company_name2,company_news1,company_news2;
	private ImageView company_logo1,company_logo2;
	private ImageView goods_img1,goods_img2,goods_img3,goods_img4;
	private LinearLayout store1,store2;
	private TextView search;
	private int mPosition;
	private List<CateListBean> mallCateList;
	
	/**
	 * Index into artiList of the title the ticker shows next; it wraps to 0 after the last
	 * article.
	 */
	private int lbindex = 0;
	private SharedPrefUtil prefUtil;

	@Override
	protected void setContentView() {
		// Layouts and view ids are resolved by name through gRes at runtime, not through
		// compile-time R constants.
		setContentView(gRes.getLayoutId("index18"));
		
	}
	
	@SuppressLint("NewApi")
	@Override
	public void initView() {
		prefUtil = new SharedPrefUtil(context, "dianzan");

		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		// The page body is inflated once and added as a list header, so the pull gesture covers
		// the whole page. Every lookup below searches reFview, not the activity layout.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index118"), null);
		refresh_lv.addHeaderView(reFview);
		

		image = (ImageView) reFview.findViewById(gRes.getViewId("image"));
		btn_right = (ImageButton) reFview.findViewById(gRes.getViewId("imgv"));
		qrcode = (ImageButton) reFview.findViewById(gRes.getViewId("shoucang"));
		sy_goods_gv = (MyListView) reFview.findViewById(gRes.getViewId("sy_goods_gv"));
		sy_news_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_news_lv"));

		lldot = (LinearLayout) reFview.findViewById(gRes.getViewId("ll"));
		
		
		class_ll1 = (LinearLayout) reFview.findViewById(gRes.getViewId("class_ll1"));
		class_ll2 = (LinearLayout) reFview.findViewById(gRes.getViewId("class_ll2"));
		class_ll3 = (LinearLayout) reFview.findViewById(gRes.getViewId("class_ll3"));
		class_ll4 = (LinearLayout) reFview.findViewById(gRes.getViewId("class_ll4"));
		
		store1 = (LinearLayout) reFview.findViewById(gRes.getViewId("store1"));
		store2 = (LinearLayout) reFview.findViewById(gRes.getViewId("store2"));
		
		
		name1 = (TextView) reFview.findViewById(gRes.getViewId("name1"));
		name2 = (TextView) reFview.findViewById(gRes.getViewId("name2"));
		name3 = (TextView) reFview.findViewById(gRes.getViewId("name3"));
		name4 = (TextView) reFview.findViewById(gRes.getViewId("name4"));
		
		company_name1 = (TextView) reFview.findViewById(gRes.getViewId("company_name1"));
		company_name2 = (TextView) reFview.findViewById(gRes.getViewId("company_name2"));
		company_news1 = (TextView) reFview.findViewById(gRes.getViewId("company_news1"));
		company_news2 = (TextView) reFview.findViewById(gRes.getViewId("company_news2"));
		
		
		
		img1 = (ImageView) reFview.findViewById(gRes.getViewId("img1"));
		img2 = (ImageView) reFview.findViewById(gRes.getViewId("img2"));
		img3 = (ImageView) reFview.findViewById(gRes.getViewId("img3"));
		img4 = (ImageView) reFview.findViewById(gRes.getViewId("img4"));
		
		company_logo1 = (ImageView) reFview.findViewById(gRes.getViewId("company_logo1"));
		company_logo2 = (ImageView) reFview.findViewById(gRes.getViewId("company_logo2"));
		
		goods_img1 = (ImageView) reFview.findViewById(gRes.getViewId("goods_img1"));
		goods_img2 = (ImageView) reFview.findViewById(gRes.getViewId("goods_img2"));
		goods_img3 = (ImageView) reFview.findViewById(gRes.getViewId("goods_img3"));
		goods_img4 = (ImageView) reFview.findViewById(gRes.getViewId("goods_img4"));
		
		search = (TextView) reFview.findViewById(gRes.getViewId("search"));
		// lbtext is the container that fades out and back in; text inside it receives the new
		// article title.
		lbtext = (LinearLayout) reFview.findViewById(gRes.getViewId("lbtext"));
		text = (TextView) reFview.findViewById(gRes.getViewId("text"));
	
		// Must run after reFview is inflated, because the banner pager lives inside that header.
		initViews(reFview);
		initRefresh_lv();
	}
	
	/**
	 * 查找对应的轮播图控件并根据默认显示的页面初始化一下布局结构
	 */
	private void initViews(View view) {
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
		// The banner height is the screen height divided by 3.15 and cast to int, which truncates.
		// For example, 1920 px gives 609.52, stored as 609.
		layoutParams.height = (int) (ScreenUtils.getScreenHeight(context)/3.15f);
		loopViewPager.setLayoutParams(layoutParams);
		// Keeps up to two pages on each side of the current banner attached instead of destroying
		// them.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		// Registers this activity itself, so onPageSelected below moves the dot highlight.
		loopViewPager.setOnPageChangeListener(Home18.this);
		

	}
	
	private void initRefresh_lv() {
		// A list view shows header views only once an adapter is set. This adapter has zero rows,
		// so the header is the entire visible content.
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
		// onRefresh simply reruns initData, which resends the requests.
		refresh_lv.setOnRefreshListener(Home18.this);
	}
	
	
	/**
	 * Estimates the list's scroll offset from its first attached child, taking every row to be as
	 * tall as that child. For example, first visible position 2, child top -30 and height 100 give
	 * 30 + 200 - 100 = 130. With no child attached it returns 0.
	 */
	public int getScrollY() {
	    View c = refresh_lv.getChildAt(0);
	    if (c == null) {
	        return 0;
	    } else {
	        int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
	        int top = c.getTop();
	        return -top + firstVisiblePosition * c.getHeight() - c.getHeight();
	    }
	}

	@Override
	protected void setOnClickListener() {
		// Each of the four category tiles opens MallList for the category at index 0 to 3 of
		// cateList. The try makes a tap before the categories load, or past the end of a short
		// list, only print a stack trace.
		class_ll1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					
					Intent mIntent = new Intent(context,MallList.class);
					mIntent.putExtra("mycatid", cateList.get(0).typeid);
					mIntent.putExtra("name", cateList.get(0).typename);
					context.startActivity(mIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			
		}});
		class_ll2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					
					Intent mIntent = new Intent(context,MallList.class);
					mIntent.putExtra("mycatid", cateList.get(1).typeid);
					mIntent.putExtra("name", cateList.get(1).typename);
					context.startActivity(mIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			
		}});
		
		class_ll3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					
					Intent mIntent = new Intent(context,MallList.class);
					mIntent.putExtra("mycatid", cateList.get(2).typeid);
					mIntent.putExtra("name", cateList.get(2).typename);
					context.startActivity(mIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			
		}});
		
		class_ll4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					
					Intent mIntent = new Intent(context,MallList.class);
					mIntent.putExtra("mycatid", cateList.get(3).typeid);
					mIntent.putExtra("name", cateList.get(3).typename);
					context.startActivity(mIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			
		}});
		
		// The two store panels open EnterpriseShow with the userid of stores 0 and 1. A missing
		// store makes the tap only log the exception.
		store1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(context, EnterpriseShow.class);
					intent.putExtra("id", storeList.get(0).userid);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
		
		store2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(context, EnterpriseShow.class);
					intent.putExtra("id", storeList.get(1).userid);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
		
		// The tapped position is used directly as the mallList index. This holds because mallList
		// and this list's adapter are always replaced together in onfinish.
		sy_goods_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", mallList.get(arg2).itemid);
				context.startActivity(intent);
			}
		
		
		});
		
		// context must be a MainActivity here, or the cast throws ClassCastException. That
		// activity then receives the scan result under REQUEST_CODE_SCAN.
		qrcode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,CaptureActivity.class);
				((MainActivity) context).startActivityForResult(intent,
						REQUEST_CODE_SCAN);
			}
		});
		
		
		btn_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,Center_Index.class);
				context.startActivity(intent);
			}
		});
		
		// Opens the tapped article by its itemid, passing an empty catid.
		sy_news_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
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
				Intent intent = new Intent(context,SerchFylist.class);
				context.startActivity(intent);
			}
		});
		
	}

	@Override
	protected void initData() {
		
		// Each request is tagged, and onfinish dispatches on that tag, so every call here needs a
		// matching branch there to be handled.
		lbtRequest();
		// Categories are requested only while cateList is null or holds at most one entry, so a
		// refresh keeps categories that loaded earlier.
		if(cateList == null || cateList.size() <=1){
			cateRequest();
		}
		
		storeListRequest();
		
		GoodsListRequest();
		
		// The catid and keyword arguments are not read by zxListRequest; it always asks for mid 21
		// with 10 per page.
		zxListRequest("","");
	}
	
	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		// The tag "lbt" routes the response to the banner branch of onfinish.
		setRequst(params, "lbt");
	}
	
	
	
	private void zxListRequest(String catid, String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		// Article list for mid 21, 10 entries, answered under the tag "list1".
		params.put("mid", "21");
		params.put("pagenum", "10");
		setRequst(params, "list1");
	}
	
	
	
	private void storeListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list_store");
		// First page of 10 stores, answered under "storeList1".
		params.put("page", "1");
		params.put("pagenum", "10");
		setRequst(params, "storeList1");
	}
	
	
	private void GoodsListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		// Goods list for mid 16 with 200 by 200 images requested, answered under "goodsList".
		params.put("mid", "16");
		params.put("width", "200");
		params.put("height", "200");
		params.put("pagenum", "10");

		setRequst(params, "goodsList");
	}
	
	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype","1");
		// Mall categories, at most 6 per page, answered under "zxcate1"; onfinish trims the result
		// further.
		params.put("pagenum", "6");
		setRequst(params, "zxcate1");
	}
	
	
	@Override
	protected void onfinish(String content, String threadName) {
		// A tag with no matching branch skips the parsing and only reaches the refresh completion
		// at the end.
		if (threadName.equals("lbt")) {
			
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			if (lbtList != null && lbtList.size() > 0) {
				// Old dots are removed so a refresh does not append a second set. The dot count
				// must equal the banner count, because onPageSelected indexes lldot children by
				// page position, and oldPosition starts over at the first of the new dots.
				lldot.removeAllViews();
				oldPosition = 0;
				loopViewPager.isStop = false;
				for (Def1LbtBean bean : lbtList) {
					ImageView imageView = new ImageView(context);
					// Every dot starts with the unselected drawable and a 10 px left margin;
					// onPageSelected swaps in the selected drawable later.
					imageView.setBackgroundResource(R.drawable.btn);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(10, 0, 0, 0);
					imageView.setLayoutParams(lp);
					lldot.addView(imageView);
					lldot.setGravity(Gravity.CENTER);
				}

				// A new adapter is built from this response's list, so the pager's page count
				// always matches the dot count just built.
				loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(),
						lbtList));

			}

		}  else if (threadName.equals("zxcate1")) {
			cateList = JSON.parseArray(content, CateListBean.class);
			
			if (cateList != null && cateList.size() > 0) {
				// Removes every index above 4, walking from the end so each removal leaves the
				// lower indexes unshifted. For example, 7 categories lose indexes 6 and 5 and keep
				// 5. Only the first four are shown below.
				for (int i = cateList.size() - 1; i >= 0; i--) {
					if(i > 4)
						cateList.remove(i);
				}
				// With fewer than four categories, the get call past the end throws partway
				// through. Tiles filled before it stay filled, and the catch only logs.
				try {
					imageLoadUtil.display(cateList.get(0).thumb, img1, R.drawable.default_lm);
					imageLoadUtil.display(cateList.get(1).thumb, img2, R.drawable.default_lm);
					imageLoadUtil.display(cateList.get(2).thumb, img3, R.drawable.default_lm);
					imageLoadUtil.display(cateList.get(3).thumb, img4, R.drawable.default_lm);
					
					name1.setText(cateList.get(0).typename);
					name2.setText(cateList.get(1).typename);
					name3.setText(cateList.get(2).typename);
					name4.setText(cateList.get(3).typename);
				} catch (Exception e) {
					
					e.printStackTrace();
				}
	
			}
		}else if (threadName.equals("list1")) {
			// The rows and the ticker read artiList, so an empty or missing list leaves it as it was.
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			if (list != null && list.size() > 0) {
				artiList = list;
				// islubo lets only the first non-empty article list start the ticker. Later
				// refreshes replace artiList without posting a second copy of the task.
				if(islubo){
					mHandler.postDelayed(mImageTimerTask, 3000);
					islubo = false;

				}
				// A fresh adapter is set on each non-empty response; it reads artiList directly
				// when drawing rows.
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList,context);
				sy_news_lv.setAdapter(gridViewAdapter);
				
			} else {
				alertToast("抱歉，暂无相关数据");
			}
		}  else if (threadName.equals("goodsList")) {
			List<MallBean> list = null;
			try {
				// If parsing throws or the list is empty, mallList keeps its previous value, so the
				// earlier goods stay shown and their taps still read them.
				list = JSON.parseArray(content, MallBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (list != null && list.size() > 0) {
				mallList = list;
				MallListAdapter mallListAdapter = new MallListAdapter(mallList);
				sy_goods_gv.setAdapter(mallListAdapter);
			}
		} else if (threadName.equals("storeList1")) {
			try {
				// The panels need at least two stores, each with at least two mall_thumb entries.
				// A shortfall throws, skips the remaining assignments and is only logged.
				storeList = JSON.parseArray(content, EnterpriseBean.class);
				
				imageLoadUtil.display(storeList.get(0).thumb, company_logo1, R.drawable.defaultbj);
				imageLoadUtil.display(storeList.get(1).thumb, company_logo2, R.drawable.defaultbj);
				company_name1.setText(storeList.get(0).company);
				company_name2.setText(storeList.get(1).company);
				company_news1.setText(storeList.get(0).new_title);
				company_news2.setText(storeList.get(1).new_title);
				imageLoadUtil.display(storeList.get(0).mall_thumb.get(0).thumb, goods_img1, R.drawable.defaultbj);
				imageLoadUtil.display(storeList.get(0).mall_thumb.get(1).thumb, goods_img2, R.drawable.defaultbj);
				imageLoadUtil.display(storeList.get(1).mall_thumb.get(0).thumb, goods_img3, R.drawable.defaultbj);
				imageLoadUtil.display(storeList.get(1).mall_thumb.get(1).thumb, goods_img4, R.drawable.defaultbj);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		// Runs after whichever branch handled the response, so the pull-to-refresh indicator ends
		// once any response is processed.
		refresh_lv.onRefreshComplete();
	}
	
	
	
	
	
	private ImageView image;
	private TextView text;
	private Animation animation;
	private boolean islubo = true;
	private Handler mHandler = new Handler();
	/**
	 * Each run advances lbindex, wrapping at the end of artiList, then reposts itself for 3000 ms
	 * later. With 10 articles the index goes 1 through 9, then back to 0.
	 */
	private Runnable mImageTimerTask = new Runnable() {
		public void run() {
			if (lbtext != null) {
				// artiList is non-empty here, because the task is first posted only after a
				// non-empty article list is stored.
				if (lbindex < artiList.size()-1) {
					lbindex++;
				} else {
					lbindex = 0;
				}
				fadeText(lbtext,lbindex);
				mHandler.postDelayed(mImageTimerTask, 3000);
			}
		}
	};

	@Override
	public void onDestroy() {
		// The ticker reposts itself for as long as it is left in the handler.
		mHandler.removeCallbacks(mImageTimerTask);
	}
	private LinearLayout lbtext;
	/**
	 * Fades the ticker out with anim1to0. fillAfter keeps it faded until the end callback, which
	 * sets the title for index and fades it back in with anim0to1. The new title therefore appears
	 * only while the view is hidden.
	 */
	protected void fadeText(final View newscontent,final int index) {
		animation = AnimationUtils.loadAnimation(context, R.anim.anim1to0);//加载动画
		animation.setFillAfter(true);//这句话放在Animation变量之后
		newscontent.startAnimation(animation);//启动动画
		animation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{}
			@Override
			public void onAnimationRepeat(Animation animation)
			{}
			private Animation animation2;
			public void onAnimationEnd(Animation animation)
			{
				newscontent.setVisibility(View.VISIBLE);
				text.setText(artiList.get(index).title);
				animation2 = AnimationUtils.loadAnimation(context, R.anim.anim0to1);
				newscontent.startAnimation(animation2);
			}
		});
	}
	
	
	/**
	 * A plain bag of view references. The adapters below build a new one on each getView call and
	 * never attach it to the row, so it is not reused between rows.
	 */
	public class viewHolder {
		public ImageView thumb;
		public ImageView logo;// 商家logo
		public ImageView goods_img;// 商品大图
		public ImageView cart_iv;// 购物车小图标
		public TextView ind;
		public TextView address;// 地址
		public TextView price;// 价格
		public TextView zxzx;// 资讯总数
		public TextView fans;// 粉丝
		public TextView dianzan;// 点赞数量
		public TextView storeName;// 店铺名称
		public TextView yishou;
		public TextView hits;// 浏览次数
		public TextView update;
		public TextView tejia;
		ImageView image;
		TextView title;
		TextView time;
		TextView author;
		TextView pinglun;
		public LinearLayout ll;
		public MyGridView item_gv;
		public HorizontalListView horizon_list;
	}
	
	
	/**
	 * Goods rows: each call inflates a new row and does not use convertView. A null bean leaves
	 * the row with its layout defaults.
	 */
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
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder holder = new viewHolder();
			View v = View.inflate(context,
					gRes.getLayoutId("item_index_goods_list118"), null);
			holder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			holder.price = (TextView) v.findViewById(gRes.getViewId("price"));
			holder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			// The layout's "intro" view is held in the tejia slot and shows the goods
			// introduction.
			holder.tejia = (TextView) v.findViewById(gRes.getViewId("intro"));
			
			MallBean mall = mList.get(position);
			if (mall != null) {
				imageLoadUtil.display(mall.thumb, holder.thumb,
						R.drawable.defaultbj);
				// The price is shown with a ¥ prefix and the raw price string appended.
				holder.price.setText("¥" + mall.price);
				holder.title.setText(mall.title);
				holder.tejia.setText(mall.introduce);
			}
			return v;
		}
	}

	class hoder{
		GridView gv;
		GridView gv1;
	}
	
	
	/**
	 * Shows categories starting at index 3, at most three of them. For example, 8 categories give
	 * 5 >= 3 and so 3 rows, and 5 categories give 2 rows.
	 */
	class IndexGridViewAdapter extends BaseAdapter{
		List<CateListBean> mCateList;
		private View inflate;
		public IndexGridViewAdapter(List<CateListBean> mCateList) {
			this.mCateList = mCateList;
		}

		@Override
		public int getCount() {
			return mCateList.size()-3>=3?3:mCateList.size()-3;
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
			inflate = View.inflate(context, gRes.getLayoutId("item_index_goods_cate15"), null);
			ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
			TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
			TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
			// Row position is offset by 3, so row 0 shows category 3.
			mtitile.setText(mCateList.get(position + 3).catname);
			mintro.setText(mCateList.get(position + 3).introduce);
			imageLoadUtil.displayYuan(mCateList.get(position + 3).thumb, thumb, R.drawable.defaultbj_yuan);
			return inflate;
		}
	}
	
	@Override
	public void onRefresh() {// 下拉刷新
		initData();
	}
	/**
	 * Category tiles capped at four. For example, 6 categories give 4 and 2 give 2.
	 */
	class MallCateAdapter extends BaseAdapter{
		private List<CateListBean> mList;
		public MallCateAdapter(List<CateListBean> mallCateList) {
			mList = mallCateList;
		}

		@Override
		public int getCount() {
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
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder holder = new viewHolder();
			View v = View.inflate(context,
					gRes.getLayoutId("item_cateclass_list"), null);
			holder.thumb = (ImageView) v.findViewById(gRes.getViewId("image"));
			holder.ind = (TextView) v.findViewById(gRes.getViewId("intro"));
			holder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			CateListBean cate = mList.get(position);
			if (cate != null) {
				imageLoadUtil.display(cate.thumb,
						holder.thumb,R.drawable.default_lm);
				holder.ind.setText(cate.introduce);
				holder.title.setText(cate.catname);
			}
			return v;
		}
	}

	
	/**
	 * Banner pages. instantiateItem inflates one page per position, loads its image, and adds it
	 * to the container and mAdView. destroyItem removes it from both.
	 */
	private class MyAdapter extends PagerAdapter {

		private List<Def1LbtBean> lbtList;

		private DisplayImageOptions mOptions;

		private ArrayList<View> mAdView = new ArrayList<View>();
		private Context mContext;

		/**
		 * 构造方法
		 * 
		 * @param context
		 * @param mlbtList
		 */
		public MyAdapter(Context context, List<Def1LbtBean> mlbtList) {
			mContext = context;
			this.lbtList = mlbtList;
		}

		@Override
		public int getCount() {
			return lbtList.size();
		}

		/**
		 * 判断是否是由对象生成界面
		 */
		@Override
		public boolean isViewFromObject(View view, Object obj) {

			// instantiateItem returns the page view itself as its key, so identity comparison is
			// enough.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			String imageUrl = lbtList.get(position).getThumb();

			View view = LayoutInflater.from(mContext).inflate(
					gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view
					.findViewById(gRes.getViewId("header_imageview"));
			// The banner image gets a click listener whose body is empty, so taps do nothing.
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
	 * 资讯、
	 * @param <Q>
	 * @param <T>
	 */
	
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		/**
		 * The list handed to the superclass is not read by getView below, which reads the outer
		 * artiList. onfinish passes artiList itself, so the two agree.
		 */
		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
			
		}
		
		/**
		 * These fields are overwritten on every getView call, so after drawing they refer only to
		 * the views of the last row built.
		 */
		private TextView author;
		private TextView body;
		private TextView mouth;
		private TextView day;
		private TextView time;
		private TextView title;
		private ImageView image;
		private ImageView image1;
		private LinearLayout ll;
		private TextView zhiding;
		private TextView toutiao;
		private TextView yuedu;
		private TextView pinglun;
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item118"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			body = (TextView) view.findViewById(gRes.getViewId("body"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			yuedu = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
			toutiao = (TextView) view.findViewById(gRes.getViewId("toutiao"));

			// Only the first row shows the toutiao label and the image. Other rows hide the image,
			// though the load is still started into it.
			if(position == 0){
				toutiao.setVisibility(View.VISIBLE);
				image.setVisibility(View.VISIBLE);
				imageLoadUtil.display(artiList.get(position).thumb,image, R.drawable.defaultbj);
			}else{
				image.setVisibility(View.GONE);
				toutiao.setVisibility(View.GONE);
				imageLoadUtil.display(artiList.get(position).thumb,image, R.drawable.defaultbj);
				}
			
			title.setText(artiList.get(position).title);
			body.setText(artiList.get(position).introduce);
			// The comment count is shown followed by the label 评论.
			yuedu.setText(artiList.get(position).comment+"评论");
			String addtime = artiList.get(position).addtime;
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// addtime is parsed as seconds since the epoch and multiplied by 1000 for
			// milliseconds. For example, "1500000000" becomes 1500000000000 ms, formatted as a
			// date in the device's default time zone. A non-numeric addtime throws
			// NumberFormatException.
			Date date = new Date(Long.parseLong(addtime) * 1000);
			String formatTime = format.format(date);
			time.setText(formatTime);
			return view;

		}

	}
	
	
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	/**
	 * The page position is used directly as a dot child index, so it must fall within the number
	 * of dots built for the current banners.
	 */
	@Override
	public void onPageSelected(int position) {
		// 改变dot的背景
		lldot.getChildAt(oldPosition).setBackgroundResource(R.drawable.btn);
		lldot.getChildAt(position).setBackgroundResource(R.drawable.dotselect);
		// 记录新的点的位置
		currentItem = position;
		// Stored so the next selection knows which dot to reset to the unselected drawable.
		oldPosition = position;
	}


	@Override
	public void onPageScrollStateChanged(int state) {

	}	
}
