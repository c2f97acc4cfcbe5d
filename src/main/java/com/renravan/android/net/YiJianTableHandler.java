/*
 * Parses the reply to the request built by YiJianTableTask and reports it to the task's callback.
 * With a result code of 1 and a non-null ListResult whose tables list has items, it sends
 * 125398276 with the ListResult in obj. Every other outcome posts 15498277: no tables, a result
 * code other than 1, an empty body, malformed JSON or a transport error.
 */
package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.JsonWrapper;
import com.renravan.android.tool.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class YiJianTableHandler extends Handler {

	final YiJianTableTask task;

	YiJianTableHandler(YiJianTableTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1762831:

			try {

				String json = (String) msg.obj;
				// 成功
				Logger.debug(task.TAG, "SUCCESS " + json);

				// 请求正常 并返回数据
				if (json != null && json != "") {

					JSONObject object = new JSONObject(json);
					JsonWrapper jw = new JsonWrapper(object);
					JSONObject jr = jw.getObject("result");
					int rec = jr.getInt("resultCode");
					Logger.debug(task.TAG, "dd = " + rec);
					if (rec == 1) {
						JSONArray contentArrary = jw.getArray("content");
						// parseTables takes only the array and no context. A result with no tables
						// is reported with the same code as a failure.
						ListResult dates = ResponseParser.parseTables(contentArrary);
						if (dates == null || dates.tables.size() == 0) {
							task.callback
									.sendEmptyMessage(15498277);
						} else {
							Message m = new Message();
							m.what = 125398276;
							m.obj = dates;
							task.callback.sendMessage(m);
						}

					} else {
						String err = jw.getString("resultDesc");
						Logger.info(task.TAG, "resultDesc" + err);
						task.callback
								.sendEmptyMessage(15498277);
					}

				} else {
					// ReturnString ERROR
					Logger.info(task.TAG, "ReturnString ERROR");
					task.callback
							.sendEmptyMessage(15498277);

				}
			} catch (JSONException e) {
				e.printStackTrace();
				task.callback
						.sendEmptyMessage(15498277);

			}
			break;
		case 1762832:
			String errorcode = (String) msg.obj;
			Logger.info(task.TAG, " msg.obj ERROR " + errorcode);
			task.callback
					.sendEmptyMessage(15498277);
			break;

		}

	}
}
