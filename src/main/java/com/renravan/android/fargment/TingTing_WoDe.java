/*
 * Shows the "my" page of the music section: three fixed menu rows for favourites, downloads and
 * local files, above a history list read from the database. The view is inflated once and cached.
 * On first creation initmenu adds the menu rows and init_Data fills the history list through
 * HistoryAdapter. A broadcast receiver for the player's seekbar action is registered when the
 * fragment attaches and unregistered when it detaches. requestHandler and receiver are built at
 * construction with a reference to this fragment.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.activity.HistoryAdapter;
import com.renravan.android.app.R;
import com.renravan.android.util.DisplayUtil;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.CollectionTable;
import com.renravan.android.sql.DaoManage;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.List;

public class TingTing_WoDe extends Fragment implements DialogInterface.OnClickListener
{
	String logTag = "TingTing_WoDe";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();

	}
	Activity activity;
	View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		if (rootView==null) {
			
			 rootView = LayoutInflater.from(getActivity()).inflate(R.layout.babysee_music_wode, null);
			 
			 historyList = (ActionSlideExpandableListView) rootView.findViewById(R.id.wode_lishi);
			 // The history list does not take focus.
			 historyList.setFocusable(false);
			 
			 initmenu();
			 // historyList must be assigned before init_Data, which hands it to the adapter and
			 // resizes it.
			 init_Data();

		}else
		{
			//缓存的rootView需要判断是否已经被加过parent，
			//如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent!=null)
			{
				parent.removeView(rootView);
			}
		}
		return rootView;
	}	
	@Override 
	public void onActivityCreated(Bundle savedInstanceState) 
	{ 
		super.onActivityCreated(savedInstanceState); 
		
		
	} 
	
	public void init_Data()
	{
		
		 // History is read once, when the view is first built; returning to the cached view shows
		 // the same rows.
		 List<CollectionTable> dataList = DaoManage.GetDao(activity).getHistory();
		 if (dataList.size()==0) {
		 }
		
		 historyAdapter = new HistoryAdapter<CollectionTable>(activity,historyList, dataList);
		 historyAdapter.initHistoryView();
		 // The list height is set from its current items, so it shows all rows at their full
		 // height instead of scrolling internally.
		 AppUtils.fitListViewHeight(historyList);
	}
	
	
	 HistoryAdapter historyAdapter = null;
	   @Override
		public void onClick(DialogInterface dialog, int which) {
		
			
		}
		public ActionSlideExpandableListView historyList;
	public void initmenu() {
		LinearLayout menu = (LinearLayout) rootView.findViewById(R.id.wode_menu);
		// Every menu row shares this layout: full width and 52dp high, converted to pixels for the
		// current screen density.
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(activity.getResources(), 52f));
		for (int i = 0; i < 3; i++) {
			View item = LayoutInflater.from(getActivity()).inflate(R.layout.babysee_music_wode_item1, null);
			bindMenuItem((RelativeLayout)item,i);
			// Each row is tagged with its position 0–2, the same index bindMenuItem used to pick
			// its title and icon.
			item.setTag(i);
			menu.addView(item,  params);
		}
		
	}
	
	BroadcastReceiver receiver =  new WoDeReceiver(this);

	   Handler requestHandler = new WoDeHandler(this);

	private void bindMenuItem(RelativeLayout item,int position)
	{
		
		ImageView img_item = (ImageView) item.findViewById(R.id.item_img);
		
		TextView tital = (TextView) item.findViewById(R.id.item_tital);
		TextView number = (TextView) item.findViewById(R.id.item_number);
		// Positions 0–2 set the title and icon; any other position keeps what the inflated layout
		// shows but still gets the click listener.
		switch (position) {
		case 0:
			tital.setText("我的最爱");
			img_item.setImageResource(R.drawable.tingting_wode_love);
			break;
		case 1:
			tital.setText(R.string.babysee_music_wode_xiazai);
			img_item.setImageResource(R.drawable.tingting_wode_dow);
			break;
		case 2:
			tital.setText(R.string.babysee_music_wode_bendi);
			img_item.setImageResource(R.drawable.tingting_wode_local);
			break;

		default:
			break;
		}
		// Every row gets a listener holding only this fragment, so the row's tag is what tells the
		// rows apart.
		item.setOnClickListener(new WoDeMenuClickListener(this));
	}
	
	/**
	 * receiver is created during construction, so it exists by onAttach. It is registered on the
	 * host activity here and unregistered in onDetach.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		IntentFilter filter = new IntentFilter();
		filter.addAction(MediaMP3Server.seekbarAction);
		// Uses the activity passed in because the activity field is only set later, in onCreate.
		activity.registerReceiver(receiver, filter);
		
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	@Override
	public void onDetach() {
		// Called before super.onDetach so getActivity still returns the host the receiver was
		// registered on.
		getActivity().unregisterReceiver(receiver);
		super.onDetach();
	}
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
}
