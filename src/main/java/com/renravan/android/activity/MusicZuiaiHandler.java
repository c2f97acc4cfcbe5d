package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.ui.TopMenu;

/**
 * Title bar messages of MusicZuiai. The "new" button (TopMenu.BACK, as in MyMusicTableLove) opens
 * the table page's new-table popup.
 */
final class MusicZuiaiHandler extends Handler {
	final MusicZuiai activity;

	MusicZuiaiHandler(MusicZuiai activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case TopMenu.BACK:
			activity.tableFragment.showNewYiJianPopView();
			break;
		}
	}
}
