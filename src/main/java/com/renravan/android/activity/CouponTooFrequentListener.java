package com.renravan.android.activity;

import android.view.View;

/**
 * "确定" of the too-frequent dialog: only closes it; the count of failed codes stays.
 */
final class CouponTooFrequentListener implements View.OnClickListener {
	final CouponActivity activity;

	CouponTooFrequentListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.dialog.dismiss();
	}
}
