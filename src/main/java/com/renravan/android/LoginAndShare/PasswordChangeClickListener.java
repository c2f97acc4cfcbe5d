/*
 * Validates the password-reset form and sends a reset request. The phone number read from
 * passwordInput must be 11 digits, the code from codeInput must be non-empty, the new password
 * from confirmInput must have at least 5 characters, and activity.phoneNumber must be non-empty.
 * The first failing check shows a toast and returns before any request is made. On success the
 * keyboard is hidden, the password is MD5-hashed, and a ResetPasswordRequest reporting to
 * activity.handler runs; after that the resend button is switched off and progress is shown.
 */
package com.renravan.android.LoginAndShare;

import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.net.ResetPasswordRequest;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Md5Util;

final class PasswordChangeClickListener implements View.OnClickListener {
	final LoginChangePassActivity activity;

	PasswordChangeClickListener(LoginChangePassActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public final void onClick(View view) {
		String number = activity.passwordInput.getEditableText().toString();

		// Example: "1380013800" (10 digits) and "1380013800a" both fail here.
		if (!AppUtils.isNumeric(number) || number.length() != 11)
		{
			Toast.makeText(activity.getApplicationContext(), "请输入电话号码", 1000).show();
			return;
		}
		String sms = activity.codeInput.getEditableText().toString();
		if (sms == null || sms.equals(""))
		{
			Toast.makeText(activity.getApplicationContext(), "请输入验证码", 1000).show();
			return;
		}
		String pass = activity.confirmInput.getEditableText().toString();
		// A 4-character password such as "abcd" is refused, while "abcde" passes.
		if (pass == null || pass.length() < 5) {
			Toast.makeText(activity.getApplicationContext(), "请输入密码", 1000).show();
			return;
		}
		if (activity.phoneNumber == null || activity.phoneNumber.equals("")) {
			Toast.makeText(activity.getApplicationContext(),
					"服务器异常，请重新请求验证码", 1000).show();
			return;
		}
		View view2 = activity.getWindow().peekDecorView();
		if (view2 != null) {

			InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view2.getWindowToken(), 0);
		}
		// getBytes uses the platform default charset; only the hash from Md5Util reaches the
		// request.
		String password = Md5Util.md5(pass.getBytes());
		ResetPasswordRequest request = new ResetPasswordRequest(activity.getApplicationContext(), activity.handler, number, password, sms, activity.phoneNumber);
		request.execute();

		activity.setResendButtonState(activity.resendButton, false);
		activity.uiHelper.setMessage(activity.getString(R.string.resetingPassword));
		activity.uiHelper.show(activity.layout);
	}

}
