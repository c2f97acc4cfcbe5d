/*
 * Validates the phone-login form and starts the login request. The phone must be 11 numeric
 * characters and then the password at least 5 characters, checked in that order with a toast on
 * the first failure. On success it hides the keyboard, replaces savedCode with its MD5 hash, runs
 * PhoneLoginTask with the activity's handler, disables the button and shows a requesting message
 * over the layout.
 */
package com.renravan.android.LoginAndShare;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.net.PhoneLoginTask;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Md5Util;

final class PhoneLoginClickListener implements View.OnClickListener {
	final LoginPhoneNumberActivity activity;
	PhoneLoginClickListener(LoginPhoneNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.savedPhone = activity.phoneInput.getEditableText().toString();
		if (!AppUtils.isNumeric(activity.savedPhone) || activity.savedPhone.length() != 11) {
			Toast.makeText(activity.getApplicationContext(), "请输入电话号码", 1000).show();
		} else {

			activity.savedCode = activity.codeInput.getEditableText().toString();
			if (activity.savedCode == null || activity.savedCode.length() < 5) {
				Toast.makeText(activity.getApplicationContext(), "请输入密码", 1000)
						.show();
			} else {

				// 隐藏键盘
				View view = activity.getWindow().peekDecorView();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) activity
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				// From here on, savedCode holds the digest rather than the typed password, so any
				// later reader of that field sees the hash.
				activity.savedCode = Md5Util.md5(activity.savedCode
						.getBytes());

				new PhoneLoginTask(activity.getApplicationContext(),
						activity.handler, activity.savedPhone, activity.savedCode).execute();
				activity.setLoginButtonState((Button) v, false);
				activity.uiHelper.setMessage(activity.getString(R.string.ui_info_requesting));
				activity.uiHelper.show(activity.layout);
			}
		}
	}
}
