/*
 * Feeds LocalMusicPanel's list from its folders: in folder mode one row per folder, otherwise one
 * row per song of the folder at selectedIndex. Each call inflates a new row and ignores
 * convertView. Song checkboxes keep no state here; their changes go out through
 * GroupSongCheckListener.
 */
package com.renravan.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renravan.android.customview.FTextView;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.Logger;

final class GroupListAdapter extends BaseAdapter {
	final LocalMusicPanel owner;

	GroupListAdapter(LocalMusicPanel panel) {
		owner = panel;
	}

	public final int getCount() {
		// Song mode needs selectedIndex to point at a valid folder; GroupClickListener sets it
		// before leaving folder mode.
		return owner.showingFolders ? owner.folders.size() :
		  ((FolderItem) owner.folders. get(owner.selectedIndex)).songs.size();
	}

	public final Object getItem(int position) {
		return owner.songListView. getChildAt(position);
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View retView;
		if (owner.showingFolders) {
			// The second text line is the song count, the literal "首," and the path, so 12 songs
			// in /music gives "12首,/music".
			retView = owner.inflater. inflate(2130903071, null);
			((TextView)retView
				.findViewById(2131296405))
				.setText(((FolderItem) owner.folders. get(position)).
					folderName);
			((TextView)retView.findViewById(2131296406))
				.setText((new StringBuilder(
					String.valueOf(((FolderItem) owner.folders. get(position)). songs.size())))
					.append("首,").toString() +
					((FolderItem) owner.folders. get(position)).folderPath);

			return retView;
		}

		retView = owner.inflater. inflate(2130903068, null);
		CheckBox checkBox = (CheckBox)retView.findViewById(2131296396);
		FTextView itemNameView = (FTextView)retView.findViewById(2131296377);

		MusicDataInterface collectinfo = (MusicDataInterface)((FolderItem) owner.folders.
				get(owner.selectedIndex)).songs.get(position);
		itemNameView.setText(collectinfo.getName());
		Logger.log(owner.logTag, (new StringBuilder(String.valueOf(collectinfo.getName())))
			.append("  ").append(collectinfo.getDid()).toString());

		checkBox.setOnCheckedChangeListener(new GroupSongCheckListener(owner, collectinfo.getDid()));

		return retView;
	}
}
