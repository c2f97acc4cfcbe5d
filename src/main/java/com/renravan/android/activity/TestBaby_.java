/*
 * Same AndroidAnnotations pattern as the other generated activities. onCreate wires this
 * activity's notifier around the base onCreate and sets the layout, and each setContentView
 * triggers onViewChanged. That method binds the base class's progress, text, icon and back-button
 * views and shows the title bar text. It then starts a TestBabyRequest with the type and agebound
 * extras and the activity's handler, and attaches the finish listener.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.request.TestBabyRequest;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TestBaby_ extends TestBaby implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The registration in init_ goes to whichever notifier is current, so it has to run
		// between the two replaceNotifier calls.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(2130903182);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The views are bound before the request below starts, and that request is given the
		// activity's handler.
		progressBar = ((ProgressBar) hasViews.findViewById(R.id.res_progress));
		statusText = ((TextView) hasViews.findViewById(R.id.hint_text));
		questionText = ((TextView) hasViews.findViewById(R.id.title_text));
		hintIcon = ((ImageView) hasViews.findViewById(R.id.right_icon));
		progressLabel = ((TextView) hasViews.findViewById(R.id.res_text));
		hintLabel = ((TextView) hasViews.findViewById(R.id.right_text));
		backButtonLayout = ((RelativeLayout) hasViews.findViewById(R.id.back_buttons));
		
		// The title text is looked up inside the titles layout rather than across the whole
		// window.
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.titles);
		TextView titleText = (TextView) titleLayout.findViewById(R.id.bar_title);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(2131099788);

		Intent intent = getIntent();
        // Missing extras become -1 and are sent as "-1". For example, type 2 with agebound 5 sends
        // {"2","5"}.
        selectedIndex = intent.getIntExtra("type", -1);
		lastIndex = intent.getIntExtra("agebound", -1);
		String[] arrays = { "" + selectedIndex, "" + lastIndex };
		new TestBabyRequest(getApplicationContext(), handler, arrays).start();
		ImageView finishBtn = (ImageView) findViewById(R.id.finish);
		finishBtn.setOnClickListener(new TestBabyFinishClickListener(this));
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each overload notifies after the base call, so onViewChanged runs once per content
		// change and starts a new request each time.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

}
