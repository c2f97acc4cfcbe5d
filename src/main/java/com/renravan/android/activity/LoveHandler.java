/*
 * Handles two messages on the favourites screen. One reloads the collected-music list from the
 * DAO, resets the per-row caches and check states, and refreshes the adapter. The other toggles
 * edit mode by showing or hiding the edit bar, each row's checkbox and its paired image, and the
 * playing icon.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.Logger;

final class LoveHandler extends Handler {

	final MusicLove activity;

	LoveHandler(final MusicLove musiclove) {
		super();
		activity = musiclove;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 123786:
			activity.musicList.clear();
			// The cached rows go too, so that getView rebuilds each row from the new list.
			activity.itemStates.clear();
			DaoManage.GetDao(activity.getApplicationContext())
					.getDataCollectionMusic().initlistdata();
			// initlistdata runs before the list is fetched, so the list reflects the collection as
			// it stands at this message.
			activity.musicList = DaoManage
					.GetDao(activity.getApplicationContext())
					.getDataCollectionMusic().getMusicCollectionList();

			// Every index of the new list starts unchecked, and no key past its end stays.
			activity.checkedStates.clear();
			for (int i = 0; i < activity.musicList.size(); i++) {
				activity.checkedStates.put(i, false);
			}

			Logger.debug(
					activity.logTag,
					activity.musicList.size() + "-11111-"
							+ activity.checkedStates.size());
			activity.adapter.notifyDataSetChanged();
			break;
		case 129827638:
			if (activity.editBar != null) {
				// 编辑下的View显示隐藏设置
				if (activity.editBar.getVisibility() == View.VISIBLE) {
					activity.editBar.setVisibility(View.GONE);
					activity.isEditing = false;
					// pendingItems and tempList are walked by the same index, so tempList must
					// hold at least as many entries as pendingItems. Leaving edit mode shows the
					// images and hides the checkboxes; entering it does the reverse.
					for (int i = 0; i < activity.pendingItems.size(); i++) {
						((CheckBox) activity.pendingItems.get(i)).setVisibility(View.GONE);
						((ImageView) activity.tempList.get(i)).setVisibility(View.VISIBLE);
					}
					if (activity.playingIcon != null)
						activity.playingIcon.setVisibility(View.VISIBLE);
				}
				else {
					activity.editBar.setVisibility(View.VISIBLE);
					activity.isEditing = true;
					for (int i = 0; i < activity.pendingItems.size(); i++) {
						((CheckBox) activity.pendingItems.get(i)).setVisibility(
								View.VISIBLE);
						((ImageView) activity.tempList.get(i)).setVisibility(View.GONE);
					}
					if (activity.playingIcon != null)
						activity.playingIcon.setVisibility(View.GONE);
				}
			}
			break;
		}
	}

}
