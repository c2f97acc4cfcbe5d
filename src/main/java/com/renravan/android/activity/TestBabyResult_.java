/*
 * Follows the AndroidAnnotations pattern. onCreate registers this activity with its own notifier
 * around the base onCreate, then sets the layout. Each setContentView overload notifies the
 * listener. onViewChanged reads the resule, type and moons extras, starts a TestSubmitRequest with
 * them and the handler, and wires the phone button.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renravan.android.R;
import com.renravan.android.request.TestSubmitRequest;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TestBabyResult_ extends TestBabyResult implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in around super.onCreate so that the registration in init_ lands
		// on this activity's notifier. Restoring the previous notifier afterwards leaves the
		// others unchanged.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(2130903183);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying after the base call means the views exist when onViewChanged looks them up.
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
		// The extras are read on every content change, so each setContentView call starts another
		// request.
		String resule = getIntent().getStringExtra("resule");
        testType = getIntent().getStringExtra("type");
        extra = getIntent().getStringExtra("moons");
        // Array order is type, moons, then resule. For example, extras type "1", moons "6", resule
        // "A" give {"1","6","A"}.
        String[] array = {testType, extra, resule};
        new TestSubmitRequest(getApplicationContext(), handler, array).start();
        LinearLayout phoneBtn = (LinearLayout) findViewById(R.id.take_phone);
        phoneBtn.setOnClickListener(new CallPhoneClickListener(this));
	}

}
