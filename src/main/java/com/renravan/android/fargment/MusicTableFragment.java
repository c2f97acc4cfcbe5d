/*
 * Shows the user's collection tables in a list run by MusicTableListPresenter, with a player panel
 * built by MusicPlayerPanel over the bottom menu. Each onCreateView and onResume reloads the
 * tables from DaoManage into a fresh presenter. The presenter is given this fragment's handler so
 * it can send its codes. A broadcast from MediaMP3Server with state BROAD_MY_TABLE also reloads
 * the list and resets the panel. onResume then sends code 12376, which sets the panel for the
 * active collect table. Code 0x30459 opens a dialog that adds a named table, or replaces an
 * existing table of the same name.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.activity.MusicPlayerPanel;
import com.renravan.android.activity.MusicTableListPresenter;
import com.renravan.android.app.R;
import com.renravan.android.customview.CustomDialog;
import com.renravan.android.net.ActionNotifier;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.CollectionTable;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.util.LogUtil;
import com.renravan.android.util.ThemeUtil;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.List;

public class MusicTableFragment extends Fragment {
	String logTag = "MusicTableFragment";
	View rootView;
	Activity activity;
	private RelativeLayout bottomMenu;
	MusicTableListPresenter historyAdapter;
	public ActionSlideExpandableListView resultList;
	MusicPlayerPanel menuHelper;
	private ActionNotifier statsHelper;

	/**
	 * Reloading means building a new presenter over the current tables.
	 */
	private void reloadData() {
		init_data();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		rootView = inflater.inflate(R.layout.fragment_music_table_detail, container,
				false);
		resultList = (ActionSlideExpandableListView) rootView.findViewById(R.id.wode_xihuan);

		bottomMenu = (RelativeLayout) rootView.findViewById(R.id.music_botmenu);
		menuHelper = MusicPlayerPanel.create(activity, bottomMenu,
				(ListView) rootView.findViewById(R.id.music_listtable));
		ThemeUtil.setTitleColor(activity);
		IntentFilter filter = new IntentFilter();
		filter.addAction(MediaMP3Server.seekbarAction);
		// Registered here and unregistered in onDestroy.
		activity.registerReceiver(receiver, filter);
		// Must exist before onPause and onResume, which report codes 4 and 3 with this class name.
		statsHelper = new ActionNotifier(activity);
		reloadData();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		activity.unregisterReceiver(receiver);
	}

	@Override
	public void onPause() {
		super.onPause();
		statsHelper.notifyAction(
				4, getClass().getName() + "");
	}

	@Override
	public void onResume() {
		super.onResume();

		// A new presenter is built on every resume, before it is notified and the panel refresh is
		// queued.
		init_data();
		historyAdapter.notifyDataSetChanged();
		LogUtil.E(logTag, "onresume----------mtable");
		statsHelper.notifyAction(
				3, getClass().getName() + "");
		handler.sendEmptyMessage(12376);
	}

	public void init_data() {
		List<MusicDataInterface> result = DaoManage.GetDao(activity)
				.getAllCollectTable();
		LinearLayout nullView = (LinearLayout) rootView.findViewById(R.id.data_null);
		// An empty table list shows the data_null view in place of rows.
		if (result.size() == 0) {
			nullView.setVisibility(View.VISIBLE);
		} else {
			nullView.setVisibility(View.GONE);
		}
		historyAdapter = new MusicTableListPresenter(activity, resultList, result);
		historyAdapter.bindList();
		// Set after bindList, so the presenter has no handler while it binds.
		historyAdapter.handler = handler;
	}

	/**
	 * Bound to the main looper, so codes sent from any thread run on the UI thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(android.os.Message msg) {
			int what = msg.what;
			switch (what) {
			case 23551:
				MediaMP3Server.canAudioManger = true;
				activity.finish();
				break;
			case 0x30459: // 做歌单
				showNewYiJianPopView();
				break;
			case 12376:
				String tableName = DaoManage.GetDao(activity).getActionCollectTableName();
				// Only a table name containing TYPE_LOCAL_COLLECT selects a holder in the panel;
				// any other name clears it.
				if (tableName.contains(DaoManage.TYPE_LOCAL_COLLECT)) {
					menuHelper.configItemView(menuHelper.findHolder(tableName), true);
				} else {
					menuHelper.configItemView(null, false);
				}
				break;
			default:
				break;
			}
		};
	};

	BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (MediaMP3Server.seekbarAction.equals(action)) {
				String state = intent.getStringExtra("state");
				if (MediaMP3Server.BROAD_MY_TABLE.equals(state)) {
					reloadData();
					menuHelper.configItemView(null, false);
				}
			}
		}
	};

	/**
	 * 新建歌单 popview
	 */
	public void showNewYiJianPopView() {
		LayoutInflater inflater = activity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.yijian_show_new_popview, null);

		// The dialog is sized to LogUtil's screen width and height.
		final CustomDialog pop = new CustomDialog(activity, layout,
				LogUtil.screenWidth, LogUtil.screenHeight);

		pop.setTouchable(true);
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);

		// A tap on the background dismisses the dialog without saving.
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pop.dismiss();

			}
		});
		final EditText nameText = (EditText) layout.findViewById(R.id.table_name);
		Button surceButton = (Button) layout.findViewById(R.id.table_sure);
		surceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = nameText.getText().toString();
				// The name is not trimmed, so only an exactly empty string is rejected.
				if (!name.equals("")) {
					// look for name
					List<CollectionTable> listTable = DaoManage
							.GetDao(activity).getAllCollectTable();
					boolean isContain = false;
					// Exact, case-sensitive match against existing table names.
					for (int i = 0; i < listTable.size(); i++) {
						if (listTable.get(i).getName().equals(name)) {
							isContain = true;
							break;
						}
					}
					// Both branches end with one empty table of this name; an existing one is
					// deleted first, so its contents are lost.
					if (!isContain) {
						DaoManage.GetDao(activity).addCollectTable(
								name,
								DaoManage.TABLE_USER_COLLECT,
								DaoManage.TABLE_ITEM_NULL,
								DaoManage.TYPE_LOCAL_COLLECT);
					} else {
						// 首先删除 原来的 table
						DaoManage.GetDao(activity).deleteCollectTable(name);

						// 根据名字 重新创建 table
						DaoManage.GetDao(activity).addCollectTable(
								name,
								DaoManage.TABLE_USER_COLLECT,
								DaoManage.TABLE_ITEM_NULL,
								DaoManage.TYPE_LOCAL_COLLECT);
					}
					// Rebuilds the list so the new table shows before the dialog closes.
					init_data();
					pop.dismiss();
				} else {
					Toast.makeText(activity, "请输入合理的歌单名字", Toast.LENGTH_SHORT).show();
				}
			}
		});
		Button cancelButton = (Button) layout.findViewById(R.id.table_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});

		surceButton.setOnTouchListener(new TableTouchHighlightListener());
		cancelButton.setOnTouchListener(new TableTouchHighlightListener());

		pop.showAtLocation(bottomMenu, Gravity.NO_GRAVITY, 0, 0);
	}

	class TableTouchHighlightListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The cast assumes a TextView, which both buttons are.
			switch (event.getAction()) {
			case (MotionEvent.ACTION_DOWN):
				((TextView) v).setTextColor(getResources().getColor(
						R.color.white));
				v.setBackgroundResource(R.drawable.rectangle_music_menu_1_p);
				break;
			case MotionEvent.ACTION_CANCEL:
			case (MotionEvent.ACTION_UP):
				((TextView) v).setTextColor(getResources().getColor(
						R.color.tingting_wode_menu_1_textcol));
				v.setBackgroundResource(R.drawable.rectangle_music_menu_1);
				break;
			}
			// Returning false lets the buttons' click listeners still fire.
			return false;
		}

	}
}
