/*
 * Lets the user pick songs and either saves them into a new custom album or sends such an album to
 * the home screen. `initViews` builds the header menu and three fragment pages that all report
 * through one shared handler. It then puts the pages in a ViewPager and wires the tab group and
 * the done and cancel buttons. `createNewAlbum` and `sendAlbumToDesktop` each insert a table row
 * under a time-based id, copy the chosen songs in through `addMusicToTable`, and finish the
 * activity. `onCreate` must run first, because it creates the lists and reads the intent extras
 * that `initViews` and the dialog use.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.sql.MusicDataCollect;
import com.renravan.android.sql.PlayRecord;
import com.renravan.android.sql.TableDataCollect;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.ui.LocalDownloadFragment;
import com.renravan.android.ui.MusicCollectionFragment;
import com.renravan.android.ui.PlayerPageFragment;
import com.renravan.android.ui.TopMenu;

import java.util.ArrayList;
import java.util.List;

public class MusicNewYiJian extends FragmentActivity {
	String TAG = MusicNewYiJian.class.getSimpleName();
	RelativeLayout headerLayout;
	Button cancelButton;
	RadioGroup tabGroup;
	LinearLayout bottomBar;
	ViewPager viewPager;
	Button doneButton;
	MusicTabPagerAdapter tabAdapter;
	/**
	 * Raw list created in onCreate; initViews appends the pages to it, so it must exist before
	 * initViews runs.
	 */
	List fragmentList;
	com.renravan.android.ui.TopMenu playbackController;
	/**
	 * Set in onCreate from the "newtype" extra, or 2 when the intent has no such extra.
	 */
	public int newType = 0;
	final int DIALOG_NEW_ALBUM = 226382913;
	/**
	 * One handler shared by the header menu and every page fragment, created at construction so it
	 * exists before any of them.
	 */
	Handler resultHandler;
	public OnPageChangeListener pageListener;
	Activity activity;
	public RadioGroup.OnCheckedChangeListener tabListener;
	/**
	 * Read as a pair with musicTypes by addMusicToTable: the entry at index i of musicTypes
	 * decides how the entry at the same index here is stored.
	 */
	Long[] musicIds;
	Long[] musicTypes;
	/**
	 * Its size is the count shown on the done button.
	 */
	List<Long[]> selectedList;
	/**
	 * Starts as "" but onCreate replaces it with the "name" extra, which is null when absent;
	 * initViews uses it as the header title.
	 */
	String presetName;

	public MusicNewYiJian() {
		this.presetName = "";
		this.resultHandler = new YiJianHandler(this);
		this.pageListener = new IndicatorPageChangeListener(this);
		this.tabListener = new TabCheckListener(this);
	}

	/**
	 * Needs the view fields bound and fragmentList created; MusicNewYiJian_ calls it only after
	 * setContentView has bound the views.
	 */
	void initViews() {
		this.playbackController = TopMenu.create(this, headerLayout,
				resultHandler, 0);
		playbackController.showBackButton();
		playbackController.showCalendarButton();

		bottomBar.getChildAt(0).setVisibility(View.VISIBLE);

		playbackController.setTitle(presetName);

		MusicCollectionFragment musicCollectionFragment = new MusicCollectionFragment();
		LocalDownloadFragment downloadFragment = new LocalDownloadFragment();
		PlayerPageFragment playerPageFragment = new PlayerPageFragment();

		musicCollectionFragment.setHandler(resultHandler);
		downloadFragment.setHandler(resultHandler);
		playerPageFragment.setHandler(resultHandler);

		// Insertion order fixes page order: collection page at index 0, downloads at 1, player
		// page at 2.
		fragmentList.add(musicCollectionFragment);
		fragmentList.add(downloadFragment);
		fragmentList.add(playerPageFragment);

		tabAdapter = new MusicTabPagerAdapter(this,
				getSupportFragmentManager(), this.fragmentList);
		this.viewPager.setAdapter(tabAdapter);
		this.viewPager.setOnPageChangeListener(this.pageListener);
		this.tabGroup.setOnCheckedChangeListener(this.tabListener);
		this.doneButton.setOnClickListener(new PlaylistSubmitListener(this));
		this.cancelButton.setOnClickListener(new FinishClickListener(this));
		this.cancelButton.setOnTouchListener(new TextTabTouchListener(this));
		this.doneButton.setOnTouchListener(new TextTabTouchListener(this));
	}

	public final void updateDoneButton() {
		doneButton.setText("完成(" + selectedList.size() + ")");
	}

	/**
	 * Walks musicIds by index and reads musicTypes at the same index, so musicTypes must be at
	 * least as long; type codes other than 0, 5, 6 and 7 are skipped without notice.
	 */
	public final void addMusicToTable(long tableId) {
		for (int i = 0; i < musicIds.length; i++) {
			// The Long becomes an int through its decimal text, so a value outside the int range
			// would throw NumberFormatException.
			switch (Integer.valueOf(musicTypes[i] + "")) {
			case 0:
				// Type 0 inserts nothing and toasts for that entry, so several such entries give
				// several toasts.
				Toast.makeText(getApplicationContext(), "新建模式识别错误", 1000).show();
				break;
			case 5: {
				DaoManage
						.GetDao(getApplicationContext())
						.getDataCollectionMusic()
						.insertTableforlove(Long.valueOf(musicIds[i]),
								Long.valueOf(tableId));
				break;
			}
			case 6:
			case 7:
				// Types 6 and 7 share one path: the download row with this id is loaded and
				// wrapped before insertion, whereas type 5 inserts by the id pair alone.
				DownloadLoacl downloadLoacl = DaoManage
						.GetDao(getApplicationContext())
						.getallDownloadLoaclOfID(Long.valueOf(musicIds[i]));
				MusicDataCollect musicDataCollect = new MusicDataCollect(
						downloadLoacl);
				DaoManage
						.GetDao(getApplicationContext())
						.getDataCollectionMusic()
						.insertTableforlove(musicDataCollect, tableId);
				break;
			}
		}

	}

	public final void createNewAlbum(String name) {
		// The new table id is "1000" followed by the current time in milliseconds
		String time = System.currentTimeMillis() + "";
		// This concatenates, not adds: with a time of 42 the text is "100042". A 13-digit time
		// gives a 17-digit id, which still fits in a long.
		long listId = Long.valueOf(1000 + time);
		PlayRecord playRecord = new PlayRecord(null, listId,
				System.currentTimeMillis(), name, "自定义", 0L, 1L, "", 0l,
				"自定义");
		// The table row is written before songs are linked to its id.
		DaoManage.GetDao(getApplicationContext()).insterTable(playRecord, false);

		addMusicToTable(listId);

		Toast.makeText(activity, "已新建专辑   " + name, 1000).show();
		com.renravan.android.tool.Logger.info(TAG, "newTable  " + name);
		Intent intent2 = new Intent();
		// setResult must come before finish so the caller receives code 20 with "ischange" set to
		// true.
		intent2.putExtra("ischange", true);
		setResult(20, intent2);
		finish();

	}

	/**
	 * Same id scheme as createNewAlbum, but the row gets different flag values, is also stored as
	 * a custom table, and a home-screen shortcut for the id is added; no result is set before
	 * finishing.
	 */
	public final void sendAlbumToDesktop(String albumName) {
		String ranTime = System.currentTimeMillis() + "";
		long tableId = Long.valueOf(1000 + ranTime);
		PlayRecord playRecord = new PlayRecord(null, tableId,
				System.currentTimeMillis(), albumName, "自定义", 1L, 1L, "", 0L,
				"自定义");
		DaoManage.GetDao(getApplicationContext()).insterTable(playRecord, true);
		TableDataCollect tableDataCollect = new TableDataCollect(playRecord);
		DaoManage.GetDao(getApplicationContext()).insterCustom(
				tableDataCollect);
		addMusicToTable(tableId);

		AppUtils.addShortcut(getApplicationContext(), tableId, albumName);
		Toast.makeText(activity, albumName + " " + "已发送到桌面", 1000).show();
		finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.init(this);
		fragmentList = new ArrayList();
		selectedList = new ArrayList();
		activity = this;

		Intent intent = this.getIntent();
		this.newType = intent.getIntExtra("newtype", 2);

		presetName = intent.getStringExtra("name");
	}

	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {

		// Only this id builds a custom dialog; any other id goes to the superclass, which returns
		// null in Activity.
		case DIALOG_NEW_ALBUM: {
			DialogOkListener dialogOkListener = new DialogOkListener(this);

			NewAlbumCancelListener cancelListener = new NewAlbumCancelListener(
					this);

			// Inflated without a parent, so its size comes from the MATCH_PARENT params passed to
			// addContentView below.
			RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(
					getApplicationContext()).inflate(
					R.layout.newalbum, null);//关联布局
			EditText albumNameEdit = (EditText) inflate
					.findViewById(R.id.edit_item_list3); // 输入专辑名称
			Button button1 = (Button) inflate.findViewById(R.id.btn_ok);// 确定
			// The confirm listener receives the text field so it can read the typed album name
			// when clicked.
			button1.setOnClickListener(new CreateTableClickListener(this,
					albumNameEdit));
			Button cancelButton = (Button) inflate.findViewById(R.id.btn_cancel);// 取消
			cancelButton.setOnClickListener(new NewAlbumDismissListener(this));

			button1.setOnTouchListener(new TextTabTouchListener(this));

			cancelButton.setOnTouchListener(new TextTabTouchListener(this));

			RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			dialog = new Dialog(activity, R.style.Theme_Dialog);
			// Handles dismissal by back key or outside touch; the cancel button has its own
			// listener.
			dialog.setOnCancelListener(cancelListener);
			dialog.addContentView(inflate, mLayoutParams);
			break;
		}
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

}
