/*
 * Handles taps in LocalMusicView's list. In folder mode, a tap opens that folder: it stores the
 * index, shows the back bar with the folder name, switches to song mode, marks every song
 * unchecked, derives a list id and toggles the callback's share and title areas. In song mode, a
 * tap toggles the row checkbox if it is visible. Otherwise it makes the folder the active play
 * list when needed and starts the player activity at that song.
 */
package com.renravan.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.renravan.android.R;
import com.renravan.android.activity.MediaPlayerMP3_S_;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.Logger;

import java.util.List;

/**
 * 选项监听器_用于跳转页面
 * */
final class SongItemClickListener implements AdapterView.OnItemClickListener {
	final LocalMusicView owner;

	SongItemClickListener(LocalMusicView owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {

		// 判断是否为目录模式
		Logger.log(this.owner.tag, "isPath = " + this.owner.normalMode);

		if (this.owner.normalMode) {
			// 目录模式，跳转至歌曲页面
			this.owner.groupIndex = position;
			String folder = ((FolderItem) this.owner.groups.get(position)).folderName;
			this.owner.resetText.setText(folder);

			this.owner.resetBar.setVisibility(View.VISIBLE);
			this.owner.normalMode = false;

			// 设置动作列表
			List songs = ((FolderItem) this.owner.groups.get(this.owner.groupIndex)).songs;
			// Each index is filled with false before notifying, because SongAdapter unboxes
			// checkedItems.get(position) for every song row.
			for (int i = 0; i < songs.size(); i++) {
				this.owner.checkedItems.put(i, false);
			}
			this.owner.adapter.notifyDataSetChanged();

			// 设置列表ID
			this.owner.listId = 999999919L + this.owner.groupIndex + 1234L;

			// 切换布局显示
			this.owner.callback.setShareVisibility(0);
			// The values 0 and 8 equal View.VISIBLE and View.GONE.
			this.owner.callback.setTitleVisibility(8);

		} else {
			// 点击歌曲，播放音乐
			CheckBox checked = (CheckBox) view.findViewById(R.id.webmusic_checkbox);
			// 查找个体
			Logger.log(this.owner.tag, "position = " + position + "  " + checked.getVisibility());
			// A visible checkbox means a tap only toggles the selection, which SongCheckListener
			// then records.
			if (checked.getVisibility() == View.VISIBLE) {
				if (checked.isChecked()) {
					checked.setChecked(false);
				} else {
					checked.setChecked(true);
				}
			} else {
				// The play list is rewritten only when the active one differs, so repeated taps in
				// the same folder skip the database write.
				if (DaoManage.GetDao(this.owner.activity).getActionPlayListId() != this.owner.listId) {
					DaoManage.GetDao(this.owner.activity).updateActionPlaylist(((FolderItem) this.owner.groups.get(this.owner.groupIndex)).songs, this.owner.listId);
				}

				Intent intent = new Intent();
				// The player receives the song id, its position in the folder and the list id set
				// when the folder was opened.
				intent.putExtra("palyid", ((MusicDataInterface) ((FolderItem) this.owner.groups.get(this.owner.groupIndex)).songs.get(position)).getDid());
				Logger.log(this.owner.tag, "play  = " + ((MusicDataInterface) ((FolderItem) this.owner.groups.get(this.owner.groupIndex)).songs.get(position)).getDid());
				intent.putExtra("position", position);
				intent.putExtra("listid", this.owner.listId);
				intent.setClass(this.owner.activity, MediaPlayerMP3_S_.class);

				this.owner.activity.startActivity(intent);
			}

		}

	}
}
