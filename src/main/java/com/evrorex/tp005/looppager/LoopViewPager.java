package com.evrorex.tp005.looppager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Endless banner pager. Around the adapter's pages it shows a copy of the last page before the
 * first and a copy of the first after the last; once a copy has settled, the pager moves to the
 * page it copies without a scroll, so swiping goes on round in both directions. The page listener
 * and getAdapter() see the adapter's own pages and positions, 0 to count - 1. While isStop is
 * false the banner moves on one page every three seconds.
 */
public class LoopViewPager extends LazyViewPager {
    private static final long ADVANCE_DELAY = 3000;
    public boolean isStop = false;
    private boolean boundaryCaching;
    private PagerAdapter realAdapter;
    private LoopAdapter loopAdapter;
    private ViewPager.OnPageChangeListener listener;
    private int lastPosition = -1;
    private Handler handler = new Handler();

    private Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (!isStop && realAdapter.getCount() > 1) {
                leaveCopy();
                setCurrentItem(getCurrentItem() + 1);
            }
            handler.postDelayed(this, ADVANCE_DELAY);
        }
    };

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int real = loopAdapter.toReal(position);
                if (real != lastPosition) {
                    lastPosition = real;
                    if (listener != null) {
                        listener.onPageSelected(real);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(loopAdapter.toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    leaveCopy();
                }
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Keeps the views of the first and last pages when they leave the screen, so that a page and
     * its copy share one view and the move from a copy to its page shows no change.
     */
    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        realAdapter = adapter;
        loopAdapter = new LoopAdapter();
        lastPosition = -1;
        super.setAdapter(loopAdapter);
        setCurrentItem(loopAdapter.toInner(0), false);
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, ADVANCE_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (realAdapter != null) {
            handler.removeCallbacks(advance);
            handler.postDelayed(advance, ADVANCE_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    @Override
    public PagerAdapter getAdapter() {
        return realAdapter;
    }

    /** From a copy, moves without a scroll to the page that it copies. */
    private void leaveCopy() {
        int current = getCurrentItem();
        int inner = loopAdapter.toInner(loopAdapter.toReal(current));
        if (inner != current) {
            setCurrentItem(inner, false);
        }
    }

    private class LoopAdapter extends PagerAdapter {
        private SparseArray<Object> boundaryViews = new SparseArray<Object>();

        private int realCount() {
            return realAdapter.getCount();
        }

        private boolean loops() {
            return realCount() > 1;
        }

        int toReal(int position) {
            return loops() ? (position - 1 + realCount()) % realCount() : position;
        }

        int toInner(int realPosition) {
            return loops() ? realPosition + 1 : realPosition;
        }

        private boolean isBoundary(int position) {
            int real = toReal(position);
            return boundaryCaching && loops() && (real == 0 || real == realCount() - 1);
        }

        @Override
        public int getCount() {
            return loops() ? realCount() + 2 : realCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = toReal(position);
            Object kept = boundaryViews.get(real);
            if (isBoundary(position) && kept != null) {
                boundaryViews.remove(real);
                return kept;
            }
            return realAdapter.instantiateItem(container, real);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (isBoundary(position) && boundaryViews.get(toReal(position)) == null) {
                boundaryViews.put(toReal(position), object);
            } else {
                realAdapter.destroyItem(container, toReal(position), object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return realAdapter.isViewFromObject(view, object);
        }
    }
}
