/*
 * Holds the view fields and login-button styling of the phone login screen, and handles the result
 * of an activity started with request code 981653. LoginPhoneNumberActivity_ binds the views;
 * LoginPhoneHandler, built at field initialization, receives the delayed message sent after a
 * successful result.
 */
package com.renravan.android.LoginAndShare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.MessageDialog;
import com.renravan.android.ui.TopMenu;
import com.renravan.android.customview.LineEditText;

public class LoginPhoneNumberActivity extends Activity {

	String TAG = "LoginPhoneNumberActivity";

	RelativeLayout layout;
	LineEditText phoneInput;
	LineEditText codeInput;
	Button loginButton;
	TopMenu presenter;
	MessageDialog uiHelper;
	String savedPhone;
	String savedCode;

	/**
	 * Enabling sets the label "登录" and a color; disabling changes only the color.
	 */
	public final void setLoginButtonState(Button button, boolean isValid) {
		button.setEnabled(isValid);
		if (isValid) {
			button.setText("登录");
			button.setTextColor(this.getResources().getColor(2131034159));
		} else {
			button.setTextColor(getResources().getColor(2131034141));
		}
	}

	Handler handler = new LoginPhoneHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.info(TAG, "requestCode = " + requestCode + "  resultCode  = "
				+ resultCode);

		// Results with other request codes are only logged; a null intent is logged too.
		if (requestCode == 981653) {
			if (data != null) {
				// A missing "type" extra gives -1 and falls to the default branch.
				int code = data.getIntExtra("type", -1);
				switch (code) {
				case 1:
					String phone = data.getStringExtra("tel");
					phoneInput.setText(phone);
					// After filling both fields it shows the dialog once, disables the login
					// button, and posts message 891263 to the handler one second later.
					codeInput.setText("00000000000");
					uiHelper.setMessage(getString(2131099776));
					if (!uiHelper.isShowing())
						uiHelper.show(layout);
					setLoginButtonState(loginButton, false);
					handler.sendEmptyMessageDelayed(891263, 1000);
					break;
				default:
					Toast.makeText(getApplicationContext(), "异常", 1000).show();
				}
			} else
				Logger.info(TAG, "onActivityResult Intent data = NULL");
		}

	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		ActivityHelper.init(this);
		// uiHelper must exist before the subclass's onViewChanged calls setStyle(2).
		uiHelper = MessageDialog.create(this);

	}

}
