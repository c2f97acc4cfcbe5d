/*
 * Reacts to broadcasts by reading the string extra "action" as an integer and passing the "listid"
 * extra to the fragment's section adapter through updateCollect. Actions 2 and 3 pass true, action
 * 4 passes false, and any other action is ignored.
 */
package com.renravan.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ActionReceiver extends BroadcastReceiver {
	final FrontFragment listener;

	ActionReceiver(FrontFragment paramFrontFragment) {
		this.listener = paramFrontFragment;
	}

	public final void onReceive(Context paramContext, Intent paramIntent) {
		// The action code arrives as a decimal string, so it is parsed before the switch.
		switch (Integer.valueOf(paramIntent.getStringExtra("action")).intValue()) {
		case 2:
			// Skipped while the fragment has no section adapter, so a broadcast that arrives
			// before the adapter exists changes nothing.
			if (this.listener.sectionAdapter != null) {
				long listId = paramIntent.getLongExtra("listid", -1L);
				this.listener.sectionAdapter.updateCollect(true,listId);
			}
			break;
		case 3:
			if (this.listener.sectionAdapter != null) {
				long listId = paramIntent.getLongExtra("listid", -1);
				this.listener.sectionAdapter.updateCollect(true,listId);
			}
			break;
		case 4:
			if (this.listener.sectionAdapter != null) {
				long listId = paramIntent.getLongExtra("listid", -1L);
				this.listener.sectionAdapter.updateCollect(false,listId);
			}
			break;
		default:
			break;
		}
	}
}
