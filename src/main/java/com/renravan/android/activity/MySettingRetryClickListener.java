/*
 * Posts the same empty message, 1201161128, as the reload listener, so both buttons lead to one
 * handler action.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class MySettingRetryClickListener implements DialogInterface.OnClickListener {
	final MySetting setting;

	MySettingRetryClickListener(MySetting owner) {
		setting = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		setting.handler.sendEmptyMessage(1201161128);
	}
}
