/*
 * Performs the multipart upload off the calling thread. It then posts one message to the task's
 * worker handler: 1762831 with the decoded reply on success, or 1762832 if anything throws.
 */
package com.renravan.android.net;

import android.os.Message;

import com.renravan.android.tool.Logger;
import com.renravan.net.HttpUploader;

import java.net.URLDecoder;

final class SyncThread extends Thread {
	final HttpUploadTask owner;

	SyncThread(final HttpUploadTask httpuploadtask) {
		super();
		this.owner = httpuploadtask;
	}

	@Override
	public final void run() {
		Logger.info(this.owner.tag, "\u5f00\u59cb");
		Message message = new Message();
		String val = null;
		try {
			val = HttpUploader.upload(this.owner.params.url, this.owner.formFields, this.owner.avatarFiles);
			// Decoding as UTF-8 turns percent escapes and '+' in the reply back into plain text; a
			// decoding error is reported as a failed upload.
			val = URLDecoder.decode(val, "UTF-8");
			message.obj = val;
			// upload returned a response string
			message.what = 1762831;
			Logger.info(this.owner.tag, "\u7ed3\u675f");
		} catch (final Exception exception) {
			exception.printStackTrace();
			// upload failed
			message.what = 1762832;
		}
		// A message is sent on both paths, so SyncHandler always gets exactly one message per run.
		this.owner.workerHandler.sendMessage(message);
	}
}
