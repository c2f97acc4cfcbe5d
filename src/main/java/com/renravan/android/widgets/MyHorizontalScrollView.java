package com.renravan.android.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports each new scroll X to its handler as message SCROLLED
 * (arg1 = x).
 */
public class MyHorizontalScrollView extends HorizontalScrollView {
	public static final int SCROLLED = 1;
	private Handler handler;

	public MyHorizontalScrollView(Context context) {
		super(context);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(SCROLLED, l, 0));
		}
	}
}
