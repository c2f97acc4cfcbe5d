/*
 * When the dialog is cancelled, stops the settings screen's localServer if one exists. With a null
 * server, cancelling does nothing.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class MySettingCancelListener implements DialogInterface.OnCancelListener {
	final MySetting setting;

	MySettingCancelListener(MySetting owner) {
		setting = owner;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (setting.localServer != null)
			setting.localServer.stop();
	}
}
