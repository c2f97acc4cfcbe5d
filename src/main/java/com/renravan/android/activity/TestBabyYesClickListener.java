/*
 * Records a "1" answer for the current question, then posts the next-question message to the quiz
 * handler.
 */
package com.renravan.android.activity;

import android.view.View;

final class TestBabyYesClickListener implements View.OnClickListener {
	final TestBabyHandler owner;

	TestBabyYesClickListener(TestBabyHandler handler) {
		super();
		this.owner = handler;
	}

	@Override
	public final void onClick(View view) {
		this.owner.owner.answers.add("1");
		this.owner.owner.handler.sendEmptyMessage(768374);
	}
}
