/*
 * Listener for the lock toggle's checked state; every change only calls Activity_Move.noop, which
 * does nothing.
 */
package com.mivozo.CartoonPlayer;

import android.widget.CompoundButton;

final class CheckedChangeListener implements
		CompoundButton.OnCheckedChangeListener {
	final Activity_Move activity;
	CheckedChangeListener(Activity_Move activity_Move){
		activity=activity_Move;
	}

	@Override
	public final void onCheckedChanged(CompoundButton paramCompoundButton,
			boolean paramBoolean) {
		Activity_Move.noop();
	}
}
