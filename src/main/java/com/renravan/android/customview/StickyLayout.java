package com.renravan.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical LinearLayout whose first child is a header that an upward drag folds away and a
 * downward drag opens again, the latter only while the HeaderScrollChecker reports the content at
 * its top.
 */
public class StickyLayout extends LinearLayout {

	private HeaderScrollChecker checker;
	private int headerHeight = -1;
	private float lastY;

	public StickyLayout(Context context) {
		super(context);
	}

	public StickyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollChecker(HeaderScrollChecker checker) {
		this.checker = checker;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (getChildCount() < 2 || event.getAction() != MotionEvent.ACTION_MOVE) {
			lastY = event.getY();
			return false;
		}
		View header = getChildAt(0);
		if (headerHeight < 0) {
			headerHeight = header.getHeight();
		}
		float dy = event.getY() - lastY;
		return (dy < 0 && header.getHeight() > 0)
				|| (dy > 0 && header.getHeight() < headerHeight && checker != null && checker.isAtTop());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getChildCount() < 2 || headerHeight < 0) {
			return super.onTouchEvent(event);
		}
		View header = getChildAt(0);
		int height = (int) (header.getHeight() + event.getY() - lastY);
		lastY = event.getY();
		ViewGroup.LayoutParams params = header.getLayoutParams();
		params.height = Math.max(0, Math.min(headerHeight, height));
		header.setLayoutParams(params);
		return true;
	}
}
