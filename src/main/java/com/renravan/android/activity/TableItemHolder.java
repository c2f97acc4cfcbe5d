/*
 * Plain holder of one album row's views and list id. MusicTableItemManager.bindItem reads these
 * views to fill the row and attach its listeners.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import in.srain.cube.image.CubeImageView;

/* 音乐列表项中的控件 */
public final class TableItemHolder {
	/**
	 * bindItem makes this visible only when the album has a non-empty classify text.
	 */
	public TextView classifyView;

	public TextView keywordView;
	/* 选择状态 */
	public CheckBox selectBox;
	/* 标题 */
	public TextView titleView;
	/* 封面 */
	public CubeImageView coverImage;
	/* 所在的列表 */
	public long listId;

	public CheckBox customCheck;
	/* 收藏 */
	public CheckBox loveCheck;
	/* 下载 */
	public CheckBox downloadCheck;
	/* 分享 */
	public CheckBox shareCheck;

	public CheckBox editCheck;

	/**
	 * Receives the row click and serves as the anchor for the download dialog.
	 */
	public View rootView;
}
