/*
 * Shows recommended music sections on a home fragment and reloads them when the baby or its age
 * changes. onCreate records the current baby id and age in months from BabyAgeUtil. onCreateView
 * inflates the layout once, binds a MusicTableListPresenter to the list and starts a
 * MusicRecommendTask that reports to handler. onResume compares the stored baby and month against
 * BabyAgeUtil and, if either differs, clears the presenter and loads again. A broadcast receiver
 * for the player's seek bar action is active from onAttach until onDetach.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.activity.MusicTableListPresenter;
import com.renravan.android.listener.IndexListener;
import com.renravan.android.net.MusicRecommendTask;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.tool.BabyAgeUtil;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.ArrayList;

public class FrontFragment extends Fragment implements IndexListener {
	String logTag = "BFrontFragment";
	Activity activity;// 页面
	Bundle arguments;// 参数
	View rootView = null;// view 用于重复加载

	ActionSlideExpandableListView listView;// 菜单
	SlideExpandableAdapter menuAdapter = null;// 菜单适配器
	MusicTableListPresenter sectionAdapter;// 插入推荐歌曲

	int selectedPosition = -1;// 选择的位置
	int monthKey = 0;// 月份数
	long lastBabyId = -1;

	String[] sectionTitles = { "识字大游戏", "萝卜保卫战", "小身体大奥秘" };
	/**
	 * MessageHandler receives the results posted by MusicRecommendTask as well as the message sent
	 * from onActivityCreated.
	 */
	Handler handler = new MessageHandler(this);

	BroadcastReceiver receiver = new ActionReceiver(this);// 广播接收

	/**
	 * args is kept in the arguments field without calling super.
	 */
	@Override
	public void setArguments(Bundle args) {
		this.arguments = args;
	}

	@Override
	public final void onMonthChanged(int sectionIndex, int itemIndex) {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 全部歌曲页面
		((RelativeLayout) rootView.findViewById(R.id.layout_allsongs)).setOnClickListener(new SeeMusicClickListener(this));

		// 添加事件监听
		((RelativeLayout) rootView.findViewById(R.id.sectionHeader1)).setOnClickListener(new ToastClickListener(this));

		// 添加事件监听
		((RelativeLayout) rootView.findViewById(R.id.sectionHeader2)).setOnClickListener(new ToastClickListenerB(this));
		handler.sendEmptyMessage(1232132);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		IntentFilter intent = new IntentFilter();
		// The receiver is registered on every attach and unregistered in onDetach.
		intent.addAction(MediaMP3Server.seekbarAction);
		/**
		 * 注册服务广播
		 */
		activity.registerReceiver(receiver, intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activity = this.getActivity();
		// Converts the age pair to months, so ageResult {2, 3} gives 2*12+3 = 27.
		this.monthKey = BabyAgeUtil.ageResult[0] * 12 + BabyAgeUtil.ageResult[1];
		// lastBabyId holds the baby id. onResume compares it to detect a switch to another
		// baby.
		this.lastBabyId = BabyAgeUtil.babyId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// rootView survives view recreation. The first call inflates and loads. Later calls remove
		// the saved view from its old parent so it can be returned and attached again, since a
		// View can have only one parent.
		if (rootView == null) {
			rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_all, null);

			// 菜单列表
			listView = (ActionSlideExpandableListView) rootView.findViewById(R.id.sectionList);

			RelativeLayout icon = (RelativeLayout) rootView.findViewById(R.id.babyIcon);

			((ImageView) icon.findViewById(R.id.IMG01)).setOnClickListener(new BabyPlanClickListener(this));

			icon.setOnClickListener(new ClickLogListener(this));

			// The presenter starts with an empty list, and bindList runs before loadData so the
			// presenter is bound when results arrive.
			sectionAdapter = new MusicTableListPresenter(activity, listView, new ArrayList());
			sectionAdapter.bindList();
			this.loadData();

			rootView.setFocusable(true);
			rootView.requestFocus();
			rootView.setFocusableInTouchMode(true);
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onDetach() {
		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
		// The catch lets the detach continue.
		try {
			getActivity().unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();

		// 宝宝或月龄变化时重新加载歌单
		if (this.lastBabyId != BabyAgeUtil.babyId || this.monthKey != (BabyAgeUtil.ageResult[0] * 12 + BabyAgeUtil.ageResult[1])) {
			this.monthKey = BabyAgeUtil.ageResult[0] * 12 + BabyAgeUtil.ageResult[1];
			this.lastBabyId = BabyAgeUtil.babyId;

			// Old items are cleared before the new request so sections for the old month do not
			// mix with the new ones.
			sectionAdapter.clearItems();
			this.loadData();
		}
	}

	/**
	 * 获取数据
	 * */
	private void loadData() {
		// Each call starts a new task with the current monthKey; the last argument is always 0 in
		// this class.
		new MusicRecommendTask(activity, handler, monthKey, 0).execute();
	}
}
