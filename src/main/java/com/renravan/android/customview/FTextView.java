package com.renravan.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that scrolls its text as a marquee while flag is true, because it reports itself
 * focused then.
 */
public class FTextView extends TextView {

	public boolean flag = false;

	public FTextView(Context context) {
		super(context);
	}

	public FTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		return flag;
	}
}
