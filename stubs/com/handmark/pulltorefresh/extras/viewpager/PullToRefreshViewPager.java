// Stand-in for Android-PullToRefresh's PullToRefreshViewPager (not served): a frame round a ViewPager
// that tells its listener when the user drags on past the first page (state 1) or the last (state 2).
// It shows no refresh indicator, so there is nothing for onRefreshComplete() to hide.
package com.handmark.pulltorefresh.extras.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.f;

public class PullToRefreshViewPager extends FrameLayout {

    public static final int PULL_FROM_START = 1;
    public static final int PULL_FROM_END = 2;

    private final ViewPager viewPager;
    private f listener;
    private float downX;

    public PullToRefreshViewPager(Context context) {
        this(context, null);
    }

    public PullToRefreshViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getRefreshableView() {
        return viewPager;
    }

    public void setOnRefreshListener(f listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            break;
        case MotionEvent.ACTION_UP:
            float dx = ev.getX() - downX;
            int slop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop() * 4;
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (listener != null && count > 0) {
                if (dx > slop && viewPager.getCurrentItem() == 0) {
                    listener.a(PULL_FROM_START);
                } else if (dx < -slop && viewPager.getCurrentItem() == count - 1) {
                    listener.a(PULL_FROM_END);
                }
            }
            break;
        default:
            break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
