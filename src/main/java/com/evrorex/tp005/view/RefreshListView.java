package com.evrorex.tp005.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with pull-to-refresh. Its first header is a hidden refresh bar: pulling down while the
 * list is at its top shows the bar, half as far as the finger moves; releasing once the bar is
 * wholly out calls OnRefreshListener.onRefresh() and keeps the bar until onRefreshComplete().
 * Scroll changes go to the ScrollViewListener.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
    private static final int DONE = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int REFRESHING = 3;
    // The bar moves half as far as the finger.
    private static final int RATIO = 2;

    private LinearLayout headView;
    private TextView tipsTextview;
    private int headContentHeight;
    private int state = DONE;
    private int startY = -1;
    private OnRefreshListener refreshListener;
    private ScrollViewListener scrollViewListener;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface ScrollViewListener {
        void onScrollChanged(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headContentHeight = (int) (50 * getResources().getDisplayMetrics().density);
        tipsTextview = new TextView(context);
        tipsTextview.setGravity(Gravity.CENTER);
        tipsTextview.setText("下拉刷新");
        headView = new LinearLayout(context);
        headView.addView(tipsTextview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headContentHeight));
        headView.setPadding(0, -headContentHeight, 0, 0);
        addHeaderView(headView, null, false);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void onRefreshComplete() {
        state = DONE;
        tipsTextview.setText("下拉刷新");
        headView.setPadding(0, -headContentHeight, 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every press passes here first, also one that a row of the header then takes, so the
        // pull is measured from here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startY = (int) ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int pull = ((int) ev.getY() - startY) / RATIO;
                if (state != REFRESHING && !canScrollVertically(-1) && pull > 0) {
                    state = pull >= headContentHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                    tipsTextview.setText(state == RELEASE_TO_REFRESH ? "松开刷新" : "下拉刷新");
                    headView.setPadding(0, pull - headContentHeight, 0, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RELEASE_TO_REFRESH) {
                    state = REFRESHING;
                    tipsTextview.setText("正在刷新...");
                    headView.setPadding(0, 0, 0, 0);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else if (state == PULL_TO_REFRESH) {
                    onRefreshComplete();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
