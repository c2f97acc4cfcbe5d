/*
 * Handles two message codes for FrontFragment: one reads the stored age and sets selectedPosition,
 * the other appends received records to the section adapter.
 */
package com.renravan.android.ui;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.net.DataEvent;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.BabyAgeUtil;

final class MessageHandler extends Handler {
	final FrontFragment host;

	MessageHandler(FrontFragment fragment) {
		host = fragment;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		case 1232132:
			int[] tipIndex = BabyAgeUtil.loadBabyAgeFromActivity(host.activity);
			if (tipIndex[0] != -1) {
				// The first value times 12 plus the second, so [2, 3] gives 27; the first label
				// for that count is then parsed as an integer.
				int totalMonths = tipIndex[0] * 12 + tipIndex[1];
				host.selectedPosition = Integer
						.valueOf(BabyAgeUtil.getMonthLabels(totalMonths)[0]);
			}
			break;
		case 115533276:
			host.sectionAdapter.addItems(((DataEvent) msg.obj).records);
			// The list height is refit after new items arrive.
			AppUtils.fitListViewHeight(host.listView);
			break;
		}
	}
}
