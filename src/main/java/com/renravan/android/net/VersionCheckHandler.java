/*
 * Turns the version-check reply into a message for the ApkUpdater's result handler. A success
 * message carries the reply text. When result.resultCode is 1, the content object is parsed into a
 * SongEntry whose status picks the message code. Any other code, null or empty text, a JSON error
 * or a failed request sends 153277 with no payload.
 */
package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.JsonWrapper;
import com.renravan.android.tool.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class VersionCheckHandler extends Handler {
	final ApkUpdater owner;

	VersionCheckHandler(ApkUpdater owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1762831: {
			String val = null;
			try {
				val = (String) message.obj;

				Logger.info(owner.tag, "SUCCESS " + val);

				if (val != null && val != "") {
					JSONObject raw = new JSONObject(val);
					JsonWrapper json = new JsonWrapper(raw);
					int dd = json.getObject("result").getInt("resultCode");
					Logger.info(owner.tag, "dd = " + dd);
					if(dd == 1) {
						SongEntry entry = ResponseParser.parseFileInfo(new JsonWrapper(
								json.getObject("content")));

						Message msg = new Message();
						// map the update status to the result message
						switch (entry.id) {
						case 0:
							msg.what = 1398276;
							break;

						case 1:
							msg.what = 1398278;
							break;

						case 2:
							msg.what = 1398279;
							break;

						default:
							msg.what = 1398276;
							break;
						}

						msg.obj = entry;
						owner.resultHandler.sendMessage(msg);
					} else {
						// resultDesc is read from the top-level object, not from the result
						// object.
						String resultDesc = json.getString("resultDesc");
						Logger.error(owner.tag, "resultDesc" + resultDesc);
						owner.resultHandler
								.sendEmptyMessage(153277);
					}
				} else {
					Logger.error(owner.tag, "ReturnString ERROR");
					owner.resultHandler
							.sendEmptyMessage(153277);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				owner.resultHandler
						.sendEmptyMessage(153277);
			}
		}
			break;

		case 1762832:
			Logger.error(owner.tag, " msg.obj ERROR " + (String) (message.obj));

			owner.resultHandler
					.sendEmptyMessage(153277);
			break;

		default:
			break;
		}
	}
}
