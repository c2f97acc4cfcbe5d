/*
 * Runs on the thread that created the HttpUploadTask and relays SyncThread's single outcome
 * message to the task's result handler.
 */
package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.tool.Logger;

final class SyncHandler extends Handler {
	final HttpUploadTask owner;

	SyncHandler(final HttpUploadTask httpuploadtask) {
		super();
		this.owner = httpuploadtask;
	}

	@Override
	public final void handleMessage(final Message message) {
		switch (message.what) {
		case 1762831:
			// A message that is being dispatched cannot be sent again, so a new one is built with
			// the same code and payload.
			final Message message1 = new Message();
			message1.what = message.what;
			message1.obj = message.obj;
			message1.arg1 = message.arg1;
			message1.arg2 = message.arg2;

			this.owner.resultHandler.sendMessage(message1);
			break;

		case 1762832:
			Logger.error(this.owner.tag, " msg.obj ERROR " + (String) (message.obj));
			// On failure, the caller receives only the code 15827237, with no payload.
			this.owner.resultHandler.sendEmptyMessage(15827237);
			break;

		default:
			break;
		}
	}
}
