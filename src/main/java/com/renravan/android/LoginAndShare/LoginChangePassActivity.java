/*
 * Holds the view fields, countdown constants and button styling of the change-password screen;
 * LoginChangePassActivity_ binds the views and attaches the listeners after onCreate. The fields
 * are package-visible, so ChangePassHandler, the text watchers and the click listeners in this
 * package can read and change them.
 */
package com.renravan.android.LoginAndShare;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.MessageDialog;
import com.renravan.android.ui.TopMenu;

// 更改密码界面
public class LoginChangePassActivity extends Activity {

	String TAG = "LoginPhoneNumberActivity";

	RelativeLayout layout;
	EditText passwordInput;
	EditText confirmInput;
	EditText codeInput;
	Button confirmButton;
	Button resendButton;
	TopMenu presenter;
	MessageDialog uiHelper;

	int countdownRemaining;
	final int countdownSeconds = 180;
	final int timeoutMessageWhat = 9812653;
	String phoneNumber = null;

	/**
	 * The handler is built during field initialization, before onCreate, and is handed to the top
	 * menu when views are bound.
	 */
	Handler handler = new ChangePassHandler(this);

	// 重发按钮状态
	public final void setResendButtonState(Button button, boolean isValid) {
		button.setEnabled(isValid);
		if (isValid) {
			button.setTextColor(this.getResources().getColor(2131034135));
			button.setText(this.getResources().getString(2131099874));
		} else {
			button.setTextColor(this.getResources().getColor(2131034201));
		}
	}

	// 确认按钮状态
	public final void setConfirmButtonState(Button button, boolean isValid) {
		button.setEnabled(isValid);
		if (isValid) {
			button.setText("确定");
			button.setTextColor(this.getResources().getColor(2131034159));
		} else {
			button.setTextColor(getResources().getColor(2131034141));
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		ActivityHelper.init(this);
		// uiHelper must exist before the subclass's onViewChanged calls setStyle(2), which is why
		// it is created here in onCreate.
		uiHelper = MessageDialog.create(this);
	}

}
