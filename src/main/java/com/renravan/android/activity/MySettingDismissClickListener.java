/*
 * On a dialog button press, dismisses the settings screen's managed dialog with id 1201161126 and
 * leaves the screen open.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class MySettingDismissClickListener implements DialogInterface.OnClickListener {
	final MySetting setting;

	MySettingDismissClickListener(MySetting owner) {
		setting = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		setting.dismissDialog(1201161126);
	}
}
