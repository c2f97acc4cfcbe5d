package com.renravan.android.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/** 列表项控件缓存 */
final class ViewHolder
{
	/**
	 * There is one holder per cached row. selectBox is the same view that SlideListAdapter.getExpandToggleButton()
	 * wires for row shading.
	 */
	ViewHolder(MusicLove activity)
	{
		owner = activity;
	}
	
    final MusicLove owner;

    CheckBox    checkBox;             // 选择框
    CheckBox    downloadBox;          // 下载
    CheckBox    favoriteBox;          // 收藏(喜爱)
    CheckBox    shareBox;             // 分享
    ImageView   statusIcon;
    CheckBox    selectBox;
    ImageView   expandIcon;
	TextView    nameView;             // 歌名
    TextView    countView;
    
    ImageView   coverImage;
}
