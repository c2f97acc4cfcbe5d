package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.ui.TopMenu;

/**
 * The coupon screen's title bar handler: BACK closes the screen.
 */
final class CouponHandler extends Handler {
	final CouponActivity activity;

	CouponHandler(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == TopMenu.BACK) {
			activity.finish();
		}
	}
}
