package com.zxing.view;

import android.os.Message;

import com.google.zxing.Result;

/**
 * Decodes the QR code in the picked picture off the main thread and reports to mainHandler:
 * 13212 with the Result, or 13213 when the picture holds none.
 */
final class ImageScanTask implements Runnable {
	final MipcaActivityCapture activity;

	ImageScanTask(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Result result = activity.scanningImage(activity.imagePath);
		Message msg = activity.mainHandler.obtainMessage();
		if (result != null) {
			msg.what = 13212;
			msg.obj = result;
		} else {
			msg.what = 13213;
		}
		activity.mainHandler.sendMessage(msg);
	}
}
