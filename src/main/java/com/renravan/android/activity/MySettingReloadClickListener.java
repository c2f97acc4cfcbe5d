/*
 * A button press posts empty message 1201161128 to the settings screen's handler, which acts on it
 * later on that handler's thread.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class MySettingReloadClickListener implements DialogInterface.OnClickListener {
	final MySetting setting;

	MySettingReloadClickListener(MySetting owner) {
		setting = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		setting.handler.sendEmptyMessage(1201161128);
	}
}
