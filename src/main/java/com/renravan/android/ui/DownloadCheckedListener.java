/*
 * Turns a checkbox change into a message for the fragment's handler. obj carries the item's cid,
 * arg2 is 6, and what is one of two codes depending on whether the box became checked or
 * unchecked. The fragment's handler must be set before the first change.
 */
package com.renravan.android.ui;

import android.os.Message;
import android.widget.CompoundButton;

import com.renravan.android.sql.DownloadLoacl;

final class DownloadCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final LocalDownloadFragment fragment;
    int position = 0;
	public DownloadCheckedListener(LocalDownloadFragment paramFragment, int paramInt)
    {
      this.fragment = paramFragment;
      this.position = paramInt;
    }
    
	@Override
	public final void onCheckedChanged(CompoundButton paramCheckBox,
			boolean paramBoolean) {
		Message message = new Message();
		message.obj = ((DownloadLoacl) this.fragment.items.get(this.position))
				.getCid();
		message.arg2 = 6;
		if (paramBoolean) {
			message.what = 276382912;
		} else {
			message.what = 276382913;
		}
		this.fragment.handler.sendMessage(message);
	}
}
