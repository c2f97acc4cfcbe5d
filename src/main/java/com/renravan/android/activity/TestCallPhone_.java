/*
 * Same AndroidAnnotations pattern. onCreate swaps in this activity's notifier around the base
 * onCreate and then sets the layout. setContentView triggers onViewChanged, which shows the title
 * bar with its text and attaches a finish listener to the close button.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravan.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TestCallPhone_ extends TestCallPhone implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// init_ registers with the current notifier, so it must run after this swap and before the
		// previous notifier is restored.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(2130903111);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying after the base call ensures the views exist before onViewChanged looks them
		// up.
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

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Looks up the views on the activity itself, which is the same object passed in as
		// hasViews.
		TextView titleText = (TextView) findViewById(R.id.bar_title);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText("测试预约");
		ImageView finishBtn = (ImageView) findViewById(R.id.finish);
		finishBtn.setOnClickListener(new CallPhoneFinishClickListener(this));
	}

}
