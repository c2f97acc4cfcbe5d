/*
 * Shows one song table: cover, name, tag and category, action icons, a song list with per-row
 * actions, and an edit bar with checkboxes. `initViews` reads the table id from the intent. For a
 * collected table it loads the songs from the local database at once; otherwise it starts
 * `MusicListTask`, which reports through `handler`. A receiver registered in `initViews` passes
 * playback broadcasts to `onPlayStateChanged`, which marks the playing row. `onDestroy`
 * unregisters that receiver. `onCreate` must run before `initViews`, which the subclass calls only
 * after binding the views.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.CollectionTable;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.sql.TableDataCollect;
import com.renravan.android.sql.TableDataInterface;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.CategoryConfig;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.List;

public class MusicTableDetail extends Activity {

	String TAG = MusicTableDetail.class.getSimpleName();
	RelativeLayout headerLayout;

	ImageView coverImage;

	RelativeLayout slideBar;

	RelativeLayout editBar;

	TextView collectButton;
	TextView selectButton;
	ActionSlideExpandableListView songListView;
	TextView deleteButton;
	TextView editButton;
	ImageView favoriteIcon;

	SlideMusicListAdapter listAdapter;
	TableDataInterface tableData;
	MusicPlayerPanel slideHelper;
	ImageView playingIndicator;
	com.renravan.android.ui.TopMenu playbackController;
	/**
	 * Checkboxes unticked and hidden together by exitEditMode.
	 */
	List checkBoxes;
	/**
	 * Emptied by exitEditMode; created fresh in initViews.
	 */
	List selectedItems;
	/**
	 * Songs of this table in list order; an index here is the list position used in
	 * onPlayStateChanged.
	 */
	List musicList;
	List tempList;
	/**
	 * From the "did" extra, or -1 when absent; sent as "listid" to the player and compared with
	 * "listid" in broadcasts.
	 */
	long tableId;
	boolean isCollected;
	boolean isCustomized;

	Activity activity;
	String classify = "";
	String keyword = null;
	/**
	 * Stays 12 unless a non-empty "classify" extra is given, in which case it becomes
	 * CategoryConfig.indexOfName of that text.
	 */
	int classifyType = 12;
	long currentListId = -1;
	public final int OPEN_ACTION_ID = 8767123;
	com.renravan.android.net.ActionNotifier dataRequester;

	/**
	 * Inserts every song of musicList under this table's id one by one, then shows a single toast
	 * with the table name.
	 */
	static void collectAllMusic(MusicTableDetail detail) {
		for (int i = 0; i < detail.musicList.size(); i++) {
			DaoManage.GetDao(detail.getApplicationContext()).getDataCollectionMusic()
					.insertTableforlove((MusicDataInterface) detail.musicList.get(i), Long.valueOf(detail.tableId));
		}
		Toast.makeText(detail.getApplicationContext(),
				detail.tableData.getName() + " 已添加到我的收藏", 1000).show();
	}

	final void showAlbumInfo() {
		if (this.tableData != null) {
			com.renravan.android.tool.Logger.info(TAG, "allmusicdata.size() = " + musicList.size());
			for (int i = 0; i < musicList.size(); i++) {
				MusicDataInterface musicData = (MusicDataInterface) musicList.get(i);
				// Every song gets the table name as its classify value.
				musicData.setClassify(tableData.getName());
			}
			CubeImageView coverView = (CubeImageView) findViewById(R.id.album_cover_img);
			// A null or empty cover path shows the placeholder; any other path is appended to a
			// fixed base address and loaded.
			if (tableData.getCover() == null || tableData.getCover().equals("")) {
				coverView.setImageResource(R.drawable.head_loading);
			} else {
				AppUtils.loadImage(getApplicationContext(), coverView, "http://media.example" + tableData.getCover());
			}
			TextView albumNameView = (TextView) findViewById(R.id.album_name);
			albumNameView.getPaint().setFakeBoldText(true);
			albumNameView.setText(tableData.getName());
			// The tag view is made visible only for a non-empty keyword; otherwise it keeps the
			// visibility the layout gives it.
			if (tableData.getKeyword() != null && !tableData.getKeyword().equals("")) {
				TextView tagView = (TextView) findViewById(R.id.album_tag);
				tagView.setVisibility(View.VISIBLE);
				tagView.setText(tableData.getKeyword());
			}
			TextView classifyView = (TextView) findViewById(R.id.album_classify);
			classifyView.setText(classify);
			ImageView imageView2 = (ImageView) findViewById(R.id.album_down);
			imageView2.setOnClickListener(new DownloadAlbumClickListener(this));
			ImageView imageView3 = (ImageView) findViewById(R.id.album_collect);
			if (isCollected) {
				imageView3.setImageResource(R.drawable.themelove);
			} else {
				imageView3.setImageResource(R.drawable.themelove_n);
			}
			imageView3.setOnClickListener(new AlbumCollectClickListener(this, imageView3));
			ImageView imageView4 = (ImageView) findViewById(R.id.album_desktop);
			// Custom tables hide the desktop icon and set no listener on it.
			if (isCustomized) {
				imageView4.setVisibility(View.GONE);
			} else {
				imageView4.setOnClickListener(new ShareToDesktopListener(this, imageView3));
			}
			ImageView imageView5 = (ImageView) findViewById(R.id.album_share);
			imageView5.setOnClickListener(new ShareClickListener(this));
			favoriteIcon = (ImageView) findViewById(R.id.txt_album_collect);
			// Starts false; onPlayStateChanged sets it true once a broadcast names this table as
			// playing.
			favoriteIcon.setTag(false);
			favoriteIcon.setOnClickListener(new PlaylistSaveListener(this));
		} else
			Toast.makeText(getApplicationContext(), "获取专辑信息失败", 2 * 1000).show();
	}

	/**
	 * Starts MediaMP3Server with a state code, this table's id and play id -1.
	 */
	static void playTable(MusicTableDetail detail) {
		Intent intent = new Intent();
		intent.setClass(detail.getApplicationContext(), MediaMP3Server.class);
		intent.putExtra("state", "13576251");
		intent.putExtra("listid", detail.tableId);
		intent.putExtra("playid", -1L);
		detail.getApplicationContext().startService(intent);
	}

	static void pausePlayback(MusicTableDetail detail) {
		Intent intent = new Intent();
		intent.setClass(detail.getApplicationContext(), MediaMP3Server.class);
		intent.putExtra("state", "13576252");
		detail.getApplicationContext().startService(intent);
	}

	/**
	 * Needs the bound view fields and onCreate's setup. Builds the lists and adapter, loads or
	 * requests the songs, then wires the buttons, header and receiver.
	 */
	public final void initViews() {
		coverImage = (ImageView) findViewById(R.id.album_cover_img);
		Intent getIntent = getIntent();
		selectedItems = new ArrayList();
		coverImage.setFocusable(true);
		coverImage.requestFocus();
		coverImage.setFocusableInTouchMode(true);
		this.tableId = getIntent.getLongExtra("did", -1);
		keyword = getIntent.getStringExtra("classify");
		// A null or empty keyword leaves classifyType at its default.
		if ((keyword != null) && (!keyword.equals(""))) {
			classifyType = CategoryConfig.indexOfName(keyword);
		}
		isCustomized = DaoManage.GetDao(getApplicationContext()).checkCustomBoolean(tableId);
		isCollected = DaoManage.GetDao(getApplicationContext()).checkCollectTableBoolean(tableId);
		musicList = new ArrayList();
		checkBoxes = new ArrayList();
		tempList = new ArrayList();
		listAdapter = new SlideMusicListAdapter(this, new TableSongListAdapter(this));
		songListView.setAdapter(listAdapter);
		songListView.setItemActionListener(new SongActionListener(this), R.id.action_delete, R.id.action_download, R.id.action_like, R.id.action_share);
		if (isCollected) {
			CollectionTable collectionTable = DaoManage.GetDao(getApplicationContext()).getCollectTableData(tableId);
			tableData = new TableDataCollect(collectionTable);
			this.classify = this.tableData.getClassify();
			this.tableData.setIsCustomized(isCustomized);
			this.tableData.setIsLove(isCollected);
			this.tableData.setKeyword(keyword);
			// Sets the list id on the shared DAO before that DAO's collection list is read on the
			// next line.
			DaoManage.GetDao(getApplicationContext()).setCollectMusicListId(tableId);
			musicList.addAll(DaoManage.GetDao(getApplicationContext()).getDataCollectionMusic().getMusicCollectionList());
			showAlbumInfo();
			// The adapter is notified and the list height refitted only after musicList is filled.
			this.listAdapter.notifyDataSetChanged();
			AppUtils.fitListViewHeight(this.songListView);
		} else {
			// Asynchronous path: the handler, created at construction, already exists here, and
			// nothing on this path calls showAlbumInfo.
			new com.renravan.android.net.MusicListTask(getApplicationContext(), this.handler, this.tableId).execute();
		}
		editButton.setOnClickListener(new TableDetailSelectAllListener(this));
		selectButton.setOnClickListener(new AddToPlaylistListener(this));
		editButton.setOnTouchListener(new TextTouchListener(this));
		selectButton.setOnTouchListener(new TextTouchListener(this));
		deleteButton.setOnClickListener(new CallbackClickListener(this));
		deleteButton.setOnTouchListener(new TextTouchListener(this));
		// The remove-selected action exists only for collected tables; otherwise its button is
		// hidden.
		if (isCollected) {
			collectButton.setOnClickListener(new RemoveSelectedListener(this));
			collectButton.setOnTouchListener(new TextTouchListener(this));
		} else {
			collectButton.setVisibility(View.GONE);
		}
		slideHelper = MusicPlayerPanel.create(getApplicationContext(), slideBar, (ListView) findViewById(R.id.main_lv_history));
		playbackController = com.renravan.android.ui.TopMenu.create(this, headerLayout, handler, 0);
		playbackController.showBackButton();
		playbackController.showShareButton();
		playbackController.showCalendarButton();
		songListView.setOnItemClickListener(new SongItemClickListener(this));
		// Posts an empty message to the handler 200 ms from now.
		handler.sendEmptyMessageDelayed(976123, 200);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(MediaMP3Server.seekbarAction);
		// Paired with the unregisterReceiver call in onDestroy.
		registerReceiver(receiver, intentFilter);
	}

	/**
	 * Starts at -3, unlike the -1 default for "actionid", so the first broadcast for this table
	 * always counts as a change.
	 */
	long currentActionId = -3;
	int currentIndex = 0;
	/**
	 * Field initializers run at construction, so the handler and receiver exist before initViews
	 * uses them.
	 */
	Handler handler = new TableDetailHandler(this);

	BroadcastReceiver receiver = new PlaybackReceiver(this);

	/**
	 * Always records the broadcast list id; the icon and row changes happen only when this table
	 * is the one playing and the play icon is bound.
	 */
	public final void onPlayStateChanged(Intent intent) {
		this.currentListId = intent.getLongExtra("listid", -1);
		if ((this.favoriteIcon != null) && (this.tableId == this.currentListId)) {
			this.favoriteIcon.setTag(true);
			this.favoriteIcon.setImageResource(R.drawable.ic_music_play);
			long actionId = intent.getLongExtra("actionid", -1);
			if (this.currentActionId != actionId) {
				this.currentActionId = actionId;
				if (this.playingIndicator != null) {
					this.playingIndicator.setVisibility(View.GONE);
				}
				// If no song matches, playingIndicator keeps the earlier view, which was just
				// hidden.
				for (int i = 0; i < this.musicList.size(); i++) {
					if (this.currentActionId == ((MusicDataInterface) this.musicList.get(i)).getDid()) {
						this.currentIndex = i;
						// A row's child index counts from the first visible row; an off-screen row has none.
						View row = this.songListView.getChildAt(this.currentIndex - this.songListView.getFirstVisiblePosition());
						this.playingIndicator = row == null ? null : (ImageView) row.findViewById(R.id.playingIndicator);
						// The indicator stays hidden while the edit bar is showing.
						if (this.playingIndicator != null && editBar.getVisibility() != View.VISIBLE) {
							this.playingIndicator.setVisibility(View.VISIBLE);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Unticks and hides the checkboxes, restores the playing indicator and empties the selection.
	 */
	public final void exitEditMode() {
		editBar.setVisibility(View.GONE);
		for (int i = 0; i < this.checkBoxes.size(); i++) {
			((CheckBox) this.checkBoxes.get(i)).setChecked(false);
			((CheckBox) this.checkBoxes.get(i)).setVisibility(View.GONE);
		}
		// Null when no song has been marked yet or when the playing row was off-screen.
		if (playingIndicator != null) {
			this.playingIndicator.setVisibility(View.VISIBLE);
		}
		selectedItems.clear();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.init(this);
		// Created before the layout is set, so it exists before initViews and the listeners run.
		dataRequester = new com.renravan.android.net.ActionNotifier(getApplicationContext());
		activity = this;
	}

	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(this.receiver);
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}

}
