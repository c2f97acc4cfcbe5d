/*
 * Handles messages for the search screen. Two codes show request-failed or no-content alerts, and
 * one starts app sharing. Two result codes share one branch that shows a DataEvent page of results
 * and moves the offset on by one page.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.net.DataEvent;
import com.renravan.android.tool.AlarmHelper;

final class SearchHandler extends Handler {

	final MusicAndSrech activity;

	SearchHandler(final MusicAndSrech musicandsrech) {
		super();
		activity = musicandsrech;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1534277:
			AlarmHelper.showRequestFailed(activity.getApplicationContext());
			break;
		case 1534278:
			AlarmHelper.showNoContent(activity.getApplicationContext());
			break;
		case 115533276:
		// Both result codes take the same path, so msg.obj must be a DataEvent for either.
		case 15533276:
			activity.adapter.items.size();
			final DataEvent dataEvent = (DataEvent) msg.obj;
			activity.showResult(dataEvent);
			activity.offset++;
			// After each page the loading-more flag is set to true, and the offset already points
			// at the following page.
			activity.isLoadingMore = true;
			break;
		case 129827634:
			ShareUtil.shareApp(activity.getApplicationContext());
			break;
		}
	}

}
