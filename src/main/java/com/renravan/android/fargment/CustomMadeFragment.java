/*
 * Shows a ViewPager with one page per user channel loaded from ChannelManager. The pages reuse
 * four inflated views, so page i always shows view i % 4 and pages four apart share a view. The
 * view hierarchy, DataManager and channel list are built once on the first onCreateView. Later
 * calls only detach the cached root so it can be returned again. Arguments and a parent-view
 * listener are only stored in fields by their setters.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.renravan.android.app.R;
import com.renravan.android.listener.ChangeParentViewListener;
import com.renravan.android.util.LogUtil;
import com.renravan.data.channel.ChannelItem;
import com.renravan.data.channel.ChannelManager;
import com.renravan.data.db.DataManager;

import java.util.ArrayList;

public class CustomMadeFragment extends Fragment{
    
	String TAG = "CustomMadeFragment";
	ViewPager viewPager;
	
	private ArrayList<ChannelItem> channels = new ArrayList<ChannelItem>();
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	
	Activity activity;
	Bundle args;
	boolean loaded = false;
	
    ArrayList<View> pageViews;

    DataManager dataManager;
	ChangeParentViewListener parentViewListener;
	
	int screenWidth;
	int itemWidth;
	
	public ImageView leftShade;
	public ImageView rightShade;
	
	View rootView = null;
	public ViewPager.OnPageChangeListener pageListener = new PageChangeListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
	}

	private void loadChannels(){
		ChannelManager chm = ChannelManager.getManage(dataManager);
		this.channels = (ArrayList<ChannelItem>)chm.getUserChannel();
	}
	
	Handler handler = new ChannelHandler(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	    if(rootView == null){
	    	rootView = LayoutInflater.from(activity).inflate(R.layout.custommade, null);
	    	dataManager = new DataManager(activity);
	    	leftShade = (ImageView)rootView.findViewById(R.id.shade_left);
	    	rightShade = (ImageView)rootView.findViewById(R.id.shade_right);
	    	viewPager = (ViewPager)rootView.findViewById(R.id.mViewPager);
	    	screenWidth = LogUtil.getWindowsWidth(activity);
	    	// Integer division into seven slots: a width of 1080 gives 154.
	    	itemWidth = screenWidth / 7;
	    	pageViews = new ArrayList<View>();
	    	LayoutInflater _inflater = activity.getLayoutInflater();
	    	// Exactly four page views. Both adapter methods depend on this count when mapping a
	    	// page position to a view.
	    	pageViews.add(_inflater.inflate(R.layout.customitem1, null));
	    	pageViews.add(_inflater.inflate(R.layout.customitem1, null));
	    	pageViews.add(_inflater.inflate(R.layout.customitem1, null));
	    	pageViews.add(_inflater.inflate(R.layout.customitem1, null));
	    	ImageView backImg = (ImageView)rootView.findViewById(R.id.but_back);
	    	backImg.setOnClickListener(new BackClickListener(this));
	    	// Must run after dataManager is created above, because the channel list is read
	    	// through it.
	    	loadChannels();
	    	setupPager();
	    }
	    else{
	    	ViewGroup parent = (ViewGroup)rootView.getParent();
	    	if(parent != null){
	    		parent.removeView(rootView);
	    	}
	    }
		return rootView;
	}
	 
	/**
	 * Expects a view inflated from customitem1, with a RelativeLayout root holding the allscroll
	 * ScrollView and its alllir LinearLayout.
	 */
	private void bindChannelView(View view){
		 RelativeLayout allLinear = (RelativeLayout)view;
		 ScrollView allScroll = (ScrollView)allLinear.findViewById(R.id.allscroll);
		 LinearLayout linear = (LinearLayout)allScroll.findViewById(R.id.alllir);
		 setupChannelLayout(linear);
	}
	
	private void setupChannelLayout(LinearLayout linear){
		
	}
	
	private void setupPager(){
		viewPager.setAdapter(new ChannelPagerAdapter());
		viewPager.setOnPageChangeListener(pageListener);
	}
	
	@Override
	public void setArguments(Bundle b){
		args = b;
	}
	
	 
	public void setOnChangeParentView(ChangeParentViewListener pv){
		parentViewListener = pv;
	}
	
	class ChannelPagerAdapter extends PagerAdapter{

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(pageViews.get(arg1 % 4));
		}

		@Override
		public int getCount() {
			return channels.size();
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			// Page 5 reuses view 1. Its content is rebound every time it is instantiated.
			View root = pageViews.get(arg1 % pageViews.size());
			bindChannelView(root);
			((ViewPager) arg0).addView(root);
			return root;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}
}
