/*
 * Disables the play button before posting TopMenu.MUSIC, so further taps do nothing. It stays
 * disabled until setFirstButtonEnabled turns it back on.
 */
package com.renravan.android.ui;

import android.view.View;

final class PlayMessageClickListener implements View.OnClickListener {

	PlayMessageClickListener(TopMenu topmenu){
		this.menu = topmenu;
	}
	
	final TopMenu menu;
	
	@Override
	public final void onClick(View v) {
		v.setEnabled(false);
		menu.handler.sendEmptyMessage(TopMenu.MUSIC);
	}
	
}
