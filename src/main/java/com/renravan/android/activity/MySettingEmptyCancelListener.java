/*
 * Cancel listener that ignores cancellation, so closing the dialog by back or an outside touch
 * triggers nothing more.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class MySettingEmptyCancelListener implements DialogInterface.OnCancelListener {
	final MySetting setting;

	MySettingEmptyCancelListener(MySetting owner) {
		setting = owner;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// Do nothing
	}
}
