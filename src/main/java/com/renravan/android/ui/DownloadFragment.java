/*
 * Shows the downloaded songs in a slide-expandable list and tracks edit mode, per-row selection
 * and which row's playing icon is visible. loadDownloads fills downloads from the database and
 * resets checkedStates and the per-position row cache that DownloadListAdapter builds. The
 * listener classes in this package read and change these package-private fields directly. A
 * receiver registered in onAttach and removed in onDetach passes player broadcasts to
 * updatePlayingIcon, which only reacts to the list id this screen uses when it starts playback.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.tool.Logger;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 下载fragment
 * 
 * @ClassName: DownloadFragment
 * 
 */
public final class DownloadFragment extends Fragment {

	Activity activity;
	DownloadSlideAdapter adapter;
	RelativeLayout actionBar;
	LinearLayout emptyView;
	LayoutInflater inflater;
	String logTag = "MusicDown_Finish";
	ActionSlideExpandableListView listView = null;
	/**
	 * Same list id that ItemClickListener stores as the active playlist and sends to the player;
	 * broadcasts for other lists are ignored.
	 */
	long playlistId = 999999919L;
	/**
	 * Starts at -2, so even a broadcast carrying the default -1 counts as a change.
	 */
	long currentActionId = -2L;
	int playingPosition = -1;
	boolean editMode = false;
	boolean allSelectedFlag = false;
	BroadcastReceiver finishReceiver = new FinishReceiver(this);
	RelativeLayout rootView;
	ImageView playingIcon;

	/**
	 * DownloadListAdapter appends each newly inflated row's checkbox here, and its arrow icon to
	 * indicators.
	 */
	List checkBoxes;
	List downloads;
	/**
	 * Maps position to checked state; loadDownloads fills it with false for each row and
	 * CheckedStateListener writes to it.
	 */
	HashMap<Integer, Boolean> checkedStates;
	List indicators;
	List selectedList;
	/**
	 * Inflated rows keyed by list position; DownloadListAdapter reuses an entry here instead of
	 * the list's convertView.
	 */
	HashMap<Integer, View> viewCache;

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		this.activity = getActivity();
		this.inflater = this.activity.getLayoutInflater();

		// These collections must exist before onCreateView, whose loadDownloads call writes
		// checkedStates and clears viewCache.
		selectedList = new ArrayList();
		checkBoxes = new ArrayList();
		indicators = new ArrayList();
		viewCache = new HashMap();

		this.checkedStates = new HashMap<Integer, Boolean>();
	}

	public final void onActivityCreated(Bundle paramBundle) {
		super.onActivityCreated(paramBundle);
	}

	public final void onAttach(Activity paramActivity) {
		super.onAttach(paramActivity);
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction(MediaMP3Server.seekbarAction);
		// Paired with unregisterReceiver in onDetach.
		paramActivity.registerReceiver(this.finishReceiver, localIntentFilter);
	}

	public final View onCreateView(LayoutInflater inflator, ViewGroup paramViewGroup,
			Bundle paramBundle) {
		// The root view is built once and kept, so listeners and adapters are set up only on the
		// first call.
		if (rootView == null) {
			// 列表view
			rootView = (RelativeLayout) this.inflater.inflate(
					2130903058, null);
			// 下载的歌曲的列表view
			this.listView = (ActionSlideExpandableListView) this.rootView
					.findViewById(2131296382);
			// 编辑面板
			this.actionBar = (RelativeLayout) this.rootView
					.findViewById(2131296320);
			this.emptyView = (LinearLayout) this.rootView
					.findViewById(2131296381);

			// The adapter must exist before loadDownloads, which calls its notifyDataSetChanged.
			this.adapter = new DownloadSlideAdapter(this,
					new DownloadListAdapter(this));
			loadDownloads();
			this.listView.setOnItemClickListener(new ItemClickListener(this));
			this.listView.setAdapter(this.adapter);
			this.listView.setItemActionListener(
					new ActionClickListener(this),
					2131296416,
					2131296417, // 喜欢
					2131296418, // 分享
					2131296419); // 删除

			TextView tvSelectAll = (TextView) this.rootView
					.findViewById(2131296370);
			TextView tvPlaySelected = (TextView) this.rootView
					.findViewById(2131296372);
			TextView tvCancel = (TextView) this.rootView
					.findViewById(2131296373);
			TextView tvDeleteFromlocal = (TextView) this.rootView
					.findViewById(2131296371);
			// 取消
			tvCancel.setOnClickListener(new CancelClickListener(this));
			tvPlaySelected.setOnClickListener(new PlaySelectedClick(this));
			tvDeleteFromlocal.setOnClickListener(new DeleteLocalClick(this));
			// 全选
			tvSelectAll.setOnClickListener(new SelectAllClickListener(this));

			// 按下时的高亮效果
			tvSelectAll.setOnTouchListener(new TouchHighlightListener(this));
			tvPlaySelected.setOnTouchListener(new TouchHighlightListener(this));
			tvCancel.setOnTouchListener(new TouchHighlightListener(this));
			tvDeleteFromlocal.setOnTouchListener(new TouchHighlightListener(
					this));
		} else {// 已创建过的视图先从旧的父视图中移除
			// A view can have only one parent, so the kept root is detached from its last
			// container before being returned again.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
		}
		return this.rootView;
	}

	public final void onDestroyView() {
		super.onDestroyView();
	}

	public final void onDetach() {
		getActivity().unregisterReceiver(this.finishReceiver);
		super.onDetach();
	}

	/**
	 * 初始化下载列表的内容
	 * 
	 * @Title: loadDownloads
	 */
	public final void loadDownloads() {
		this.downloads = DaoManage.GetDao(this.activity).getDownloadLoacl(true);
		for (int i = 0; i < this.downloads.size(); i++) {
			// Resets each position to unchecked; three downloads give keys 0, 1 and 2, and keys
			// left from a longer earlier list stay in the map.
			this.checkedStates.put(i, false);
		}
		// 列表内容已变化,按位置缓存的行视图不再对应
		this.viewCache.clear();
		Logger.log(this.logTag, "mdownData = " + this.downloads.size());
		// Notifies both the slide adapter and the wrapped list adapter, so rows are rebuilt from
		// the new list.
		this.adapter.notifyDataSetChanged();
		if (this.downloads.size() == 0)
			this.emptyView.setVisibility(View.VISIBLE);
		else
			this.emptyView.setVisibility(View.GONE);
	}

	/**
	 * 更新当前播放的图标
	 * 
	 * @param paramIntent
	 */
	public final void updatePlayingIcon(Intent paramIntent) {
		// Both extras default to -1 when absent.
		long tempPlaylistId = paramIntent.getLongExtra("listid", -1L);
		if (this.playlistId == tempPlaylistId) {
			long actionId = paramIntent.getLongExtra("actionid", -1L);
			// Work is done only when the playing song changes; repeated broadcasts for the same
			// song change nothing.
			if (this.currentActionId != actionId) {
				this.currentActionId = actionId;
				// The previous song's icon is hidden before the search, so at most one icon shows.
				if (this.playingIcon != null)
					this.playingIcon.setVisibility(View.GONE);
				for (int i = 0; i < this.downloads.size(); i++)
					if (this.currentActionId == ((DownloadLoacl) this.downloads
							.get(i)).getCid().longValue()) {
						// Converts list position to child index: playing position 7 with first
						// visible position 5 gives child 2.
						this.playingPosition = i;
						// 子视图的下标从第一个可见项开始计算
						View row = this.listView.getChildAt(this.playingPosition
								- this.listView.getFirstVisiblePosition());
						// A song scrolled off-screen has no child view, so no icon reference is
						// kept.
						if (row == null) {
							this.playingIcon = null;
							break;
						}
						this.playingIcon = ((ImageView) row.findViewById(
										2131296395));
						// The icon stays hidden while the edit action bar is showing.
						if (this.actionBar.getVisibility() != View.VISIBLE)
							this.playingIcon.setVisibility(View.VISIBLE);
						break;
					}
			}
		}
	}

	/**
	 * 切换编辑模式
	 * 
	 * @Title: toggleEditMode
	 */
	public final void toggleEditMode() {
		// The action bar's visibility, not editMode, decides which way to switch.
		if (this.actionBar.getVisibility() != View.VISIBLE) {
			this.actionBar.setVisibility(View.VISIBLE);
			this.editMode = true;
			if (this.playingIcon != null)
				this.playingIcon.setVisibility(View.GONE);
		} else {
			this.actionBar.setVisibility(View.GONE);
			this.editMode = false;
			if (this.playingIcon != null)
				this.playingIcon.setVisibility(View.VISIBLE);
		}
		// Rebinding lets DownloadListAdapter swap each row's checkbox and arrow for the new mode.
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * 取消编辑模式的列表
	 */
	public final void exitEditMode() {
		this.actionBar.setVisibility(View.GONE);
		this.editMode = false;
		this.allSelectedFlag = false;
		// With the map empty, the next getView call shows every checkbox unchecked, since a
		// missing entry means false.
		this.checkedStates.clear();
		if (this.playingIcon != null)
			this.playingIcon.setVisibility(View.VISIBLE);
		this.selectedList.clear();
	}

}
