/*
 * Checks the reply to the request built by LoginUserDataTask. The body is parsed into a JSONObject
 * and wrapped. If the body is empty, fails to parse or the request failed, code 15393277 goes to
 * the task's callback.
 */
package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.JsonWrapper;
import com.renravan.android.tool.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginUserDataHandler extends Handler {

	final LoginUserDataTask ask;

	LoginUserDataHandler(LoginUserDataTask ask) {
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

					// A body that is not JSON throws here, so it is reported through the catch,
					// the same way as an empty body.
					JSONObject object = new JSONObject(json);
					JsonWrapper jw = new JsonWrapper(object);

				} else {
					// ReturnString ERROR
					Logger.info(ask.TAG, "ReturnString ERROR");
					ask.callback
							.sendEmptyMessage(15393277);

				}
			} catch (JSONException e) {
				e.printStackTrace();
				ask.callback
						.sendEmptyMessage(15393277);

			}
			break;
		case 1762832:
			String errorcode = (String) msg.obj;
			Logger.info(ask.TAG, " msg.obj ERROR " + errorcode);
			ask.callback
					.sendEmptyMessage(15393277);
			break;

		}

	}
}
