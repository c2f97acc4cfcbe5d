package com.zxing.view;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

/**
 * "确定" of the dialog that shows scanned text: closes it and leaves the scanner.
 */
final class ScanInfoConfirmListener implements View.OnClickListener {
	final MipcaActivityCapture activity;
	final MessageDialog dialogHelper;

	ScanInfoConfirmListener(MipcaActivityCapture activity, MessageDialog dialogHelper) {
		this.activity = activity;
		this.dialogHelper = dialogHelper;
	}

	@Override
	public void onClick(View v) {
		dialogHelper.dismiss();
		activity.finish();
	}
}
