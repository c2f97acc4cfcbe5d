/*
 * Detects when the video ScrollView is dragged to its top or bottom, and on release at the bottom
 * asks the activity to load more items. Two flags carry state between touch events: atBottom is
 * set during moves and acted on at release, topShown keeps the top notice to one per press.
 */
package com.renravan.android.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

final class BabySeeVideoScrollListener implements View.OnTouchListener {
    final BabySeeVideoActivity activity;
    /**
     * True once a move has reached the exact bottom; consumed and cleared on the next release.
     */
    boolean atBottom;
    /**
     * Set once the top notice is shown, cleared on each press.
     */
    boolean topShown;

    BabySeeVideoScrollListener(BabySeeVideoActivity a) {
        activity = a;
        atBottom = false;
    }

    public final boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            // 0 is ACTION_DOWN; a new press clears both flags so the checks begin fresh.
            case 0:
                // 手按在ScrollView上
                atBottom = false;
                topShown = false;
                break;
            // 1 is ACTION_UP; loading waits for release so one drag triggers at most one request.
            case 1:
                // 手离开ScrollView的时候一步检查是否到了底部
                if (atBottom) {
                    Toast.makeText(v.getContext(),
                            "滑动到了底部" + " 开始刷新", 1000)
                            .show();

                    // 开始请求更多数据
                    activity.loadList();

                    atBottom = false;
                }
                break;
            // 2 is ACTION_MOVE.
            case 2:
                int scrollY = v.getScrollY();
                int height = v.getHeight();
                int scrollViewMeasuredHeight = activity.scrollView.getChildAt(0)
                        .getMeasuredHeight();

                if (scrollY == 0) {
                    System.out.println("滑动到了顶端 v.getScrollY()=" + scrollY);
                    if (!topShown) {
                        topShown = true;
                        Toast.makeText(v.getContext(), "滑动到了顶端",
                                1000).show();
                    }
                }
                // Bottom means the visible window ends exactly at the content's end, e.g. content
                // 2000 px, view 800 px and scrollY 1200 give 1200 + 800 = 2000.
                if ((scrollY + height == scrollViewMeasuredHeight)) {
                    System.out.println("滑动到了底部 scrollY=" + scrollY);
                    System.out.println("滑动到了底部 height=" + height);
                    System.out.println("滑动到了底部 scrollViewMeasuredHeight="
                            + scrollViewMeasuredHeight);
                    atBottom = true;
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed so the ScrollView still scrolls.
        return false;
    }
}
