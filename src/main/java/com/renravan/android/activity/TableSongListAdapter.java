/*
 * Backs MusicTableDetail's song list with tableDetail.musicList. getView inflates a fresh row on
 * every call and fills in the title and favourite state, plus the text AppUtils.getMusicTime makes
 * from the cover field. For songs found on disk, it hides the download action and stores the local
 * path into the song. Each new row's selection box and cover image are added to tableDetail's
 * checkBoxes and tempList, and the recycled row's entries are removed, so select-all works on the
 * boxes in checkBoxes.
 */
package com.renravan.android.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.AppUtils;

/* 歌曲列表适配器 */
public final class TableSongListAdapter extends BaseAdapter {
	final MusicTableDetail tableDetail;

	public TableSongListAdapter(MusicTableDetail tableDetail) {
		this.tableDetail = tableDetail;
	}

	@Override
	public final int getCount() {
		return tableDetail.musicList.size();
	}

	@Override
	public final Object getItem(int itemPosition) {
		// Returns the on-screen row view, not the song. For example, position 12 with first
		// visible position 10 gives child 2, and a position that is off screen gives null.
		return tableDetail.songListView.getChildAt(itemPosition - tableDetail.songListView.getFirstVisiblePosition());
	}

	@Override
	public final long getItemId(int itemPosition) {
		// The id is the position itself.
		return itemPosition;
	}

	/* 获取音乐项视图 */
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		// 获得view
		View songView = LayoutInflater.from(tableDetail.getApplicationContext()).inflate(R.layout.list_music, null);
		TableSongViewHolder holder = new TableSongViewHolder(tableDetail);
		holder.checkBox = (CheckBox) songView.findViewById(R.id.listmore);
		holder.titleView = (TextView) songView.findViewById(R.id.announcertitle);
		holder.coverView = (ImageView) songView.findViewById(R.id.album_cover);
		holder.coverText = (TextView) songView.findViewById(R.id.albumtext);
		holder.editCheck = (CheckBox) songView.findViewById(R.id.expandable_toggle_button);
		holder.arrowView = (ImageView) songView.findViewById(R.id.arrow);
		// 歌曲操作选项
		holder.downloadCheck = (CheckBox) songView.findViewById(R.id.action_download);
		holder.loveCheck = (CheckBox) songView.findViewById(R.id.action_like);
		holder.shareCheck = (CheckBox) songView.findViewById(R.id.action_share);
		holder.imageView = (ImageView) songView.findViewById(R.id.album_follow);

		// 检测是否已经下载到本地
		MusicDataInterface songData = (MusicDataInterface) tableDetail.musicList.get(position);
		// Any result other than the text "false" is taken as a local file path; a null result
		// would throw on equals.
		String localPath = DaoManage.GetDao(tableDetail.getApplicationContext()).checkDownloadLoacl(songData.getDid());
		if (!localPath.equals("false")) {
			((MusicDataInterface) tableDetail.musicList.get(position)).setFilepath(localPath);
			holder.downloadCheck.setVisibility(View.GONE);
		}
		
		holder.titleView.setText(songData.getName());

		CheckBox myCB = holder.checkBox;
		myCB.setOnCheckedChangeListener(new SongCheckListener(tableDetail, songData.getDid(), position));
		// convertView is never reused as the row. Its box and cover are only dropped from the
		// shared lists, since this new row replaces it.
		if (convertView != null) {
			tableDetail.checkBoxes.remove(convertView.findViewById(R.id.listmore));
			tableDetail.tempList.remove(convertView.findViewById(R.id.album_cover));
		}
		// If a row was built without a convertView, its box stays listed, so one song can have
		// several boxes here. SongCheckListener still keeps each id only once.
		tableDetail.checkBoxes.add(myCB);
		tableDetail.tempList.add(holder.coverView);
		
		// 是否是喜欢的歌曲
		boolean isLove = songData.getBelong().contains("(999999909)");
		
		// 控件的选中状态
		holder.loveCheck.setChecked(isLove);

		// Any cover value other than TABLE_ITEM_NULL is parsed as an int, so a non-numeric value
		// throws NumberFormatException.
		if (!songData.getCover().equals(DaoManage.TABLE_ITEM_NULL)) {
			String albumName = AppUtils.getMusicTime(Integer.valueOf(songData.getCover()).intValue());
			holder.coverText.setText(albumName);
		}
		// The tag holds the position as an Integer.
		songView.setTag(Integer.valueOf(position));
		return songView;
	}
}
