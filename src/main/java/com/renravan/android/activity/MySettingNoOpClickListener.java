/*
 * Button listener with an empty body, so only the dialog's own handling of the press takes place.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class MySettingNoOpClickListener implements DialogInterface.OnClickListener {
	final MySetting setting;

	MySettingNoOpClickListener(MySetting owner) {
		setting = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Do nothing
	}
}
