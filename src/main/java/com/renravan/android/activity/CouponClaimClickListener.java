package com.renravan.android.activity;

import android.view.View;

/**
 * "领取" of the coupon screen: claims the coupon for the code typed in.
 */
final class CouponClaimClickListener implements View.OnClickListener {
	final CouponActivity activity;

	CouponClaimClickListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.claimCoupon();
	}
}
