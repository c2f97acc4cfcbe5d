package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Title bar handler of BabyTestHW: its back button finishes the screen itself, so no message
 * needs an answer here.
 */
final class BabyTestHandler extends Handler {
	final BabyTestHW owner;

	BabyTestHandler(BabyTestHW activity) {
		this.owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
