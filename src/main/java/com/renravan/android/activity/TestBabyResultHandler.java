/*
 * On message 12398276, stores the ExamData from obj as the result, then sets the title by its type
 * and shows the answers, in that order.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.ExamData;

final class TestBabyResultHandler extends Handler {
	final TestBabyResult owner;

	TestBabyResultHandler(TestBabyResult result) {
		super();
		this.owner = result;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;

		case 12398276:
			owner.resultData = (ExamData) message.obj;
			owner.setTitleByType();
			owner.showAnswers();
			break;
		}
	}
}
