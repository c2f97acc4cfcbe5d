/*
 * Keeps the album rows of a list screen in step with playback, favourites and the database.
 * bindItem appends each row's holder and data to two parallel lists, so index i in itemviews and
 * tableData refers to the same album, and it wires that row's listeners. Favourite albums are
 * played straight from the database. Other albums are fetched by MusicListTask through handler,
 * where TableItemHandler either plays them or saves them as favourites. listId, playingListId and
 * pendingAdd are shared with the row listeners and the handler, and together they choose between
 * play, pause and switching lists.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.renravan.android.net.ActionNotifier;
import com.renravan.android.net.MusicListTask;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.sql.TableDataInterface;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;

import java.util.ArrayList;
import java.util.List;

/* 音乐列表项管理器 */
public final class MusicTableItemManager {
	String logTag = "MusicTableItemMsg";
	/* 要播放的列表 */
	long listId = -1L;
	/**
	 * Id of the list last sent to the player. Starting at -2 keeps it different from the initial
	 * listId of -1, so no list counts as playing before the first playPlaylist.
	 */
	long playingListId = -2l;
	Activity activity;
	/* 是否等待添加到播放列表 */
	boolean pendingAdd = false, updatingChecks = false;
	ActionNotifier reporter;

	public MusicTableItemManager(Activity context) {
		// The handler is built with Handler's default constructor, so its messages run on the
		// thread that creates this manager.
		handler = new TableItemHandler(this);
		itemviews = new ArrayList();
		this.tableData = new ArrayList();
		activity = context;
		reporter = new ActionNotifier(activity);
	}

	/**
	 * Starts MediaMP3Server with the current listId and play id -1. It then records listId as
	 * playing, which applyCollectState compares against, and reports action 11 with suffix 0; for
	 * example, listId 42 gives "42|0".
	 */
	final void playPlaylist() {
		Intent playIntent = new Intent();
		playIntent.setClass(activity, MediaMP3Server.class);
		playIntent.putExtra("state", "13576251");
		playIntent.putExtra("listid", listId);
		playIntent.putExtra("playid", -1L);
		activity.startService(playIntent);
		playingListId = listId;
		reporter.notifyAction(11, listId + "|0");
	}

	/**
	 * When listId is already playing, play true plays it again and clears pendingAdd, while play
	 * false sends the pause state and reports "listId|1". Otherwise, and only when pendingAdd is
	 * set, it switches to listId and then unchecks each row whose id equals playingListId after
	 * playCollectionList returns. A favourite list has by then already set playingListId to
	 * listId.
	 */
	static void applyCollectState(MusicTableItemManager manager, boolean play) {
		Logger.error(manager.logTag,
				"checkListItemState listid_action = " + manager.listId + " listid_after =  " + manager.playingListId);
		if (manager.listId == manager.playingListId) {
			if (play) {
				manager.playPlaylist();
				manager.pendingAdd = false;
			} else {
				Intent pauseIntent = new Intent();
				pauseIntent.setClass(manager.activity, MediaMP3Server.class);
				pauseIntent.putExtra("state", "13576252");
				manager.activity.startService(pauseIntent);
				manager.reporter.notifyAction(11, manager.listId + "|1");
			}
		} else if (manager.pendingAdd) {
			manager.playCollectionList(manager.listId);
			for (int i = 0; i < manager.tableData.size(); i++) {
				if (((TableDataInterface) manager.tableData.get(i)).getListId() == manager.playingListId) {
					((TableItemHolder) manager.itemviews.get(i)).selectBox.setChecked(false);
				}
			}
		}
	}

	/**
	 * Returns at once; the fetched list arrives later as a message to handler.
	 */
	private void requestPlaylist(long listId) {
		// 执行请求
		new MusicListTask(activity, handler, listId).execute();
	}

	/**
	 * Picks the bound row with this id, the last match winning, and returns silently if none is
	 * bound. A favourite list has every song in the music collection tagged with the album name,
	 * written as the active playlist, added to history and played at once. Any other list is only
	 * requested, and the handler plays it later if pendingAdd is set.
	 */
	final void playCollectionList(long listId) {
		TableDataInterface tableData1 = null;
		/* 当前界面操作的列表 */
		for (int i = 0; i < tableData.size(); i++) {
			if (((TableDataInterface) tableData.get(i)).getListId() == listId) {
				tableData1 = (TableDataInterface) tableData.get(i);
			}
		}
		
		if (tableData1 == null)
			return;

		// 若是收藏的列表
		if (tableData1.getIsLove()) {
			DaoManage.GetDao(activity).setCollectMusicListId(listId);

			List tableDataList = DaoManage.GetDao(activity).getDataCollectionMusic().getMusicCollectionList();

			for (int i = 0; i < tableDataList.size(); i++) {
				((MusicDataInterface) tableDataList.get(i)).setClassify(tableData1.getName());
			}

			/* 将播放列表入库 */
			DaoManage.GetDao(activity).updateActionPlaylist(tableDataList, listId);
			DaoManage.GetDao(activity).insterHistory(tableData1);
			playPlaylist();
		}
		else {
			requestPlaylist(listId);
		}
	}

	/* 开始请求列表内容 */
	public final void loadPlaylist(long listId) {
		requestPlaylist(listId);
	}

	/* 收藏和取消收藏 */
	public final void setCollected(long listId, boolean collected) {
		// If no row has this id, j stays 0 and the first bound row is used; with no rows at all,
		// get(0) throws IndexOutOfBoundsException.
		int j = 0;
		for (int i = 0; i < this.tableData.size(); i++) {
			if (((TableDataInterface) this.tableData.get(i)).getListId() == listId) {
				j = i;
				break;
			}
		}
		// Collecting clears pendingAdd, so the handler stores the fetched songs as favourites
		// rather than playing them. The album itself is saved by insterCollect right away, without
		// waiting for the fetch.
		if (collected) {
			pendingAdd = false;
			requestPlaylist(((TableDataInterface) this.tableData.get(j)).getListId());

			// 将收藏列表入库
			DaoManage.GetDao(this.activity).insterCollect((TableDataInterface) tableData.get(j));
		} else {
			((TableDataInterface) this.tableData.get(j)).setIsCustomized(false);
			((TableDataInterface) this.tableData.get(j)).setIsLove(false);

			// 从数据库删除
			DaoManage.GetDao(this.activity).delCollect((TableDataInterface) tableData.get(j));
			Toast.makeText(this.activity, ((TableDataInterface) tableData.get(j)).getName() + "  已从我的收藏移除", 2000)
					.show();
		}
	}

	/* 将数据项绑定到ui */
	public final void bindItem(TableItemHolder itemView, TableDataInterface tdi) {
		// Rows are only appended, so binding the same holder twice adds a second entry that every
		// id lookup also sees.
		itemviews.add(itemView);
		tableData.add(tdi);
		
		// 歌单标题
		itemView.titleView.setText(tdi.getName());

		// 若有分类
		if (tdi.getClassify() != null && !tdi.getClassify().equals("")) {
			// The classify view is only ever made visible here and is never hidden.
			itemView.classifyView.setVisibility(View.VISIBLE);
			itemView.classifyView.setText(tdi.getClassify());
		}

		if (tdi.getIsCustomized() == true) {
			itemView.editCheck.setVisibility(View.GONE);
		} 
		else {
			itemView.editCheck.setOnCheckedChangeListener(
					new SendToDesktopListener(this, tdi, itemView.loveCheck));
		}

		boolean isLove = tdi.getIsLove();
		
		// 封面
		String coverUrl = null;
		// A non-empty cover path is appended to the host; a null or empty cover uses the fixed
		// default image.
		if (tdi.getCover() != null && !tdi.getCover().equals("")) {
			coverUrl = "http://music.app.example" + tdi.getCover();
		}
		else {
			coverUrl = "http://music.app.example/imgs/20150305.png";
		}
		
		AppUtils.loadImage(activity, itemView.coverImage, coverUrl);

		// 是否已收藏
		itemView.loveCheck.setChecked(isLove);
		
		// The row click listener gets the favourite and customised flags as they are at bind time.
		itemView.rootView.setOnClickListener(new OpenTableDetailListener(this, tdi.getListId(),
				isLove, tdi.getIsCustomized(), tdi.getKeyword()));
		
		// 下载
		itemView.downloadCheck.setOnCheckedChangeListener(new DownloadToggleListener(this,
				itemView, tdi));
		
		// 分享
		itemView.shareCheck.setOnCheckedChangeListener(new AlbumShareCheckListener(this, tdi));
		// 编辑框
		itemView.selectBox.setOnCheckedChangeListener(new CollectCheckListener(this, tdi));
	}

	/* 设置选择的列表 */
	public final void setItemChecked(boolean flag, long itemId) {
		// updatingChecks is true only for this loop. Each setChecked that changes a box fires that
		// row's CollectCheckListener. The row with itemId gets flag, and every other checked row
		// is cleared.
		updatingChecks = true;
		for (int i = 0; i < tableData.size(); i++) {
			if (((TableDataInterface) tableData.get(i)).getListId() == itemId) {
				((TableItemHolder) itemviews.get(i)).selectBox.setChecked(flag);
			} else if (((TableItemHolder) itemviews.get(i)).selectBox.isChecked()) {
				((TableItemHolder) itemviews.get(i)).selectBox.setChecked(false);
			}
		}
		updatingChecks = false;
	}

	/* 歌单列表项控件数组 */
	List itemviews;
	/* 歌单列表 */
	List tableData;
	Handler handler;
}
