/*
 * Searches songs by keyword. search reads the text box, rejects empty input with a toast and
 * passes the text to searchKeyword. searchKeyword starts a MusicSearchTask whose results go to
 * handler, then logs action 21 with the keyword; showResult appends a result's records to the list
 * presenter. onCreate reads the "serch" extra and computes month before the subclass
 * MusicAndSrech_ binds the views and makes the first request.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renravan.android.net.ActionNotifier;
import com.renravan.android.net.DataEvent;
import com.renravan.android.net.MusicSearchTask;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.Logger;
import com.renravan.android.ui.TopMenu;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

public class MusicAndSrech extends Activity
{
	String keyword;// 搜索关键字
	EditText searchInput;
	RelativeLayout contentLayout, emptyLayout;
	ActionSlideExpandableListView listView;// 搜索结果列表
	MusicPlayerPanel listLoader; // 例表控制类
	int month = 0;
	int offset = 0;
	boolean isLoadingMore = false;
	MusicTableListPresenter adapter; // 控制列表行的数据类
	ActionNotifier tracker;// 统计控制类
	Handler handler = new SearchHandler(this);
	BroadcastReceiver receiver = new SearchReceiver(this);
	TopMenu viewHelper;
	String query = null;

	private int pageSize = 0;
	private int pageCount = 0;
	String TAG = "MusicSrechAndClass";

	// 输入关键字搜索
	public final void search() {
		// Rows are cleared before the check, so empty input also leaves an empty list.
		adapter.clearItems();
		String serchKey = searchInput.getText().toString();
		if (serchKey != null && !serchKey.equals("")) {
			searchKeyword(serchKey);
		} else {
			Toast.makeText(getApplicationContext(), "请输入内容", 1000).show();
		}

	}

	// 响应服务数据
	public final void showResult(DataEvent dataMsg) {
		// 输出列表
		adapter.addItems(dataMsg.records);

	}

	public final void searchKeyword(String keyword) {
		// Unless more results are being loaded, the offset restarts at 0 and rows are cleared. The
		// offset itself is not passed to MusicSearchTask.
		if (!isLoadingMore) {
			offset = 0;
			adapter.clearItems();
		}
		new MusicSearchTask(this.getApplicationContext(), handler, keyword).execute();
		tracker.notifyAction(21, keyword);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.init(this);

		Intent intent = getIntent();
		keyword = intent.getStringExtra("serch");
		// The first element times 12 plus the second: values 1 and 5 give 17.
		month = BabyAgeUtil.ageResult[0] * 12 + BabyAgeUtil.ageResult[1];
		isLoadingMore = false;
		Logger.log(TAG, "serch = " + keyword);

		tracker = new ActionNotifier(getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in MusicAndSrech_.onViewChanged.
		unregisterReceiver(receiver);
	}

	protected void onPause() {
		super.onPause();
		// Sends action 4 on pause and 3 on resume, each with the class name and a trailing bar.
		tracker.notifyAction(4, getClass().getName() + "|");
	}

	protected void onResume() {
		super.onResume();
		tracker.notifyAction(3, getClass().getName() + "|");
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}
}
