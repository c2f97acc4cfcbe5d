/*
 * Handles messages posted to the class-list screen and acts on the MusicAndClass activity it is
 * given. One branch shows a request-failed alert, one shows a no-content alert, and one starts app
 * sharing. The remaining branch takes a DataEvent page of results, shows it and advances paging.
 * Both the result branch and the failure branch first call MusicAndClass.onLoadFinished; the
 * no-content branch does not.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.net.DataEvent;
import com.renravan.android.sql.PlayRecord;
import com.renravan.android.tool.AlarmHelper;
import com.renravan.android.tool.Logger;

final class ClassHandler extends Handler {

	final MusicAndClass activity;

	ClassHandler(final MusicAndClass musicandclass) {
		super();
		activity = musicandclass;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 11534277:
			MusicAndClass.onLoadFinished(activity);
			AlarmHelper.showRequestFailed(activity.getApplicationContext());
			break;
		case 11534278:
			AlarmHelper.showNoContent(activity.getApplicationContext());
			break;
		case 115533276:
			MusicAndClass.onLoadFinished(activity);

			final DataEvent dataEvent = (DataEvent) msg.obj;

			// When the screen has a title, each record in the page is stamped with it as its
			// keyword before display, so msg.obj must be a DataEvent whose records are all
			// PlayRecord instances.
			if (activity.title != null) {
				Logger.debug(activity.TAG, "classtital = " + activity.title);
				for (int i = 0; i < dataEvent.records.size(); i++) {
					((PlayRecord) dataEvent.records.get(i)).setKeyword(activity.title);
				}
			}

			activity.showResult(dataEvent);
			// The offset grows by one per delivered page, so the next request asks for the
			// following page; isSearch is cleared so that a new load can be started.
			activity.offset++;
			activity.isSearch = false;

			// msg.arg1 carries the total count. For example, with arg1 = 40, once the presenter
			// holds 40 or more items, pull-to-load-more is switched off.
			if (activity.presenter.itemCount() >= msg.arg1)
				activity.refresh.setPullLoadEnable(false);
			break;

		case 129827634:
			ShareUtil.shareApp(activity.getApplicationContext());
			break;
		}
	}

}
