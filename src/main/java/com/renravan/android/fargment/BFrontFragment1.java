/*
 * Shows a home-screen fragment whose banner sits in a header view of the expandable history list,
 * while three tiles sit in a layout of the root view. The fragment itself handles clicks for all
 * of them. onCreateView builds the view once and starts a network load keyed by the baby's age in
 * months. onActivityCreated posts a message that makes the handler refresh the history view.
 * onResume reloads, and clears the adapter when the baby id or age has changed. When scrolling
 * stops, a scroll listener reports the position below the visible rows to startdata. The seek-bar
 * broadcast receiver is registered on the application context.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renravan.android.activity.BabyPlanActivity_S;
import com.renravan.android.activity.BabySeeMusicActivity;
import com.renravan.android.activity.HistoryAdapter;
import com.renravan.android.app.R;
import com.renravan.android.http.HttpRequestThread;
import com.renravan.android.net.ActionNotifier;
import com.renravan.android.listener.BabyChangeListener;
import com.renravan.android.listener.ChangeParentViewListener;
import com.renravan.android.util.AppConfig;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.BabyData;
import com.tjerkw.slideexpandable.library.AbstractSlideExpandableListAdapter;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.ArrayList;

/**
 * View.OnClickListener is implemented so that one onClick can dispatch by view id for the banner,
 * its image and the three tiles.
 */
public class BFrontFragment1 extends Fragment implements BabyChangeListener ,View.OnClickListener{
	String tag = "BFrontFragment1";
	View rootView = null;
	ActionSlideExpandableListView listView;
	FrontSlideAdapter1 slideAdapter = null;
	ChangeParentViewListener parentViewCallback;
	int selectedPosition = -1;
	Bundle arguments;
	/**
	 * Age in months, years times 12 plus months: babyAge {2, 0} gives 24. It is also sent as the
	 * moth extra when the banner image is tapped.
	 */
	int monthKey = 0;
	long lastBabyId = -1l;
	Activity  activity;
	HistoryAdapter historyAdapter;
	String titles[] = {"识字大游戏", "萝卜保卫战", "小身体大奥秘"};
	RelativeLayout babyseeLayout;
	
	public void setOnChangeParentView(ChangeParentViewListener parentViewCallback) {
		this.parentViewCallback = parentViewCallback;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		monthKey = AppConfig.babyAge[0] * 12 + AppConfig.babyAge[1];
		lastBabyId = AppConfig.babyId;

	}

	
	@Override
	public void startdata(int position, int len) {
		
	}

	/**
	 * The handler is bound to the looper of the thread that constructs the fragment. Code 1232132
	 * is the only one handled, and it makes the adapter refresh its history view.
	 */
	Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1232132:
				historyAdapter.setGhistory();
				break;

			}
		};
	};

	/**
	 * Starts a new background request on every call. The request gets this handler and the current
	 * monthKey, and its last argument is always 0 here.
	 */
	public void gethttp() {
		HttpRequestThread httpRequest = new HttpRequestThread(activity,
				handler, monthKey, 0);
		httpRequest.start();
	}

	public class FrontSlideAdapter1 extends AbstractSlideExpandableListAdapter {

		public FrontSlideAdapter1(ListAdapter wrapped) {
			super(wrapped);
		}

		@Override
		public View getExpandToggleButton(View view) {
			return view.findViewById(R.id.item_more);
		}

		@Override
		public void callbackclickitem(boolean open, View expandableview,
				final int position) {
			// 当菜单点开时

		}

		@Override
		public View getExpandableView(View convertView) {
			return convertView.findViewById(R.id.expandable);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once and kept when the view is recreated, so the headers, listeners
		// and adapter are set up only the first time.
		if (rootView == null) {
			rootView = LayoutInflater.from(activity).inflate(
					R.layout.baby_see_front1, null);
			listView = (ActionSlideExpandableListView) rootView
					.findViewById(R.id.tuijian);
			// Both header views are added before HistoryAdapter is created with this list.
			View view = View.inflate(activity, R.layout.baby_see_head, null);
			listView.addHeaderView(view);
			// The tile layout is looked up in rootView, not in the headers.
			babyseeLayout = (RelativeLayout) rootView.findViewById(R.id.home_babysee_view1);
			View views = View.inflate(activity, R.layout.baby_see_view, null);
			listView.addHeaderView(views);
			babyseeLayout.findViewById(R.id.home_tingting_view).setOnClickListener(BFrontFragment1.this);
			babyseeLayout.findViewById(R.id.home_dudu_view).setOnClickListener(BFrontFragment1.this);
			babyseeLayout.findViewById(R.id.home_kankan_view).setOnClickListener(BFrontFragment1.this);
			
			historyAdapter = new HistoryAdapter<>(activity, listView, new ArrayList<>());
			historyAdapter.initHistoryView();
			// The banner and its image are found in the first header, not in rootView.
			view.findViewById(R.id.babysee_front).setOnClickListener(BFrontFragment1.this);
			view.findViewById(R.id.babysee_front_img).setOnClickListener(BFrontFragment1.this);
			gethttp();

				listView.setOnScrollListener(new OnScrollListener() {
					
					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
						switch (scrollState) {
						case OnScrollListener.SCROLL_STATE_FLING:
							//滑动
							break;
						case OnScrollListener.SCROLL_STATE_IDLE:
							// Passes the index just past the last visible row and the total row
							// count, headers included. First visible 10 with 6 children and 40
							// rows gives startdata(16, 40). startdata's body is empty here.
							startdata(view.getFirstVisiblePosition()+view.getChildCount(), view.getCount());
							//停止
							break;
						case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:            //滑动
							break;
						}
						
					}
					
					@Override
					public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
							int totalItemCount) {
					}
				});

			rootView.setFocusable(true);
			rootView.requestFocus();
			rootView.setFocusableInTouchMode(true);
		} else {
			// A kept view may still have the old parent, and Android throws if it is added again,
			// so it is detached first.
			ViewGroup group = (ViewGroup) rootView.getParent();
			if (null != group) {
				group.removeView(rootView);
			}
		}

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// If these lookups find the same tile views bound in onCreateView, these listeners replace
		// the fragment's onClick, since a view holds one click listener. Both paths give the same
		// result for each tile.
		RelativeLayout tingtingView = (RelativeLayout)rootView.findViewById(R.id.home_tingting_view);
		tingtingView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.putExtra("type", "2");
				intent.setClass(getActivity(), BabySeeMusicActivity.class);
				startActivity(intent);
			}
		});
		RelativeLayout duduView = (RelativeLayout)rootView.findViewById(R.id.home_dudu_view);
		duduView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// 0 is Toast.LENGTH_SHORT.
				Toast.makeText(activity, "开发中，敬请期待", 0).show();
			}
		});
		RelativeLayout mRelativeLayout = (RelativeLayout)rootView.findViewById(R.id.home_kankan_view);
		mRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(activity, "开发中，敬请期待", 0).show();
			}
		});
		// The message is posted, so setGhistory runs on a later pass of the handler's loop, after
		// onCreateView has created historyAdapter.
		handler.sendEmptyMessage(1232132);
	};
	
	
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MediaMP3Server.seekbarAction);
        // The receiver is registered on the application context, which outlives the activity, so
        // onDestroyView must unregister it from the application context too.
        activity.getApplicationContext().registerReceiver(receiver, intentFilter);
	}
	
	
	BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

		}

	};
	
	
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try{
			// The catch logs the IllegalArgumentException that is thrown when the receiver is not
			// registered on that context.
			getActivity().getApplicationContext().unregisterReceiver(receiver);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}


	@Override
	public void onResume() {
		super.onResume();
		// Example: created at 24 months and resumed after AppConfig moves to 25, so monthKey and
		// lastBabyId are refreshed and the adapter is cleared.
		if(lastBabyId != AppConfig.babyId || monthKey != AppConfig.babyAge[0] * 12 + AppConfig.babyAge[1]){
 			monthKey = AppConfig.babyAge[0] * 12 + AppConfig.babyAge[1];
 			lastBabyId = AppConfig.babyId;
 			gethttp();
 			historyAdapter.clearData();
 		}
		// Runs on every resume, whether or not the block above ran.
		gethttp();
		historyAdapter.notifyDataSetChanged();
		
	}

	
	@Override
	public void setArguments(Bundle args) {
		arguments = args;
	}

	@Override
	public void changeBabyName(BabyData babyData) {
		
	}

	@Override
	public void onClick(View view) {
		// Ids that are not listed fall to default and do nothing.
		switch (view.getId()) {
		case R.id.babysee_front:
			
			// Reports action code 10 with the value "1" through ActionNotifier; no screen is
			// opened.
			new ActionNotifier(activity).notifyAction(10, "1");
			
			break;
		case R.id.babysee_front_img:
			
				int day = 1;
				
				long [] arrayid = new long[1];
				String [] arrayname = new String[1];
				int [] arrayclassid = new int[1];
				
				// Each single-element array contributes only its first element, so the receiving
				// activity must read arrayid as a long.
				arrayid[0] = 2169;
				arrayname[0] = "音乐发展路线图1:序言";
				arrayclassid[0] = 1;
				Intent intent = new Intent();
				intent.setClass(activity, BabyPlanActivity_S.class);
				intent.putExtra("arrayid", arrayid[0]);
				intent.putExtra("arrayname", arrayname[0]);
				intent.putExtra("arrayclassid", arrayclassid[0]);
				intent.putExtra("index", 0);
				intent.putExtra("classid", -1);
				intent.putExtra("pageindex", 0);
				// Uses the cached monthKey, which is refreshed only in onCreate and onResume, not
				// a fresh reading of AppConfig.
				intent.putExtra("moth", monthKey);
				intent.putExtra("day", day);
				intent.putExtra("titalname", "");
				intent.putExtra("qastype", 2);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				
				
			break;
		case R.id.home_tingting_view:
			Intent intent2 = new Intent();
			intent2.putExtra("type", "2");
			intent2.setClass(activity, BabySeeMusicActivity.class);
			startActivity(intent2);
			break;
		case R.id.home_dudu_view:
			Toast.makeText(activity, "开发中，敬请期待", 0).show();
			
			break;
		case R.id.home_kankan_view:
			Toast.makeText(activity, "开发中，敬请期待", 0).show();
			break;

		default:
			break;
		}
		
	}

}
