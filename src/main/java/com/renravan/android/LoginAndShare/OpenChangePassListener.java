/*
 * Click handler that opens LoginChangePassActivity_ from the phone-login activity with an explicit
 * intent and does not wait for a result.
 */
package com.renravan.android.LoginAndShare;

import android.content.Intent;
import android.view.View;

final class OpenChangePassListener implements View.OnClickListener {
	final LoginPhoneNumberActivity activity;
	OpenChangePassListener(LoginPhoneNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, LoginChangePassActivity_.class);
		activity.startActivity(intent);

	}
}
