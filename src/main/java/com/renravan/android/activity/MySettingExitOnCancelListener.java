/*
 * Cancelling the dialog finishes the settings screen and then terminates the whole process with
 * status 0.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class MySettingExitOnCancelListener implements DialogInterface.OnCancelListener {
	final MySetting setting;

	MySettingExitOnCancelListener(MySetting owner) {
		setting = owner;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		setting.finish();
		System.exit(0);
	}
}
