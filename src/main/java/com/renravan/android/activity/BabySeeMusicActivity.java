/*
 * Hosts a four-page ViewPager of fragments switched by a radio-button tab group, plus a top player
 * menu and a list panel. onCreate only prepares the fragment list and the ActionNotifier, and all
 * view wiring happens in init. init needs the view fields already assigned, so it is called from
 * onViewChanged in BabySeeMusicActivity_. init fills the pager, computes the age in months for
 * TopMenu and registers a receiver for MediaMP3Server.seekbarAction, which onDestroy unregisters.
 * onResume and onPause report codes 3 and 4 with the class name.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.net.ActionNotifier;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.ui.CategoryFragment;
import com.renravan.android.ui.CustomListFragment;
import com.renravan.android.ui.FragmentListPagerAdapter;
import com.renravan.android.ui.HomeFragment;
import com.renravan.android.ui.RecommendFragment;
import com.renravan.android.ui.TopMenu;

import java.util.ArrayList;

public class BabySeeMusicActivity extends FragmentActivity {

	Activity activity;
	String tag = "BabySeeMusicActivity";
	
	/**
	 * Stays 0 until init runs; for example, ageResult {1, 3} gives 1 * 12 + 3 = 15.
	 */
	int ageInMonths = 0;	
	/**
	 * The order of the adds in init is the page order: home, recommend, category, then profile.
	 */
	ArrayList fragments;	
	TopMenu playerController;	
	Handler handler = new BabySeeMusicHandler(this);
	BroadcastReceiver receiver = new BabySeeMusicActionReceiver(this);
	
	/**
	 * 页面状态监听
	 */
	public ViewPager.OnPageChangeListener pageChangeListener = new BabySeeMusicPageListener(this);
	
	/**
	 * TAB选择监听
	 */
	public RadioGroup.OnCheckedChangeListener checkedChangeListener = new BabySeeMusicTabListener(this);
	
	CustomListFragment profileFragment;
	
	MusicPlayerPanel listHelper;
	
	ViewPager viewPager;
	RadioGroup tabGroup;
	RelativeLayout playerPanel;
	RelativeLayout listPanel;
	LinearLayout indicatorLayout;
	ActionNotifier logger;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		activity = this;		
		ActivityHelper.init(this);
		
		fragments = new ArrayList();
		fragments.clear();	
		logger = new ActionNotifier(getApplicationContext());
	}
	 
	/**
	 * 初始化
	 */
	public void init() {
		
		// 初始化视图选项卡
		HomeFragment fg1 = new HomeFragment();
		fragments.add(fg1);
		RecommendFragment fg2 = new RecommendFragment();
		fragments.add(fg2);
		CategoryFragment fg3 = new CategoryFragment();
		fragments.add(fg3);
		profileFragment = new CustomListFragment();
		fragments.add(profileFragment);
        FragmentListPagerAdapter pageAdapter = new FragmentListPagerAdapter(
        		getSupportFragmentManager(), fragments);
        
        // Keeps two pages on each side of the current one alive, so with four pages only a page
        // three steps away can be destroyed.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pageAdapter);
        
        // 绑定监听				
        viewPager.setOnPageChangeListener(pageChangeListener);											
		// Shows the first indicator child to match page 0, where the pager starts.
		indicatorLayout.getChildAt(0).setVisibility(View.VISIBLE);				
				
		// 初始化播放器及面板（月龄 = 岁 * 12 + 月）
		ageInMonths = BabyAgeUtil.ageResult[0] * 12 + BabyAgeUtil.ageResult[1];
		listHelper = MusicPlayerPanel.create(getApplicationContext(), listPanel, 
				(ListView) findViewById(R.id.listContainer));		
		// Takes ageInMonths, so the age must be computed before this call.
		playerController = TopMenu.create(this, playerPanel, handler, ageInMonths);
		playerController.showBackButton();
		playerController.showLeftIcon();
		playerController.showCalendarButton();
		playerController.setTitle("听听");
		// 绑定切换监听
		tabGroup.setOnCheckedChangeListener(checkedChangeListener);
		
		registerReceiver();
	}
		
	/**
	 * 注册广播
	 */
	private void registerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(MediaMP3Server.seekbarAction);
		registerReceiver(receiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();		
		// Relies on init having registered the receiver, because unregisterReceiver throws
		// IllegalArgumentException for a receiver that is not registered.
		unregisterReceiver(receiver);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with code 3 in onResume, so each visible period is bracketed by the two
		// notifications.
		logger.notifyAction(4, "" + getClass().getName());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		logger.notifyAction(3, "" + getClass().getName());
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
