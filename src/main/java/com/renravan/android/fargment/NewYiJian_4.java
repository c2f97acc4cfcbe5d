/*
 * Shows a paged, expandable list of history items loaded over HTTP, with pull-to-load-more.
 * onCreate derives the request page from AppConfig.babyAge and reads the list type from the
 * hosting activity's intent. The first view creation sets up the list and adapter and sends the
 * first request. Each load-more gesture sends another request through gethttp, and results arrive
 * on resultHandler; resetRefresh is available to stop the list's refresh and load-more indicators.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renravan.android.activity.HistoryListAdapter;
import com.renravan.android.app.R;
import com.renravan.android.http.HttpRequestThread;
import com.renravan.android.util.AppConfig;
import com.renravan.android.util.LogUtil;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListViewRefresh;

import java.util.ArrayList;

import me.maxwin.view.XListView;

public class NewYiJian_4 extends Fragment implements XListView.IXListViewListener {

	String logTag = "NewYiJian_4";
	Activity activity;
	View rootView;
	ActionSlideExpandableListViewRefresh listView;
	HistoryListAdapter historyAdapter;
	Handler handler;
	int pageIndex = 0;
	int pageCount = 0;
	int listType = 10;
	Handler resultHandler = new HttpResultHandler(this);
	BroadcastReceiver refreshReceiver = new RefreshReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		// pageIndex combines the two babyAge values as first * 12 + second. For example, 1 and 3
		// give 15. babyAge must hold at least two entries.
		pageIndex = AppConfig.babyAge[0] * 12 + AppConfig.babyAge[1];
		// The intent extra replaces the field's initial 10; when "newtype" is absent, the value
		// becomes 2.
		listType = activity.getIntent().getIntExtra("newtype", 2);
		LogUtil.E(logTag, "---------------------------newtype="+listType);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_new_yi_jian_4, null);
			listView = (ActionSlideExpandableListViewRefresh) rootView.findViewById(R.id.tuijian_list);

			// Load-more is enabled and this fragment is the list listener, so onLoadMore runs when
			// the user pulls past the end.
			listView.setPullLoadEnable(true);
			listView.setXListViewListener(this);
				
			// The adapter starts with an empty list, and rows appear only after a request result
			// is handled.
			historyAdapter = new HistoryListAdapter<>(activity, listView, new ArrayList<>(),listType);
			historyAdapter.initHistoryView();
			
			gethttp();
			
		} else {
			ViewGroup p = (ViewGroup) rootView.getParent();
			if (p != null) {
				p.removeView(rootView);
			}
		}

		return rootView;
	}
	
	/**
	 * Both indicators are stopped, and the refresh time label is set to "just now".
	 */
	final void resetRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	
	

	
	
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// Each load-more sends the same pageIndex and pageCount, because this class never changes
		// them after onCreate.
		gethttp();
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	

	public void gethttp() {
		// A new thread is started for each call, and results are delivered to resultHandler rather
		// than the handler set through setHandler.
		new HttpRequestThread(activity,resultHandler,pageIndex,pageCount).start();
	}
	
}
