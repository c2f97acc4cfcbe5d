/*
 * Shows a grid of play lists: the default albums, then albums the user made, then an add tile.
 * onCreate sets up the lists and a broadcast receiver. onResume reloads the per-default checked
 * flags from shared preferences and the custom tables from the DAO, then starts YiJianTableTask
 * with playHandler. CustomListHandler merges the tables into displayTables and refreshes the
 * adapter. A long press on a tile calls playListItem, which adds a home-screen shortcut and then
 * either opens the player or hands the list to PlayListManager. The add tile opens a dialog for
 * naming a new album.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.activity.MediaPlayerMP3_S_;
import com.renravan.android.customview.CustomDialog;
import com.renravan.android.customview.MyViewGroup;
import com.renravan.android.net.AlbumData;
import com.renravan.android.net.YiJianTableTask;
import com.renravan.android.sql.CustomizedTable;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.PlayListManager;
import com.renravan.android.tool.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public final class CustomListFragment extends Fragment {
	/**
	 * Set in onCreate, and every dialog, DAO call and shortcut here uses it, so none of them may
	 * run before onCreate.
	 */
	Activity activity;
	String tag = "TingTing_YiJian";
	View rootView = null;
	MyViewGroup gridView;
	BaseAdapter adapter;
	/**
	 * Tiles in display order: all of defaultTables, then customTables without any whose list id
	 * matches a default. CustomListHandler rebuilds it.
	 */
	List displayTables;
	/**
	 * Default albums; their positions line up with names, icons, selectedIcons and checkedFlags.
	 */
	List defaultTables;
	List customTables;
	/**
	 * One Boolean per default album, parsed from prefs in onResume. False shows the marker on that
	 * tile until playListItem sets it true and writes it back.
	 */
	List checkedFlags;
	private SharedPreferences prefs;
	public final String prefsName = "userdata";
	public final String defaultKey = "defaultdata";
	int spanCount = 0;
	String[] names = { "晨起", "睡眠", "运动", "故事", "儿歌", "英文" };
	int[] icons = { R.drawable.baby_baby_chenqi_normal,
			R.drawable.baby_baby_shuimian_normal,
			R.drawable.baby_baby_yundong_normal,
			R.drawable.baby_baby_gushi_normal,
			R.drawable.baby_baby_ergeshu_normal, R.drawable.english_normal 
	};
	int[] selectedIcons = { 
			R.drawable.baby_baby_chenqi,
			R.drawable.baby_baby_shuimian,
			R.drawable.baby_baby_yundong,
			R.drawable.baby_baby_gushi, 
			R.drawable.baby_baby_ergeshu,
			R.drawable.english
	};
	CustomTableReceiver receiver;
	/**
	 * Created with the fragment, so it handles messages on the looper of the thread that
	 * constructs the fragment; setData and the tasks given it report through it.
	 */
	Handler playHandler = new CustomListHandler(this);

	/**
	 * Builds a full-screen dialog for naming a new album. A tap on its backdrop or on cancel
	 * dismisses it, and ok passes the typed name on through NewNameClickListener.
	 */
	public final void showCreatePopup() {
		LayoutInflater la = activity.getLayoutInflater();
		final View pv = la.inflate(R.layout.adddialog, null);

		// Refreshes Logger.screenWidth and Logger.screenHeight before they size the dialog.
		Logger.initScreenSize(activity);

		final CustomDialog pop = new CustomDialog(activity, pv,
				Logger.screenWidth, Logger.screenHeight);
		pop.setTouchable(true);
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		pv.setOnClickListener(new OutsideClickListener(this, pop));
		EditText et = (EditText) pv.findViewById(R.id.adddialog_et);
		Button regist = (Button) pv.findViewById(R.id.choice_ok);
		regist.setOnClickListener(new NewNameClickListener(this, et, pop));
		Button cancel = (Button) pv.findViewById(R.id.choice_no);
		cancel.setOnClickListener(new NewNameCancelListener(this, pop));
		regist.setOnTouchListener(new ButtonTouchListener(this));
		cancel.setOnTouchListener(new ButtonTouchListener(this));
		// Anchored to rootView, so the fragment's view must already be created.
		pop.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0); 

	}

	/**
	 * Acts on the tile at pos. A default album that is still unflagged is marked as played,
	 * persisted, given a shortcut and handed to PlayListManager, and the method returns without
	 * opening the player. Every other tile gets a shortcut, becomes the active play list and opens
	 * the player at its first song.
	 */
	public final void playListItem(View v, int pos) {
		long list_id = ((CustomizedTable) displayTables.get(pos)).getListid();
		String name = ((CustomizedTable) displayTables.get(pos)).getName();
		if (pos < defaultTables.size()) {// 默认的专辑
			String title_name = names[pos];
			if (!(Boolean) checkedFlags.get(pos)) {
				ImageView iv = (ImageView) v.findViewById(R.id.custom_flag);
				iv.setVisibility(View.GONE);
				// 获取editor对象
				SharedPreferences.Editor editor = prefs.edit();
				// pos is an int, so remove(int) drops by index; together with add at the same
				// index, this replaces the flag in place.
				checkedFlags.remove(pos);
				checkedFlags.add(pos, true);
				// Joins the flags with commas and no trailing comma: [false, true, false] becomes
				// "false,true,false", the format onResume splits.
				String flagStr = "";
				for (int i = 0; i < checkedFlags.size() - 1; i++) {
					flagStr += checkedFlags.get(i) + ",";
				}
				flagStr += checkedFlags.get(checkedFlags.size() - 1);
				editor.putString(defaultKey, flagStr);
				// commit writes synchronously, so the flag is stored before the shortcut and
				// playback work below starts.
				editor.commit();

				AppUtils.addIconShortcut(activity,
						((CustomizedTable) displayTables.get(pos)).getListid()
								.longValue(), title_name, true,
						selectedIcons[pos]);

				PlayListManager.create(activity, list_id, true).start(playHandler);
				return;
			} else {
				AppUtils.addIconShortcut(activity,
						((CustomizedTable) displayTables.get(pos)).getListid()
								.longValue(), title_name, true,
						selectedIcons[pos]);
			}
		} else {
			AppUtils.addShortcut(activity,
					((CustomizedTable) displayTables.get(pos)).getListid()
							.longValue(), name);
		}

		// Points the DAO's music collection at this list before its songs are read.
		DaoManage.GetDao(activity).getDataCollectionMusic().setListId(list_id);
		List musicdata = DaoManage.GetDao(activity).getDataCollectionMusic()
				.getMusicCollectionList();
		// Replaces the active play list only when it is a different list, so replaying the current
		// list leaves it as is.
		if (DaoManage.GetDao(activity).getActionPlayListId() != list_id)
			DaoManage.GetDao(activity).updateActionPlaylist(musicdata, list_id);

		// 打开歌单
		Intent intent = new Intent();

		// Playback starts at the first song, so musicdata is expected to hold at least one entry.
		intent.putExtra("palyid", ((MusicDataInterface) musicdata.get(0))
				.getDid());
		intent.putExtra("position", 0);
		intent.putExtra("listid", list_id);
		intent.putExtra("classifindex", 12);
		intent.putExtra("isyijian", true);
		intent.setClass(activity, MediaPlayerMP3_S_.class);
		startActivity(intent);
	}

	/**
	 * Shows a dialog that names the album; ok plays data through PlayListClickListener, and cancel
	 * only closes the dialog.
	 */
	public final void showDownloadedPopup(String name, final AlbumData data) {
		LayoutInflater la = activity.getLayoutInflater();
		final View pv = la.inflate(R.layout.shaerdialog, null);

		TextView share_tv = (TextView) pv.findViewById(R.id.share_text_tv);
		share_tv.setText(name + " 已发送到桌面，" + "专辑歌曲已加入到下载队列。");
		share_tv.getPaint().setFakeBoldText(true);
		// Uses the screen size last stored in Logger; unlike showCreatePopup, this method does not
		// refresh it.
		final CustomDialog pop = new CustomDialog(activity, pv,
				Logger.screenWidth, Logger.screenHeight);
		pop.setTouchable(true);
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		Button regist = (Button) pv.findViewById(R.id.choice_ok);
		regist.setOnClickListener(new PlayListClickListener(this, data, pop));
		Button cancel = (Button) pv.findViewById(R.id.choice_no);
		cancel.setOnClickListener(new ShareCancelListener(this, pop));
		cancel.setOnTouchListener(new ButtonTouchListener(this));
		regist.setOnTouchListener(new ButtonTouchListener(this));
		pop.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0); 
	}

	/** Rebuilds the grid from the default and custom tables held now. */
	public final void setData() {
		// Posting the message runs the merge later in CustomListHandler on the handler's thread,
		// not inline.
		playHandler.sendEmptyMessage(15498277);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		receiver = new CustomTableReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ThemeColors.ACTION_CUSTOM_TABLE_ADDED);
		activity.registerReceiver(receiver, filter);
		// The lists exist from this point on; the adapter and the handler read them, so neither
		// may touch them before onCreate.
		customTables = new ArrayList();
		defaultTables = new ArrayList();
		displayTables = new ArrayList();
		checkedFlags = new ArrayList();
		// An ageResult of {2, 5} gives 2 * 12 + 5 = 29, which onResume passes to YiJianTableTask.
		spanCount = BabyAgeUtil.ageResult[0] * 12 + BabyAgeUtil.ageResult[1];
		prefs = activity.getSharedPreferences(prefsName, 0);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built once and reused. On later calls it is first detached from its old
		// parent, since a view that already has a parent cannot be added again.
		if (rootView == null) {
			rootView = LayoutInflater.from(activity).inflate(
					R.layout.custom_list, null);
			gridView = (MyViewGroup) rootView.findViewById(R.id.custom_gridView);
			adapter = new CustomListAdapter(this);
			gridView.setAdapter(adapter);
			gridView.setItemListener(new ListItemClickListener(this));
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		return rootView;
	}

	public void onDestroy() {
		super.onDestroy();
		activity.unregisterReceiver(receiver);
	}

	public void onDestroyView() {
		super.onDestroyView();
	}

	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();
		// The fallback holds six false values, one per default album, so with nothing stored every
		// marker shows.
		String defaultCover = prefs.getString(defaultKey,
				"false,false,false,false,false,false");

		// 遍历获取checkedFlags
		String values[] = defaultCover.split(",");
		// Boolean.valueOf gives true only for "true", ignoring case, so any other text reads as
		// false.
		checkedFlags.clear();
		for (int i = 0; i < values.length; i++) {
			checkedFlags.add(Boolean.valueOf(values[i]));
		}

		// Custom tables load here synchronously. The task is given playHandler, whose ListResult
		// case merges them with the default tables.
		customTables = DaoManage.GetDao(activity).getCustomTableData();
		new YiJianTableTask(activity, playHandler, spanCount).execute();
	}

	public void onStart() {
		super.onStart();
	}

	public void onStop() {
		super.onStop();
	}
}
