/*
 * Requests a verification code for the phone input. It logs the number and checks that it is 11
 * numeric characters, then runs VerifyCodeRequest with the activity's handler. It also disables
 * the submitButton, which RegisterHandler re-enables when its countdown ends.
 */
package com.renravan.android.LoginAndShare;

import android.view.View;
import android.widget.Toast;

import com.renravan.android.net.VerifyCodeRequest;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;

final class SendCodeClickListener implements View.OnClickListener {
	final LoginRegisterActivity activity;
	SendCodeClickListener(LoginRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
				String number = activity.phoneInput.getEditableText().toString();
				Logger.log(activity.TAG, "number = " + number);
				if (!AppUtils.isNumeric(number) || number.length() != 11) {
					Toast.makeText(activity.getApplicationContext(), "请正确输入电话号码",
							1000).show();
				} else {
					// 发送验证码
					new VerifyCodeRequest(activity.getApplicationContext(),
							activity.handler, number).execute();
					activity.setSendCodeButtonState(activity.submitButton, false);

				}
	}

}
