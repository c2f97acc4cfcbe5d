/*
 * Manages the local music panel. It groups songs stored in the database under folders the user
 * saved in shared preferences and shows them in a slide-expandable list. The constructor finds the
 * header, action bar and list views, and wires LocalSlideAdapter around a GroupListAdapter along
 * with item click and action listeners. It then loads the data. showingFolders, selectedSongs,
 * checkBoxes, backBar and adapter are package-private so BackClickListener can reset them.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.sql.MusicDataCollect;
import com.renravan.android.tool.Logger;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地音乐管理
 * 
 */
public final class LocalMusicPanel {
	Activity activity;// Activity
	String logTag = "BuildLocalMusicFile";
	RelativeLayout rootLayout = null;// 根布局用于拼接
	View rootView = null;// 集成布局
	LayoutInflater inflater;// 布局管理
	/**
	 * True while the folder list is shown; loadLocalMusic and BackClickListener set it back to
	 * true.
	 */
	public boolean showingFolders = true;// 显示目录还是歌曲
	int selectedIndex = 0;// 选项标号
	Handler handler;// 关联事件
	long lastClickTime = 0;// 最后点击时间
	long defaultListId = -2;// 默认的列表ID
	int selectedFolderIndex = -1;// 选择的目录
	boolean checkAll = false;// 是否全选

	RelativeLayout backBar;// 回转按钮
	TextView titleView;// 标题
	RelativeLayout actionBar;// 动作Bar
	ActionSlideExpandableListView songListView;// 歌曲列表
	LocalSlideAdapter adapter;// 显示
	List folders;// 需要显示的目录
	/**
	 * Holds the database files during grouping. Matched files are removed, so afterwards it holds
	 * only files that lie under no saved folder.
	 */
	List localFiles;// 本地文件列表
	List selectedSongs;// 选定的歌曲
	List checkBoxes;// Box内容

	/**
	 * 构造方法 初始化界面关联Activity,inflater,关联的Rooview
	 * */
	public LocalMusicPanel(Activity activity, View rootViewGroup, Handler handler) {
		this.activity = activity;
		this.rootLayout = (RelativeLayout) rootViewGroup;
		this.inflater = activity.getLayoutInflater();
		this.handler = handler;

		// The lists are created before the adapter and listeners that receive this panel, so they
		// are never null once those exist.
		this.folders = new ArrayList();
		this.localFiles = new ArrayList();
		this.selectedSongs = new ArrayList();
		this.checkBoxes = new ArrayList();

		// 获取组件
		this.backBar = (RelativeLayout) this.rootLayout.findViewById(R.id.local_music_header_reset_bar);
		this.titleView = (TextView) this.rootLayout.findViewById(R.id.local_music_header_reset_title);
		this.backBar.setOnClickListener(new BackClickListener(this));

		this.actionBar = (RelativeLayout) this.rootLayout.findViewById(R.id.linearLayout);
		this.songListView = (ActionSlideExpandableListView) this.rootLayout.findViewById(R.id.localmusic_ListView);

		// The outer adapter wraps the GroupListAdapter and forwards notifyDataSetChanged to it.
		this.adapter = new LocalSlideAdapter(this, new GroupListAdapter(this));
		this.songListView.setAdapter(adapter);

		this.songListView.setOnItemClickListener(new GroupClickListener(this));
		this.songListView.setItemActionListener(new SlideItemListener(this), R.id.localmusic_item_btn_1, R.id.localmusic_item_btn_2, R.id.localmusic_item_btn_3, R.id.localmusic_item_btn_4);

		// 加载本地歌曲
		this.loadLocalMusic();
	}

	/**
	 * 读取本地音乐
	 * */
	private void loadLocalMusic() {

		// Every load resets to folder mode and empties all lists, so a repeated call rebuilds from
		// scratch instead of appending.
		this.showingFolders = true;

		localFiles.clear();
		folders.clear();
		selectedSongs.clear();
		checkBoxes.clear();

		this.backBar.setVisibility(View.GONE);

		// A missing key yields the "" default, which skips folder parsing and leaves folders
		// empty.
		String filePath = this.activity.getSharedPreferences("userdata", Context.MODE_PRIVATE).getString("localpath", "");

		// 路径以"&&"分隔
		if (filePath != null && !filePath.equals("")) {
			// For example, "/sdcard/a&&/sdcard/b/" gives two folders. The name is the last path
			// segment, and split drops trailing empty strings, so "/sdcard/b/" is named "b".
			String[] paths = filePath.split("&&");

			for (int i = 0; i < paths.length; i++) {

				Logger.log(this.logTag, i + "  " + paths[i]);

				FolderItem newFolder = new FolderItem(this);
				String path = paths[i];
				String[] temp = path.split("/");

				newFolder.folderPath = path;
				newFolder.folderName = temp[temp.length - 1];

				this.folders.add(newFolder);
			}

		}

		// 获取DB内容
		this.localFiles = DaoManage.GetDao(this.activity).getLoaclMusicFile();

		// Each folder gets a new songs list, filled from the files not yet claimed by an earlier
		// folder.
		for (int i = 0; i < this.folders.size(); i++) {
			((FolderItem) this.folders.get(i)).songs = new ArrayList();

			// Iterating backwards lets matched files be removed without skipping the next one.
			// Each file goes to the first folder whose path prefixes it, so later folders never
			// see it, and songs end up in reverse DB order. The prefix ends with "/", so sibling
			// names such as /sdcard/ab do not match /sdcard/a.
			String folderPrefix = ((FolderItem) this.folders.get(i)).folderPath.endsWith("/") ? ((FolderItem) this.folders.get(i)).folderPath : ((FolderItem) this.folders.get(i)).folderPath + "/";
			for (int j = this.localFiles.size() - 1; j >= 0; j--) {

				if (((DownloadLoacl) this.localFiles.get(j)).getFilepath().startsWith(folderPrefix)) {
					((FolderItem) this.folders.get(i)).songs.add(new MusicDataCollect((DownloadLoacl) this.localFiles.get(j)));
					this.localFiles.remove(this.localFiles.get(j));
				}
			}
		}
		// Notifying through LocalSlideAdapter also refreshes the inner GroupListAdapter, so the
		// rebuilt folders are redrawn.
		adapter.notifyDataSetChanged();

	}

}
