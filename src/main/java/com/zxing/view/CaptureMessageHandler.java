package com.zxing.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.zxing.Result;

/**
 * The capture screen's main handler: the title bar's right button (129827639) picks a picture
 * from the album, and the picture scan reports its Result (13212) or its failure (13213).
 */
final class CaptureMessageHandler extends Handler {
	final MipcaActivityCapture activity;

	CaptureMessageHandler(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 129827639:
			Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(pick, 100);
			break;
		case 13212:
			dismissProgress();
			activity.handleDecode((Result) msg.obj, null);
			break;
		case 13213:
			dismissProgress();
			Toast.makeText(activity, "扫描失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	private void dismissProgress() {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}
}
