/*
 * Shows a paged list of recommended items for the baby's age in months. The first onCreateView
 * sets up a load-more list backed by a MusicTableRefreshPresenter and fetches page 0 through
 * MusicRecommendTask. Each load-more fetches the current page, and RecommendHandler appends the
 * results and advances page. A ListEventReceiver listens for the seekbar action while the fragment
 * is attached.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renravan.android.R;
import com.renravan.android.activity.MusicTableRefreshPresenter;
import com.renravan.android.net.MusicRecommendTask;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.tool.BabyAgeUtil;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListViewRefresh;

import java.util.ArrayList;

public final class RecommendFragment extends Fragment implements me.maxwin.view.XListView.IXListViewListener {
	String tag = "TingTing_Tuijian_2";
	Activity activity;
	/**
	 * Computed in onCreate as the first ageResult element times 12 plus the second, and sent with
	 * each page request.
	 */
	int month = 0;
	/**
	 * Zero-based page to request next. Only RecommendHandler increments it, after records arrive,
	 * so a failed request asks for the same page on the next load-more.
	 */
	int page = 0;
	Handler handler = new RecommendHandler(this);
	ActionSlideExpandableListViewRefresh listView;
	MusicTableRefreshPresenter adapter;
	/**
	 * Registered in onAttach and unregistered in onDetach.
	 */
	BroadcastReceiver receiver = new ListEventReceiver(this);
	View rootView;
	
	private void loadPage() {
		MusicRecommendTask musicRecommendTask = new MusicRecommendTask(
				this.activity, this.handler, this.month, this.page);
		musicRecommendTask.execute();
	}
	
	@Override
	public final void onRefresh() {
	}

	@Override
	public final void onLoadMore() {
		this.loadPage();
	}

	public final void onActivityCreated(Bundle paramBundle) {
		super.onActivityCreated(paramBundle);
	}

	public final void onAttach(Activity paramActivity) {
		super.onAttach(paramActivity);
		IntentFilter filter = new IntentFilter();
		filter.addAction(MediaMP3Server.seekbarAction);
		paramActivity.registerReceiver(this.receiver, filter);
	}

	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		this.activity = (Activity) getActivity();
		month = BabyAgeUtil.ageResult[0] * 12 + BabyAgeUtil.ageResult[1];
	}

	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		if (this.rootView == null) {
			this.rootView = paramLayoutInflater.inflate(
					R.layout.activity_childemusic_list, null);
			this.listView = ((ActionSlideExpandableListViewRefresh) this.rootView
					.findViewById(R.id.list_musictable));
			// Load-more stays on until RecommendHandler finds the presenter holding at least the
			// total reported with a response.
			this.listView.setPullLoadEnable(true);
			this.listView.setXListViewListener(this);
			// The presenter starts empty. Records are added only when RecommendHandler receives
			// them.
			this.adapter = new MusicTableRefreshPresenter(this.activity, this.listView,
					new ArrayList());
			this.adapter.bindList();
			this.loadPage();
		} else {
			// Detaches the cached view from an earlier parent. Because the view is reused, page 0
			// is requested only once per fragment instance.
			ViewGroup rootView = ((ViewGroup) this.rootView.getParent());
			if (rootView != null) {
				rootView.removeView(this.rootView);
			}
		}
		return this.rootView;
	}

	public final void onDetach() {
		// Done before super.onDetach, while getActivity() still returns the activity that
		// registered the receiver.
		getActivity().unregisterReceiver(this.receiver);
		super.onDetach();
	}
}
