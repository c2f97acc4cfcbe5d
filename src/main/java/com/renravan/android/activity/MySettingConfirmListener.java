/*
 * On a dialog button press, stops the settings screen's localServer if it is set, the same action
 * taken on cancel.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class MySettingConfirmListener implements DialogInterface.OnClickListener {
	final MySetting setting;

	MySettingConfirmListener(MySetting owner) {
		setting = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (setting.localServer != null)
			setting.localServer.stop();
	}
}
