/*
 * Message handler of the register screen that drives the send-code countdown and reacts to request
 * outcomes. Message 139276 stores its string obj in placeholder, disables the submitButton and
 * starts a self-reposting countdown. Message 13913276 saves the login, sets the activity result
 * and finishes. The four 5342113x codes re-enable the sendCodeButton, toast and dismiss the
 * progress UI.
 */
package com.renravan.android.LoginAndShare;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renravan.android.R;

final class RegisterHandler extends Handler {
	final LoginRegisterActivity activity;

	RegisterHandler(LoginRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 15377: {
			Toast.makeText(activity.getApplicationContext(), "验证码获取失败，请重新点击获取。",
					1000).show();
			break;
		}
		case 139276: {
			// The decrement happens before display, so from 180 the button first shows "179s",
			// then one value per second. When the count reaches 1, the next tick restores the
			// label and re-enables the button, about 179 seconds later.
			activity.countdownRemaining = 180;
			activity.placeholder = (String) msg.obj;
			activity.setSendCodeButtonState(activity.submitButton, false);
			activity.handler.sendEmptyMessage(9812653);
			break;
		}
		case 9812653: {
			// 倒计时，每秒刷新一次
			if (activity.countdownRemaining > 1) {
				activity.countdownRemaining--;
				activity.submitButton.setText(activity.countdownRemaining + "s");

				activity.handler.sendEmptyMessageDelayed(9812653,
						1000);
			} else {
				activity.submitButton.setText(activity.getResources()
						.getString(R.string.ui_btn_get_check_code));
				activity.setSendCodeButtonState(activity.submitButton, true);
			}
			break;
		}
		case 13913276: {
			// saveLogin receives savedCode first, the Long from msg.obj second and savedPhone
			// third; the result intent's "tel" extra is also savedCode.
			UserPreferences.getInstance(activity.getApplicationContext())
					.saveLogin(activity.savedCode, (Long) msg.obj,
							activity.savedPhone, "");
			activity.uiHelper.setMessage(activity.getString(R.string.ui_info_regist_success));
			if (!activity.uiHelper.isShowing()) {
				activity.uiHelper.show(activity.layout);
			}

			Intent intent = new Intent();
			intent.putExtra("type", 1);
			intent.putExtra("tel", activity.savedCode);
			activity.setResult(981653, intent);
			// Dropping pending countdown ticks stops them from touching the button after the
			// activity finishes.
			activity.handler.removeMessages(9812653);
			activity.finish();
			break;
		}
		case 53421137: {
			activity.setSubmitButtonState(activity.sendCodeButton, true);
			Toast.makeText(activity.getApplicationContext(),
					"改手机号已绑定过用户，请直接登录！", 1000).show();
			activity.uiHelper.dismiss();
			break;
		}
		case 53421138: {
			activity.setSubmitButtonState(activity.sendCodeButton, true);
			Toast.makeText(activity.getApplicationContext(), "验证码已过期，请重新获取",
					1000).show();
			activity.uiHelper.dismiss();
			break;
		}
		case 53421139: {
			activity.setSubmitButtonState(activity.sendCodeButton, true);
			Toast.makeText(activity.getApplicationContext(), "验证码错误！", 1000)
					.show();
			activity.uiHelper.dismiss();
			break;
		}
		case 53421140: {
			activity.setSubmitButtonState(activity.sendCodeButton, true);
			Toast.makeText(activity.getApplicationContext(), "未知异常", 1000).show();
			activity.uiHelper.dismiss();
			break;
		}
		}
	}

}
