/*
 * Holds the view fields, countdown constants, saved phone and code, and button styling of the
 * registration screen; its handler is a RegisterHandler created at field initialization. The view
 * fields are assigned outside this class, and the fields are package-visible for the handler and
 * listeners.
 */
package com.renravan.android.LoginAndShare;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.MessageDialog;
import com.renravan.android.ui.TopMenu;
import com.renravan.android.customview.LineEditText;

public class LoginRegisterActivity extends Activity {

	String TAG = "LoginRegisterActivity";

	RelativeLayout layout;
	LineEditText phoneInput;
	LineEditText codeInput;
	LineEditText passwordInput;
	LineEditText confirmInput;
	Button sendCodeButton;
	Button submitButton;
	int countdownRemaining;
	TopMenu presenter;
	MessageDialog uiHelper;
	String savedPhone;
	String savedCode;

	final int countdownSeconds = 180;
	final int timeoutMessageWhat = 9812653;
	String placeholder = null;

	Handler handler = new RegisterHandler(this);

	/**
	 * Enabling resets the send-code button's text from resources and its color; disabling changes
	 * only the color, so the current text stays.
	 */
	public final void setSendCodeButtonState(Button button, boolean isValid) {
		button.setEnabled(isValid);
		if (isValid) {
			button.setTextColor(this.getResources().getColor(2131034135));
			button.setText(this.getResources().getString(2131099874));
		} else {
			button.setTextColor(this.getResources().getColor(2131034201));
		}
	}

	/**
	 * The label "提交" is set only when enabling.
	 */
	public final void setSubmitButtonState(Button button, boolean isValid) {
		button.setEnabled(isValid);
		if (isValid) {
			button.setText("提交");
			button.setTextColor(this.getResources().getColor(2131034159));
		} else {
			button.setTextColor(getResources().getColor(2131034141));
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		ActivityHelper.init(this);
		// uiHelper is created in onCreate so it is ready before any view binding uses it.
		uiHelper = MessageDialog.create(this);
	}

}
