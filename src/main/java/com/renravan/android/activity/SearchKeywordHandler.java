package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.ui.TopMenu;

/**
 * The keyword search screen's handler: BACK closes the screen.
 */
final class SearchKeywordHandler extends Handler {
	final SearchKeywordActivity activity;

	SearchKeywordHandler(SearchKeywordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == TopMenu.BACK) {
			activity.finish();
		}
	}
}
