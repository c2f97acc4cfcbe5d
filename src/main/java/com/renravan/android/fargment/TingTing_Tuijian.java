/*
 * Shows recommended audio items for the baby's age in months, loaded page by page through pull-up
 * loading. onCreate registers a broadcast receiver for the player's seekbar action on the host
 * activity, and onDestroy unregisters it. The first view creation builds the list and adapter and
 * starts the first request. Replies arrive at requestHandler, which shares collections,
 * historyAdapter, listView, currentPage and maxPage with this class.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.renravan.android.activity.RecommendAdapter;
import com.renravan.android.app.R;
import com.renravan.android.http.HttpRequestThread;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.CollectionTable;
import com.renravan.android.util.AppConfig;
import com.renravan.android.util.LogUtil;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListViewRefresh;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class TingTing_Tuijian extends Fragment implements XListView.IXListViewListener {
	String logTag = "TingTing_Tuijian";
	Activity activity;
	View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = getActivity();
		ageInMonths = AppConfig.babyAge[0] * 12 + AppConfig.babyAge[1];
		IntentFilter filter = new IntentFilter();
		filter.addAction(MediaMP3Server.seekbarAction);
		// Registered once per fragment instance in onCreate, so the matching unregister is in
		// onDestroy and not in the view callbacks.
		activity.registerReceiver(receiver, filter);
	}

	int ageInMonths = 0;
	int currentPage = 0;
	boolean loaded = true;
	private List<CollectionTable> collections;
	RecommendAdapter historyAdapter;
	Handler requestHandler = new TuijianHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.babysee_music_tuijian, null);

			listView = (ActionSlideExpandableListViewRefresh) rootView.findViewById(R.id.list_serchdata);
			// 上拉加载
			listView.setPullLoadEnable(true);
			// Pull-to-refresh is off, and onRefresh is empty, so only pull-up loading triggers
			// requests.
			listView.setPullRefreshEnable(false);
			listView.setXListViewListener(this);

			collections = new ArrayList<CollectionTable>();
			initAdapter();
			// The adapter is created before the first request so a reply has a list to fill.
			gethttp();

		} else {
			// 缓存的rootView需要判断是否已经被加过parent，
			// 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}
	
	@Override
	public void onDestroyView() 
	{
		super.onDestroyView();
		
	}

	@Override
	public void onDestroy() {
		// Called before super.onDestroy so getActivity still returns the activity that registered
		// the receiver.
		getActivity().unregisterReceiver(receiver);
		super.onDestroy();
	}

	private void initAdapter() {
		historyAdapter = new RecommendAdapter<CollectionTable>(activity, listView, collections);
		
		historyAdapter.initHistoryView();
	}

	public void gethttp() { // 获取推荐列表
		HttpRequestThread thread = new HttpRequestThread(activity, requestHandler, ageInMonths, currentPage);
		thread.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// On each resume the list redraws from the adapter's current data, then the handler
		// receives message 12376.
		historyAdapter.notifyDataSetChanged();

		requestHandler.sendEmptyMessage(12376);
		LogUtil.E(logTag, "tuijian-----onResume");
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// Loading continues only while currentPage is below maxPage. maxPage starts at 0, so until
		// it is set, the first pull-up disables loading and shows the toast.
		if (currentPage < maxPage) {
			gethttp();
		} else {
			listView.setPullLoadEnable(false);
			// Duration 0 equals Toast.LENGTH_SHORT.
			Toast.makeText(activity, "没有更多资源可加载", 0).show();

		}

	}

	final void stopAllRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	ActionSlideExpandableListViewRefresh listView;
	int maxPage;
	BroadcastReceiver receiver = new TuijianReceiver(this);

}
