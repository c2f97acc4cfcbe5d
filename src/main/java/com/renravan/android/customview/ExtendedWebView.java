/*
 * WebView with a helper that reports whether its content can still scroll up (negative direction)
 * or down (any other value).
 */
package com.renravan.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExtendedWebView extends WebView{

	public ExtendedWebView(Context context) {		
		super(context);
	}
	
	public ExtendedWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean canScrollVertical(int direction) {
		final int offset = computeVerticalScrollOffset();
		final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
		// Content that is no taller than the view cannot scroll at all. Scrolling down stops one
		// pixel short of the range: with range 500, down is allowed only while the offset is below
		// 499.
		if (range == 0) return false;
		if (direction < 0) {
			return offset > 0;
		} else {
			return offset < range - 1;
		}
	}
	
	

}
