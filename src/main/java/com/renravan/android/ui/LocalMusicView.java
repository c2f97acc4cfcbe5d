/*
 * Holds the state and views of the local music page: imported folders in groups, each with its
 * songs, plus selection maps and per-row checkbox and cover views shared with this package's
 * listener classes. The constructor wires the edit bar, reset bar and expandable list to those
 * listeners and then loads data. reloadLocalMusic builds folders from preferences and songs from
 * the DAO; toggleEditMode and exitEditMode switch rows between checkbox and cover display;
 * handleAction marks the row of the song named by an incoming Intent.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.sql.MusicDataCollect;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.Logger;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LocalMusicView {
	Activity activity;
	LayoutInflater inflater;
	RelativeLayout rootLayout = null;
	ActionSlideExpandableListView listView;
	LocalMusicAdapter adapter;

	/**
	 * FolderItem entries; the listeners act only on the one at groupIndex.
	 */
	List groups;
	/**
	 * After reloadLocalMusic this keeps only DAO files not under any imported folder.
	 */
	List localFiles;
	/**
	 * checkBoxes and coverViews are parallel: index a in each belongs to the same row.
	 */
	List checkBoxes;
	List coverViews;
	List selectedIds;
	HashMap checkedGroups;
	/**
	 * Row index to Boolean ticked state for the current folder.
	 */
	HashMap checkedItems;

	TopMenu callback;

	RelativeLayout editBar;
	RelativeLayout resetBar;
	TextView resetText;
	LinearLayout emptyView;
	String tag = "BuildLocalMusicFile";
	public boolean normalMode = true;
	int groupIndex = 0;
	/**
	 * listId and actionId are matched against Intent extras in handleAction; actionId starts at -2
	 * so an actionid of -1 still counts as a change.
	 */
	long listId = 0;
	long actionId = -2;
	int position = 0;
	/**
	 * Cover of the row last marked by handleAction; hidden in edit mode and shown again by
	 * exitEditMode.
	 */
	ImageView selectedCover;
	boolean editing = false;
	boolean allSelected = false;

    public LocalMusicView(Activity act, View root, TopMenu topMenu) {
    	activity = act;
    	rootLayout = (RelativeLayout) root;
    	inflater = activity.getLayoutInflater();

    	groups = new ArrayList();
    	localFiles = new ArrayList();
    	checkBoxes = new ArrayList();
    	coverViews = new ArrayList();
    	selectedIds = new ArrayList();
    	checkedGroups = new HashMap();
    	checkedItems = new HashMap();

    	callback = topMenu;

    	resetBar = (RelativeLayout) rootLayout.findViewById(R.id.reset_bar);
    	resetText = (TextView) rootLayout.findViewById(R.id.reset_text);
    	resetBar.setOnClickListener(new ResetButtonListener(this));


    	emptyView = (LinearLayout) rootLayout.findViewById(R.id.group_empty_view_lay);

    	editBar = (RelativeLayout) rootLayout.findViewById(R.id.new_list_btn_lay);

    	TextView selectAll = (TextView) editBar.findViewById(R.id.list_choose_all);
    	TextView shareToLove = (TextView) editBar.findViewById(R.id.btn_add_loveList);
    	TextView cancelButton = (TextView) editBar.findViewById(R.id.btn_cancel_loveList);
    	TextView deleteMusic = (TextView) editBar.findViewById(R.id.btn_delete_local_music);
    	selectAll.setOnTouchListener(new TextTouchListener(this));
    	shareToLove.setOnTouchListener(new TextTouchListener(this));
    	cancelButton.setOnTouchListener(new TextTouchListener(this));
    	deleteMusic.setOnTouchListener(new TextTouchListener(this));

    	selectAll.setOnClickListener(new SelectAllListener(this));
    	deleteMusic.setOnClickListener(new DeleteSelectedListener(this));
    	cancelButton.setOnClickListener(new CancelSelectListener(this));
    	shareToLove.setOnClickListener(new AddToLoveListener(this));

    	listView = (ActionSlideExpandableListView) rootLayout.findViewById(R.id.mylist);
    	adapter = new LocalMusicAdapter(this, new SongAdapter(this));
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(new SongItemClickListener(this));
    	listView.setItemActionListener(new ItemActionListener(this),
    			R.id.localcollect,
    			R.id.locallove,
    			R.id.localplay,
    			R.id.localdelete);

    	// Called last, after the adapter is set, because reloading ends with
    	// adapter.notifyDataSetChanged.
    	reloadLocalMusic();
    }

    //导入文件显示
    public final void reloadLocalMusic(){
    	// Every list and map is cleared first, so folders and songs are rebuilt from scratch on
    	// each call.
    	normalMode = true;
		localFiles.clear();
		groups.clear();
		checkBoxes.clear();
		selectedIds.clear();
		coverViews.clear();
		checkedGroups.clear();
		checkedItems.clear();
		resetBar.setVisibility(View.GONE);

		SharedPreferences sharedPreferences = activity
				.getSharedPreferences("userdata", 0);
		// An empty or missing value leaves groups empty, which makes the adapter show the empty
		// view.
		String path = sharedPreferences.getString("localpath", "");

		// imported folders are stored joined with "&&"
		if (path != null && !path.equals("")) {
			String[] locals = path.split("&&");
			for (int i = 0; i < locals.length; i++) {
				Logger.debug(tag, i + "  " + locals[i]);
				FolderItem folderItem = new FolderItem(this);
				String pathString = locals[i];
				String[] splits = pathString.split("/");
				folderItem.folderPath = pathString;
				// The last path segment: "/sdcard/music/rock" gives "rock", and split drops a
				// trailing empty part so "/sdcard/a/" gives "a".
				folderItem.folderName = splits[splits.length - 1];
				groups.add(folderItem);
			}
		}

		// Replaces the cleared list with the DAO result; songs are then moved out of it folder by
		// folder.
		localFiles = DaoManage.GetDao(activity).getLoaclMusicFile();

		for (int i = 0; i < groups.size(); i++) {
			((FolderItem) groups.get(i)).songs = new ArrayList();
			// Walks backwards so that removing index k does not skip an element. Each song lands
			// in the first group whose path is its prefix, and songs appear in reverse of the DAO
			// order. The prefix ends with "/", so /sdcard/ab does not match /sdcard/a.
			String folderPath = ((FolderItem) groups.get(i)).folderPath;
			for (int k = localFiles.size() - 1; k >= 0; k--) {
				if (((DownloadLoacl) localFiles.get(k)).getFilepath().startsWith(
						folderPath.endsWith("/") ? folderPath : folderPath + "/")) {
					((FolderItem) groups.get(i)).songs
							.add(new MusicDataCollect(
									(DownloadLoacl) localFiles.get(k)));
					localFiles.remove(localFiles.get(k));
				}
			}

		}
		adapter.notifyDataSetChanged();
    }

    public final void toggleEditMode(){
    	Logger.debug(tag, editBar.getVisibility() + "  "
				+ checkBoxes.size());
		if (editBar != null) {
			// Acts as a toggle: a visible edit bar means edit mode is on, so the call leaves it.
			if (editBar.getVisibility() != View.VISIBLE) {
				editBar.setVisibility(View.VISIBLE);
				editing = true;
				// Each row swaps its cover image for a selection checkbox.
				for (int a = 0; a < checkBoxes.size(); a++) {
					((CheckBox) checkBoxes.get(a))
							.setVisibility(View.VISIBLE);
					((ImageView) coverViews.get(a))
							.setVisibility(View.GONE);
				}
				if (selectedCover != null) {
					selectedCover.setVisibility(View.GONE);
				}

			} else {
				exitEditMode();
			}

		}
    }

    public final void handleAction(Intent intent){
    	// listid defaults to -2 and is narrowed to int before the compare, so while listId is 0 an
    	// Intent without it does not match.
    	int actionlistid = (int) intent.getLongExtra("listid", -2);
		Logger.error(tag, "actionlistid = " + actionlistid);
		if (actionlistid == this.listId) {
			long actionid = intent.getLongExtra("actionid", -1);

			// A repeat of the current actionid does nothing, so the marked row is not recomputed.
			if (this.actionId != actionid) {
				this.actionId = actionid;
				if (selectedCover != null) {
					selectedCover.setVisibility(View.GONE);
				}

				for (int i = 0; i < ((FolderItem) groups.get(groupIndex)).songs
						.size(); i++) {
					if (this.actionId == ((MusicDataInterface) ((FolderItem) groups
							.get(groupIndex)).songs.get(i)).getDid()) {
						this.position = i;
						// getChildAt takes an index among visible rows: song 12 with first visible
						// row 10 is child 2; a row off screen gives null and gets no cover.
						if (listView.getChildAt(this.position - listView.getFirstVisiblePosition()) != null) {
							selectedCover = (ImageView) listView
									.getChildAt(this.position - listView.getFirstVisiblePosition()).findViewById(
											R.id.friends_cover);
							// In edit mode the cover is found but left hidden; exitEditMode shows
							// it later.
							if (editBar.getVisibility() != View.VISIBLE) {
								selectedCover
										.setVisibility(View.VISIBLE);
							}
						}

						break;
					}
				}
			}
		}
    }

	public final void exitEditMode(){
		editBar.setVisibility(View.GONE);
		editing = false;
		allSelected = false;
		for (int a = 0; a < checkBoxes.size(); a++) {
			((CheckBox) checkBoxes.get(a)).setChecked(false);
			((CheckBox) checkBoxes.get(a))
					.setVisibility(View.GONE);
			((ImageView) coverViews.get(a)).setVisibility(View.VISIBLE);
			// Resets ticks only for indices that have a checkbox view.
			checkedItems.put(a, false);
		}
		if (selectedCover != null) {
			selectedCover.setVisibility(View.VISIBLE);

		}
		// Cleared last; AddToLoveListener has already copied the ids before calling this.
		selectedIds.clear();
	}
}
