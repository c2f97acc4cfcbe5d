/*
 * Subclass that binds MusicNewYiJian's view fields once the layout is set, then runs initViews.
 * onCreate makes its own notifier current, registers itself, runs the parent onCreate, and
 * restores the previous notifier. It then sets activity_tableselect, and each setContentView
 * overload fires onViewChanged, which looks up the views and calls initViews.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.renravan.android.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MusicNewYiJian_ extends MusicNewYiJian implements
		HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The parent onCreate runs before the layout is set, so fragmentList and selectedList
		// exist by the time initViews needs them.
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_tableselect);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The platform does not dispatch onBackPressed below API level 5, so the first back press
		// is routed to it here; the event is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
				&& SdkVersionHelper.getSdkInt() < 5) {
			this.onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		headerLayout = (RelativeLayout) hasViews.findViewById(R.id.header_layout);
		cancelButton = (Button) hasViews.findViewById(R.id.txt_callback);
		tabGroup = (RadioGroup) hasViews.findViewById(R.id.rdo_nav);
		bottomBar = (LinearLayout) hasViews.findViewById(R.id.bottomlayout222);
		viewPager = (ViewPager) hasViews.findViewById(R.id.viewpager);
		doneButton = (Button) hasViews.findViewById(R.id.donebutton);
		// Runs after every field above is assigned, because initViews uses all of them.
		initViews();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
		super.setContentView(view, layoutParams);
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

}
