/*
 * Click handler that opens LoginRegisterActivity_ for a result with request code 981653;
 * RegisterHandler passes the same number to setResult on success.
 */
package com.renravan.android.LoginAndShare;

import android.content.Intent;
import android.view.View;

// 打开注册界面
final class OpenRegisterListener implements View.OnClickListener {
	final LoginPhoneNumberActivity activity;
	OpenRegisterListener(LoginPhoneNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, LoginRegisterActivity_.class);
		activity.startActivityForResult(intent, 981653);

	}
}
