package com.renravan.android.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/* 歌曲列表的子视图 */
final class TableSongViewHolder {
	final MusicTableDetail tableDetail;
	/* 编辑框 */
	CheckBox checkBox;
	/* 歌名 */
	TextView titleView;
	/* 封面 */
	ImageView coverView;
	/* 所在专辑 */
	TextView coverText;
	/* 编辑 */
	CheckBox editCheck;
	/* 箭头 */
	ImageView arrowView;
	/* 下载*/
	CheckBox downloadCheck;
	/* 收藏*/
	CheckBox loveCheck; 
	/* 分享*/
	CheckBox shareCheck; 
	/**
	 * Bound to R.id.album_follow by TableSongListAdapter.
	 */
	ImageView imageView;

	/**
	 * Fields are filled in by TableSongListAdapter.getView. The holder is never set as the row's tag.
	 */
	TableSongViewHolder(MusicTableDetail musicTableDetail) {
		tableDetail = musicTableDetail;
	}
}
