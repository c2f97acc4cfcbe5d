package com.zxing.view;

import android.view.View;

import com.renravan.android.tool.MessageDialog;
import com.zxing.decoding.CaptureActivityHandler;

/**
 * "取消" of the external-link dialog: the link is not opened and scanning starts again.
 */
final class CancelLinkClickListener implements View.OnClickListener {
	final MipcaActivityCapture activity;
	final MessageDialog dialogHelper;

	CancelLinkClickListener(MipcaActivityCapture activity, MessageDialog dialogHelper) {
		this.activity = activity;
		this.dialogHelper = dialogHelper;
	}

	@Override
	public void onClick(View v) {
		dialogHelper.dismiss();
		if (activity.getHandler() != null) {
			((CaptureActivityHandler) activity.getHandler()).restartPreviewAndDecode();
		}
	}
}
