/*
 * Shows the songs of one category for a month. reloadList starts a MusicClassifyTask with month,
 * category and offset, and the task delivers its results to mHandler. showResult appends a
 * DataEvent's records to the presenter's rows, and the list's load-more gesture calls onLoadMore,
 * which runs reloadList again. onCreate reads the intent extras before the subclass MusicAndClass_
 * binds views and makes the first request. Resume and pause are reported to ActionNotifier
 * together with the category id.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.net.ActionNotifier;
import com.renravan.android.net.DataEvent;
import com.renravan.android.net.MusicClassifyTask;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.ui.TopMenu;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListViewRefresh;

public class MusicAndClass extends Activity implements me.maxwin.view.XListView.IXListViewListener		
{

	String title; //分类标题名.
	RelativeLayout contentLayout,emptyLayout;
	ActionSlideExpandableListViewRefresh  refresh;//歌曲列表
	MusicPlayerPanel  musicList;  //例表控制类
	TextView  nullTextView;
	int month= 0;
	int categoryId = 0;//歌曲分类ID
	int offset = 0; 
	/**
	 * True when a non-empty "serch" extra was given. In that case each reloadList starts from
	 * offset 0 with an empty list.
	 */
	boolean isSearch = false;
	MusicTableRefreshPresenter presenter; //控制列表行的数据类

	TopMenu viewHelper;
	ActionNotifier tracker;//统计控制类	
	Handler  mHandler = new ClassHandler(this);
	BroadcastReceiver  playStateReceiver = new ClassReceiver(this);
	String 		searchKeyword ; //搜索的关键词..


	private int pageSize = 0;
	private int pageCount = 0; 
	String TAG = "MusicSrechAndClass";

	// 刷新列表状态，时间显示为“刚刚”
	static void onLoadFinished(MusicAndClass activity)
	{
		// Takes the activity as an argument, stops both the pull-to-refresh and load-more
		// indicators, and sets the shown refresh time.
		activity.refresh.stopRefresh();
		activity.refresh.stopLoadMore();
		activity.refresh.setRefreshTime("刚刚");
	}

	public final void reloadList()
	{ 
		// Without the search flag, the offset and existing rows are kept, so the request uses the
		// current offset and new records are appended.
		if (isSearch)
		{
			offset = 0;
			presenter.items.clear();
			presenter.adapter.notifyDataSetChanged();
		}
		//接口文档的顺序为　月份  分类 offset 
		new MusicClassifyTask(this.getApplicationContext(), mHandler , month, categoryId, offset).execute();	 //连接服务器获取当前页面的歌曲信息
	}
	  
   
	public final void showResult(DataEvent dataMsg)
	{
		// The empty-state text is hidden as soon as any result arrives.
		if(nullTextView.getVisibility()==View.VISIBLE){
			nullTextView.setVisibility(View.INVISIBLE);
		}
		presenter.addItems(dataMsg.records);           //加载数据
	}

	@Override
	public final void onRefresh() {
	}

	/**
	 * onLoadMore fetches the list again; onRefresh does nothing.
	 */
	@Override
	public final void onLoadMore() {
		reloadList();
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		ActivityHelper.init(this);
		Intent intent = getIntent();
		this.searchKeyword = intent.getStringExtra("serch");
		// Both the category and the month default to -1 when their extra is absent.
		this.categoryId = intent.getIntExtra("cid", -1);	
		this.month= intent.getIntExtra("moth", -1); 

		if (this.searchKeyword != null && !this.searchKeyword.equals("")){this.isSearch = true; }

		tracker = new ActionNotifier(getApplicationContext());
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Pairs with the registration in MusicAndClass_.onViewChanged.
		unregisterReceiver(playStateReceiver);
		
	}

	protected void onPause() {
		super.onPause();
		// Sends action 4 on pause and 3 on resume, each with the class name and category id joined
		// by a bar.
		tracker.notifyAction(4, getClass().getName() + "|" + categoryId);
	}

	protected void onResume()
	{
		super.onResume();
		tracker.notifyAction(3, getClass().getName()+"|" + categoryId);
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}
	
	
}
