/*
 * Base of the feedback screen. It reads the logged-in phone number into account before the layout
 * is bound, so that MyFeedback_ can hide the contact field for phone accounts.
 */
package com.renravan.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.ui.TopMenu;

public class MyFeedback extends Activity {

	String logTag = "MyFeedback";

	RelativeLayout rootLayout;
	
	TextView submitView;
	
	TextView tipView;

	EditText contactEdit;
	
	EditText contentEdit;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new FeedbackHandler(this);
	
	TopMenu titleHelper;
	
	String account;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.init(this);
		// Read in onCreate, which the subclass calls before inflating the layout, so account is
		// already set when onViewChanged checks it.
		account = com.renravan.android.LoginAndShare.UserPreferences
				.getInstance(getApplicationContext()).tel;
	}
}
