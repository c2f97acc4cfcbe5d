package com.renravan.android.Welcome;

import android.content.Intent;
import android.view.View;

import com.renravan.android.activity.FragmentAactivityM_;

/**
 * Tap on the last guide page: opens the home screen and closes the guide.
 */
final class Welcome_Listener_guide implements View.OnClickListener {

	final Welcome_activity activity;

	Welcome_Listener_guide(Welcome_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, FragmentAactivityM_.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
