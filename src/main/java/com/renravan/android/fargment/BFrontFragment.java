/*
 * Shows a home-screen fragment whose expandable list is filled by HistoryAdapter. Network loads
 * are keyed by the baby's age in months. onCreate caches the activity, the age and the baby id.
 * onCreateView inflates the layout once and reuses it after that, wiring the banner clicks and
 * starting a load. onActivityCreated wires three tiles and posts a message that makes the handler
 * call setGhistory. onResume reloads, and clears the adapter first when the baby id or age has
 * changed. A receiver for the MP3 seek-bar action is registered on attach and removed when the
 * view is destroyed.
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
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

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
 * BabyChangeListener is implemented, but startdata and changeBabyName are empty here, so a baby
 * change reaches this fragment only through the comparison in onResume.
 */
public class BFrontFragment extends Fragment implements BabyChangeListener {
	String tag = "BFrontFragment";
	View rootView = null;
	ActionSlideExpandableListView listView;
	FrontSlideAdapter slideAdapter = null;
	ChangeParentViewListener parentViewCallback;
	int selectedPosition = -1;
	Bundle arguments;
	/**
	 * Age in months, years times 12 plus months: babyAge {1, 5} gives 17. It is compared against
	 * AppConfig on each resume.
	 */
	int monthKey = 0;
	long lastBabyId = -1l;
	Activity  activity;
	HistoryAdapter historyAdapter;
	String titles[] = {"识字大游戏", "萝卜保卫战", "小身体大奥秘"};
	public void setOnChangeParentView(ChangeParentViewListener parentViewCallback) {
		this.parentViewCallback = parentViewCallback;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		monthKey = AppConfig.babyAge[0] * 12 + AppConfig.babyAge[1];
		// This holds the baby id seen at creation. onResume compares it with
		// AppConfig.babyId.
		lastBabyId = AppConfig.babyId;

	}

	
	@Override
	public void startdata(int position, int len) {
		
	}

	/**
	 * The handler is created when the fragment is constructed, so it is bound to that thread's
	 * looper and handleMessage runs there. Code 1232132 is the only one handled, and it makes the
	 * adapter refresh its history view.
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

	/**
	 * Tells the slide-expandable list which child of a row toggles expansion and which child
	 * expands. Both lookups return null if the row layout lacks those ids.
	 */
	public class FrontSlideAdapter extends AbstractSlideExpandableListAdapter {

		public FrontSlideAdapter(ListAdapter wrapped) {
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
		// The view is inflated once and kept when the view is recreated, so the list, the click
		// bindings and the adapter are set up only the first time.
		if (rootView == null) {
			rootView = LayoutInflater.from(activity).inflate(
					R.layout.baby_see_front, null);
			listView = (ActionSlideExpandableListView) rootView
					.findViewById(R.id.tuijian);

			bindClicks();
			
			// historyAdapter is assigned only here, yet onActivityCreated and onResume use it, so
			// both rely on onCreateView having run first.
			historyAdapter = new HistoryAdapter<>(activity, listView, new ArrayList<>());
			historyAdapter.initHistoryView();
			gethttp();
			rootView.setFocusable(true);
			rootView.requestFocus();
			rootView.setFocusableInTouchMode(true);
		} else {
			// A kept view may still belong to the old container. Android throws if a view that has
			// a parent is added again, so it is detached before it is returned.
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
		// onActivityCreated runs after onCreateView, so rootView is set. The first two tiles
		// differ only in the type extra, "1" versus "2".
		RelativeLayout tingtingView = (RelativeLayout)rootView.findViewById(R.id.home_tingting_view);
		tingtingView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.putExtra("type", "1");
				intent.setClass(getActivity(), BabySeeMusicActivity.class);
				startActivity(intent);
			}
		});
		RelativeLayout duduView = (RelativeLayout)rootView.findViewById(R.id.home_dudu_view);
		duduView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.putExtra("type", "2");
				intent.setClass(getActivity(), BabySeeMusicActivity.class);
				startActivity(intent);
			}
		});
		RelativeLayout mRelativeLayout = (RelativeLayout)rootView.findViewById(R.id.home_kankan_view);
		mRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		// The message is posted rather than called directly, so setGhistory runs on a later pass
		// of the handler's message loop.
		handler.sendEmptyMessage(1232132);
	};
	
	
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        // The receiver is registered on the activity, so it must be unregistered from that same
        // activity, which onDestroyView does.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MediaMP3Server.seekbarAction);
        activity.registerReceiver(receiver, intentFilter);
	}
	
	
	BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

		}

	};
	
	
	
	
	@Override
	public void onDestroyView() {
		try{
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered, and the catch only logs it.
			getActivity().unregisterReceiver(receiver);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		super.onDestroyView();
	}
	
	
	
	/**
	 * Called from onCreateView with rootView already inflated. The image and its enclosing layout
	 * get separate listeners, so a tap on the image goes to the image's own listener.
	 */
	private void bindClicks(){
		RelativeLayout babyseeLayout = (RelativeLayout) rootView.findViewById(R.id.babysee_front);
		ImageView babysee_front_img = (ImageView) babyseeLayout.findViewById(R.id.babysee_front_img);
		babysee_front_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				int day = 1;
				// Computed at tap time from AppConfig, so it gives the current age even before
				// monthKey is refreshed.
				int moth = AppConfig.babyAge[0] * 12 + AppConfig.babyAge[1];
				
				long [] arrayid = new long[1];
				String [] arrayname = new String[1];
				int [] arrayclassid = new int[1];
				
				// Each single-element array contributes only its first element, so the extras are
				// a long, a String and an int. The receiving activity must read arrayid with
				// getLongExtra.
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
				intent.putExtra("moth", moth);
				intent.putExtra("day", day);
				intent.putExtra("titalname", "");
				intent.putExtra("qastype", 2);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				
			}
		});
		babyseeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Reports action code 10 with the value "1" through ActionNotifier; no screen is
				// opened here.
				new ActionNotifier(activity).notifyAction(10, "1");
				
			}
		});
		
	}
	
	

	@Override
	public void onResume() {
		super.onResume();
		// Example: the fragment is created at 17 months and resumed after AppConfig moves to 18.
		// monthKey and lastBabyId are then refreshed and the adapter is cleared.
		if(lastBabyId != AppConfig.babyId || monthKey != AppConfig.babyAge[0] * 12 + AppConfig.babyAge[1]){
 			monthKey = AppConfig.babyAge[0] * 12 + AppConfig.babyAge[1];
 			lastBabyId = AppConfig.babyId;
 			gethttp();
 			historyAdapter.clearData();
 		}
		// Runs on every resume, whether or not the block above ran, and is followed by a list
		// refresh.
		gethttp();
		historyAdapter.notifyDataSetChanged();
		
	}

	
	/**
	 * The bundle is kept only in this field and super is not called, so getArguments() does not
	 * return it.
	 */
	@Override
	public void setArguments(Bundle args) {
		arguments = args;
	}

	@Override
	public void changeBabyName(BabyData babyData) {
		
	}
	
	
	
	
}
