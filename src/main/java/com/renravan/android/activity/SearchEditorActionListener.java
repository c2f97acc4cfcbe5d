/*
 * Runs a search from the keyboard's action key on the search screen and then closes the soft
 * keyboard. Only actionId 3 is handled. Returning true tells the editor the action was consumed,
 * and other actions return false and are left to default handling.
 */
package com.renravan.android.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.renravan.android.tool.Logger;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final MusicAndSrech activity;

	SearchEditorActionListener(final MusicAndSrech musicandsrech) {
		super();
		activity = musicandsrech;
	}

	@Override
	public final boolean onEditorAction(final TextView view, final int actionId,
			final KeyEvent event) {
		Logger.debug(activity.TAG, "actionId = " + actionId);
		if (actionId == 3) {
			// 搜索
			activity.search();
			// The decor view may not exist yet; without it there is no window token and the
			// keyboard is left open.
			final View v = activity.getWindow().peekDecorView();
			if (null != v) {
				final InputMethodManager imm = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}

			return true;
		}

		return false;
	}
}
