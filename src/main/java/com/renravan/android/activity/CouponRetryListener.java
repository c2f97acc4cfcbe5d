package com.renravan.android.activity;

import android.view.View;

/**
 * "确定" of the invalid-code dialog: closes it so that another code can be typed.
 */
final class CouponRetryListener implements View.OnClickListener {
	final CouponActivity activity;

	CouponRetryListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.dialog.dismiss();
	}
}
