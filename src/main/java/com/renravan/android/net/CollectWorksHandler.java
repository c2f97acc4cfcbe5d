/*
 * Turns the reply to the collect request into one message for the task's callback handler. The
 * request sender posts to this handler. The reply text is parsed and its result block checked, and
 * the re flag inside content then picks the code sent back; on that path arg1 carries the task's
 * status. A parse error, a result code other than 1, an empty reply or a transport error each post
 * the same code, 1539277, with no extra data.
 */
package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.JsonWrapper;
import com.renravan.android.tool.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class CollectWorksHandler extends Handler {

	/**
	 * Owning task; every branch reads its TAG, status and callback.
	 */
	final CollectWorksTask ask;

	CollectWorksHandler(CollectWorksTask ask) {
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

					JSONObject object = new JSONObject(json);
					JsonWrapper jw = new JsonWrapper(object);
					JSONObject jr = jw.getObject("result");
					int rec = jr.getInt("resultCode");
					Logger.debug(ask.TAG, "dd = " + rec);
					if (rec == 1) {
						JSONObject contents = jw.getObject("content");
						JsonWrapper jwc = new JsonWrapper(contents);
						int re = jwc.getInt("re");
						Message m = new Message();
						m.arg1 = ask.status;
						// A re of 1 maps to 138276 and any other value maps to 1539277, the same
						// code the error paths use, but here arg1 still holds status.
						if (re == 1) {
							m.what = 138276;
							// 正确获取
						} else {
							m.what = 1539277;
						}
						ask.callback.sendMessage(m);

					} else {
						String err = jw.getString("resultDesc");
						Logger.info(ask.TAG, "resultDesc" + err);
						ask.callback
								.sendEmptyMessage(1539277);
					}

				} else {
					// ReturnString ERROR
					Logger.info(ask.TAG, "ReturnString ERROR");
					ask.callback
							.sendEmptyMessage(1539277);

				}
			} catch (JSONException e) {
				e.printStackTrace();
				ask.callback
						.sendEmptyMessage(1539277);

			}
			break;
		case 1762832:
			String errorcode = (String) msg.obj;
			Logger.info(ask.TAG, " msg.obj ERROR " + errorcode);
			ask.callback
					.sendEmptyMessage(1539277);
			break;

		}

	}
}
