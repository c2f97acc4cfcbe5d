package com.zxing.view;

import android.content.Intent;
import android.view.View;

import com.renravan.android.tool.MessageDialog;

/**
 * "确定" of the external-link dialog: opens the scanned link in the browser and leaves the
 * scanner.
 */
final class OpenLinkClickListener implements View.OnClickListener {
	final MipcaActivityCapture activity;
	final Intent intent;
	final MessageDialog dialogHelper;

	OpenLinkClickListener(MipcaActivityCapture activity, Intent intent, MessageDialog dialogHelper) {
		this.activity = activity;
		this.intent = intent;
		this.dialogHelper = dialogHelper;
	}

	@Override
	public void onClick(View v) {
		dialogHelper.dismiss();
		activity.startActivity(intent);
		activity.finish();
	}
}
