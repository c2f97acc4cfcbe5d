/*
 * Passes player broadcasts whose "action" extra parses to 2 on to
 * DownloadFragment.updatePlayingIcon, and ignores other values.
 */
package com.renravan.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishReceiver extends BroadcastReceiver {
	final DownloadFragment owner;

	FinishReceiver(DownloadFragment fragment) {
		this.owner = fragment;
	}

	public final void onReceive(Context paramContext, Intent paramIntent) {
		// A missing or non-numeric extra makes Integer.valueOf throw NumberFormatException.
		switch (Integer.valueOf(paramIntent.getStringExtra("action")).intValue()) {
		default:
			break;
		case 2:
			this.owner.updatePlayingIcon(paramIntent);
		}
	}
}
