/*
 * Each check change posts one Message with obj set to the boxed did and arg2 set to 7. Only what
 * differs: 276382912 when checked, 276382913 when unchecked.
 */
package com.renravan.android.ui;

import android.os.Message;
import android.widget.CompoundButton;

/**
 * 歌曲选择框状态切换时,向列表面板的handler发送带有歌曲id的消息
 * 
 * @ClassName: GroupSongCheckListener
 * 
 */
final class GroupSongCheckListener implements CompoundButton.OnCheckedChangeListener {
	long did;
	final LocalMusicPanel owner;

	public GroupSongCheckListener(LocalMusicPanel panel, long did) {
		owner = panel;
		this.did = did;
	}

	public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
		Message msg = new Message();
		msg.obj = did;
		msg.arg2 = 7;
		if (isChecked) {
			msg.what = 276382912;
		} else {
			msg.what = 276382913;
		}
		owner.handler. sendMessage(msg);
	}
}
