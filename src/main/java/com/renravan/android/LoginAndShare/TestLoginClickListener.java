/*
 * Test button handler that calls ShareUtil.shareApp with the application context on each click.
 */
package com.renravan.android.LoginAndShare;

import android.view.View;

final class TestLoginClickListener implements View.OnClickListener {
	final LoginTestActivity activity;


	TestLoginClickListener(LoginTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View v) {
		ShareUtil.shareApp(activity.getApplicationContext());
	}
}
