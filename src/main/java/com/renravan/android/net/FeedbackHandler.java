/*
 * Handles the reply to a feedback post. The reply text is parsed only to check that it is JSON. An
 * empty reply, a parse failure or a transport error each post code 15398277 to the task's
 * callback, and a reply that parses sends nothing.
 */
package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.tool.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class FeedbackHandler extends Handler {

	final FeedbackTask ask;

	FeedbackHandler(FeedbackTask ask) {
		super();
		this.ask = ask;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1762831:

			try {

				String json = (String) msg.obj;
				// 成功
				Logger.debug(ask.TAG, "SUCCESS " + json);

				// 请求正常 并返回数据
				if (json != null && json != "") {

					// Parsing is the only check: a malformed body throws here and is reported
					// through the catch below.
					JSONObject object = new JSONObject(json);

				} else {
					// ReturnString ERROR
					Logger.info(ask.TAG, "ReturnString ERROR");
					ask.callback
							.sendEmptyMessage(15398277);

				}
			} catch (JSONException e) {
				e.printStackTrace();
				ask.callback
						.sendEmptyMessage(15398277);

			}
			break;
		case 1762832:
			String errorcode = (String) msg.obj;
			Logger.info(ask.TAG, " msg.obj ERROR " + errorcode);
			ask.callback
					.sendEmptyMessage(15398277);
			break;

		}

	}
}
