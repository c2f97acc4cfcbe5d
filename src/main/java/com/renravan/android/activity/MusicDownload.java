/*
 * Holds a ViewPager, a RadioGroup and a DownloadFragment, and reports resume and pause through
 * ActionNotifier. The handler, page-change listener, checked-change listener and receiver are all
 * built at construction, and each is given this activity so it can reach the activity's fields.
 * onDestroy unregisters receiver, so it must be registered by the time the activity is destroyed.
 */
package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.renravan.android.net.ActionNotifier;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.ui.DownloadFragment;
import com.renravan.android.ui.TopMenu;

import java.util.List;

public class MusicDownload extends FragmentActivity 
{
	ViewPager pager; //切换viewpager
	RadioGroup tabGroup;
	LinearLayout indicatorLayout;
	RelativeLayout headerLayout, footerLayout;
	DownloadPagerAdapter  mAdapter;
	
	List  fragments;// Fragment
	DownloadFragment  download1;
	MusicPlayerPanel listHelper;

	TopMenu statusHelper;
	ActionNotifier tracker;
	String TAG = "MusicDownload";
	Handler  handler = new DownloadHandler(this);
	/**
	 * Public listener fields, built at construction with this activity.
	 */
	public OnPageChangeListener pageListener = new DownloadPageChangeListener(this);
    public RadioGroup.OnCheckedChangeListener  checkListener = new DownloadCheckListener(this);
     //注册广播接受事件
	BroadcastReceiver  receiver = new DownloadReceiver(this);//接收广播响应的触发事件...

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		ActivityHelper.init(this); 

        tracker = new ActionNotifier(getApplicationContext());
	}

	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException if receiver is not registered at this
		// point.
		unregisterReceiver(receiver);
	}


	protected void onPause() {
		
		super.onPause();
		// Sends action 4 on pause and 3 on resume, with only the class name.
		tracker.notifyAction(4, this.getClass().getName()+"");
	}

	protected void onResume() {
		
		super.onResume();		
		tracker.notifyAction(3, this.getClass().getName()+"");
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}
}
