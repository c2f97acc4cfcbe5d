package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler of the title bar and the page's script bridge; no message of theirs needs an answer on
 * this screen.
 */
final class BabyTestWebHandler extends Handler {
	final BabyTestWeb owner;

	BabyTestWebHandler(BabyTestWeb activity) {
		this.owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
