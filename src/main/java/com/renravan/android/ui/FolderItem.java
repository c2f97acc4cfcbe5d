package com.renravan.android.ui;

import java.util.List;

/**
 * 绑定数据
 * */
final class FolderItem {
	final Object owner;// 主程：LocalMusicView 或 LocalMusicPanel

	/**
	 * songs stays null until assigned. SongAdapter reads songs.size() and assumes it is set.
	 */
	FolderItem(LocalMusicView owner) {
		this.owner = owner;
	}

	FolderItem(LocalMusicPanel owner) {
		this.owner = owner;
	}

	List songs;// 歌曲信息
	String folderName;// 目录名
	String folderPath;// 目录路径
}
