/*
 * Hides the activity's brightness panel whenever the view it is attached to is clicked.
 */
package com.mivozo.CartoonPlayer;

import android.view.View;

final class MoveClickListener implements View.OnClickListener {
	final Activity_Move activity;

	MoveClickListener(Activity_Move activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.hideBrightnessPanel();
	}
}
