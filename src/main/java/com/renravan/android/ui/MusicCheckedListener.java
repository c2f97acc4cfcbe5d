/*
 * Turns a checkbox change into a message for the fragment's handler. obj carries the item's did,
 * arg2 is 5, and what is one of two codes depending on whether the box became checked or
 * unchecked. The fragment's handler must be set before the first change.
 */
package com.renravan.android.ui;

import android.os.Message;
import android.widget.CompoundButton;

import com.renravan.android.sql.MusicDataInterface;

final class MusicCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final MusicCollectionFragment fragment;
    int position = 0;
	public MusicCheckedListener(MusicCollectionFragment paramFragment, int paramInt)
    {
      this.fragment = paramFragment;
      this.position = paramInt;
    }
    
	@Override
	public final void onCheckedChanged(CompoundButton paramCheckBox,
			boolean paramBoolean) {
		Message message = new Message();
		message.obj = ((MusicDataInterface) this.fragment.items.get(this.position))
				.getDid();
		message.arg2 = 5;
		if (paramBoolean) {
			message.what = 276382912;
		} else {
			message.what = 276382913;
		}
		this.fragment.handler.sendMessage(message);
	}
}
