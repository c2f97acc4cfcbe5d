/*
 * Validates the register form and submits it. The checks run in order: phone input of 11 numeric
 * characters, non-empty passwordInput (its toast asks for the verification code), non-empty
 * confirmInput (its toast asks for a nickname), codeInput of at least 5 characters, and a
 * non-empty placeholder. The first failure toasts and stops. On success it hides the keyboard,
 * MD5-hashes the codeInput text, runs RegisterRequest with the activity's handler, disables the
 * button and shows a requesting message.
 */
package com.renravan.android.LoginAndShare;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.net.RegisterRequest;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Md5Util;

final class RegisterSubmitListener implements View.OnClickListener {
	final LoginRegisterActivity activity;
	RegisterSubmitListener(LoginRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

				// The phone text is kept in savedCode and the confirmInput text in savedPhone.
				// RegisterHandler later saves these same fields, so their roles must stay
				// consistent between the two classes.
				activity.savedCode = activity.phoneInput.getEditableText().toString();
				if (!AppUtils.isNumeric(activity.savedCode)
						|| activity.savedCode.length() != 11) {
					Toast.makeText(activity.getApplicationContext(), "请输入电话号码",
							1000).show();
				} else {
					String password = activity.passwordInput.getEditableText()
							.toString();
					if (password == null || password.equals("")) {
						Toast.makeText(activity.getApplicationContext(), "请输入验证码",
								1000).show();
					} else {
						activity.savedPhone = activity.confirmInput.getEditableText()
								.toString();
						if (activity.savedPhone == null || activity.savedPhone.equals("")) {
							Toast.makeText(activity.getApplicationContext(), "请输入昵称",
									1000).show();
						} else {
							String code = activity.codeInput.getEditableText().toString();
							if (code == null || code.length() < 5) {
								Toast.makeText(activity.getApplicationContext(), "请输入密码",
										1000).show();
							} else {
								// placeholder is filled by RegisterHandler from message 139276.
								// Without it registration is refused and the user is told to
								// request the code again.
								if (activity.placeholder == null || activity.placeholder.equals("")) {
									Toast.makeText(activity.getApplicationContext(), "服务器异常，请重新请求验证码",
											1000).show();
								} else {
									// 隐藏键盘
									View view = activity.getWindow()
											.peekDecorView();
									if (view != null) {
										InputMethodManager imm = (InputMethodManager) activity
												.getSystemService(Context.INPUT_METHOD_SERVICE);
										imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
									}

									String md5 = Md5Util.md5(code.getBytes());
									new RegisterRequest(activity.getApplicationContext(),
											activity.handler, activity.savedPhone, activity.savedCode,
											md5, password, activity.placeholder).execute();
									activity.setSubmitButtonState(activity.sendCodeButton,
											false);
									activity.uiHelper.setMessage(activity.getString(R.string.ui_info_requesting));
									activity.uiHelper.show(activity.layout);
								}
							}
						}
					}
				}
	}

}
