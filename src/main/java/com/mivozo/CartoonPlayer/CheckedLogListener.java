/*
 * On click, writes the activity's lockToggle checked state to the error log under the activity's
 * tag; no state is changed.
 */
package com.mivozo.CartoonPlayer;

import android.util.Log;
import android.view.View;

final class CheckedLogListener implements View.OnClickListener
{
	final Activity_Move activity;
	
	CheckedLogListener(Activity_Move activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		Log.e(Activity_Move.TAG, "啦啦啦啦" + activity.lockToggle.isChecked());
	}
}
