/*
 * Supplies rows for LocalMusicView's list in two modes read from the owner. In normalMode it shows
 * one row per folder with its name, song count and path; otherwise it shows one row per song of
 * the folder at owner.groupIndex. Song rows are cached in owner.checkedGroups by position and
 * reused, and rendering a folder row clears that cache. Each song row gets a new SongCheckListener
 * that writes into owner.checkedItems, which getView reads back.
 */
package com.renravan.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.MusicDataInterface;

/**
 * 歌曲列表适配器
 * */
final class SongAdapter extends BaseAdapter {

	final LocalMusicView owner;// 主程

	SongAdapter(LocalMusicView owner) {
		this.owner = owner;
	}

	@Override
	public final int getCount() {

		// 根据模式加载目录或则歌曲
		if (this.owner.normalMode) {
			return this.owner.groups.size();
		}

		return ((FolderItem) this.owner.groups.get(this.owner.groupIndex)).songs.size();
	}

	@Override
	public final Object getItem(int index) {
		// Returns the list's child view, not a data item. getChildAt counts only laid-out
		// children, so an off-screen index gives null.
		return this.owner.listView.getChildAt(index);// 请求Item View
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@Override
	public final View getView(int index, View view, ViewGroup parent) {
		View item = null;

		// 加载目录
		if (this.owner.normalMode) {
			// 创建组件
			item = this.owner.inflater.inflate(R.layout.item_localmusic_layout, null);
			item.setTag(null);

			TextView folderName = (TextView) item.findViewById(R.id.localmusi_foldername);
			TextView whereIs = (TextView) item.findViewById(R.id.localmusi_whereisfolder);

			// 设置目录名称
			folderName.setText(((FolderItem) this.owner.groups.get(index)).folderName);
			// 设置目录内容
			whereIs.setText(((FolderItem) this.owner.groups.get(index)).songs.size() + "首," + ((FolderItem) owner.groups.get(index)).folderPath);

			// Clearing here drops cached song rows, so the next folder opened builds its rows
			// fresh instead of reusing another folder's views.
			this.owner.checkedGroups.clear();

		} else {
			// 创建歌曲
			MusicDataInterface dataInterface = (MusicDataInterface) ((FolderItem) this.owner.groups.get(this.owner.groupIndex)).songs.get(index);

			// Rows are cached by position: the first call for position 3 inflates and stores a
			// row, and later calls return that same View.
			if (this.owner.checkedGroups.get(index) == null) {
				item = this.owner.inflater.inflate(R.layout.item_localchildmusic, null);
				this.owner.checkedGroups.put(index, item);
			} else {
				item = (View) this.owner.checkedGroups.get(index);
			}

			CheckBox checked = (CheckBox) item.findViewById(R.id.webmusic_checkbox);// 选择框
			TextView nameTv = (TextView) item.findViewById(R.id.musictitle);// 标题
			CheckBox isIkid = (CheckBox) item.findViewById(R.id.localmusic_item_btn_2);
			ImageView artist = (ImageView) item.findViewById(R.id.webmusic_artist);
			String title = dataInterface.getName();
			// 设置标题
			nameTv.setText(title.indexOf("&") == -1 ? title : title.substring(0, title.indexOf("&")));

			// The listener is attached before setChecked below, so setChecked writes the shown
			// state back into checkedItems. When allSelected is set, this marks the position true.
			checked.setOnCheckedChangeListener(new SongCheckListener(this.owner, index, dataInterface.getDid()));

			if (this.owner.editing) {
				checked.setVisibility(View.VISIBLE);
				artist.setVisibility(View.GONE);
			}

			if (this.owner.allSelected) {
				checked.setChecked(true);
			} else {
				// checkedItems must hold a Boolean for every song index, as SongItemClickListener
				// fills it when a folder opens; otherwise unboxing null throws.
				checked.setChecked(((Boolean) this.owner.checkedItems.get(index)).booleanValue());
			}
			// 添加选择框
			this.owner.checkBoxes.add(checked);
			// Both lists gain an entry on every call, including calls that reuse a cached row.
			this.owner.coverViews.add(artist);

			// 设置上传标志
			isIkid.setChecked(dataInterface.getBelong().contains("(999999909)"));

		}

		return item;
	}
}
