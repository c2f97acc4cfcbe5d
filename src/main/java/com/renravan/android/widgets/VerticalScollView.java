package com.renravan.android.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each new scroll Y to its handler as message SCROLLED (arg1 = y).
 */
public class VerticalScollView extends ScrollView {
	public static final int SCROLLED = 1;
	private Handler handler;

	public VerticalScollView(Context context) {
		super(context);
	}

	public VerticalScollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(SCROLLED, t, 0));
		}
	}
}
