/*
 * Starts and advances the TestBaby quiz. A 12398276 message resets the index and answers and loads
 * the questions from obj and the total from arg1. It then shows the first question and wires the
 * yes, no and undo listeners. A 768374 message shows the next question.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class TestBabyHandler extends Handler {
	final TestBaby owner;

	TestBabyHandler(TestBaby baby) {
		super();
		this.owner = baby;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;

		case 12398276:
			owner.currentIndex = 0;
			owner.answers = new ArrayList<String>();
			owner.questions = (ArrayList<String>) message.obj;
			owner.totalCount = message.arg1;
			// The progress bar's maximum equals the question total.
			owner.progressBar.setMax(owner.totalCount);

			owner.showNextQuestion();
			owner.hintLabel.setOnClickListener(new TestBabyYesClickListener(this));
			owner.statusText.setOnClickListener(new TestBabyNoClickListener(this));
			owner.backButtonLayout.setOnClickListener(new TestBabyUndoClickListener(this));
			break;

		case 768374:
			owner.showNextQuestion();
			break;
		}
	}
}
