/*
 * Lists the articles of one category chosen by the index extra. CategoryUtil maps that index to
 * the category id, the theme color and the title. requestPage sends a PageRequest for pageNo, and
 * its result goes to handler. extractIds builds parallel arrays of ids, titles and categories. On
 * resume and on pause the screen reports action 3 or 4 through an ActionNotifier, tagged with its
 * class and category.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.renravan.android.net.ActionNotifier;
import com.renravan.android.net.ArticleItem;
import com.renravan.android.net.PageRequest;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.CategoryUtil;
import com.renravan.android.tool.Logger;
import com.renravan.android.ui.TopMenu;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class BaMa_Classify_Two extends Activity implements me.maxwin.view.XListView.IXListViewListener {

	String TAG = "BaMa_Classify_Two";
	XListView listView;
	LayoutInflater inflater;
	ClassifyTwoAdapter adapter;
	TopMenu presenter;
	
	
	
	int pageNo = 0;
	int categoryId = -1;
	int index;
	int color=0;
	String title="";
	int month = 0;
	int day=0;

	
	ActionNotifier dataModel;

	private int pendingPage = 0;
	private int pendingSize = 0;

	// 重置 XListView 的状态
	static void resetListView(BaMa_Classify_Two two) {
		two.listView.stopRefresh();
		two.listView.stopLoadMore();
		two.listView.setRefreshTime("刚刚");
	}

	List items;

	// 网络请求
	public final void requestPage() {
		// Only the value -1 skips the request. Whether that happens depends on what CategoryUtil
		// returns for the index.
		if (categoryId != -1) {
			PageRequest request = new PageRequest(getApplicationContext(),
					handler, month, day,categoryId, pageNo);
			request.execute();
		} else {
			Toast.makeText(getApplicationContext(),
					"BaMa_Classify_S  cid  get ERROR", 1000).show();
		}
	}

	long[] ids;
	String[] names;
	int types[];

	/**
	 * Each entry of types is categoryId, since every item on this screen comes from the one
	 * category. An empty items list gives three empty arrays.
	 */
	public final void extractIds() { // 提取id
		ids = new long[items.size()];
		names = new String[items.size()];
		types = new int[items.size()];
		for (int i = 0; i < items.size(); i++) {
			ids[i] = ((ArticleItem) items.get(i)).id;
			names[i] = ((ArticleItem) items.get(i)).title;
			types[i] = categoryId;
		}
	}

   @Override
   public final void onRefresh() {
       Logger.debug(TAG, "onRefresh");
   }

   @Override
   public final void onLoadMore() {
       // Sends another request for the current pageNo.
       Logger.debug(TAG, "onLoadMore");
       requestPage();
   }
		

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.init(this);
		items = new ArrayList();
		inflater = this.getLayoutInflater();
		
		
		
		// index defaults to -1, and that value is still passed to all three CategoryUtil lookups.
		// The subclass also uses it to pick the background image.
		index = getIntent().getIntExtra("index",-1);
		categoryId = CategoryUtil.getCategoryId(index);
		color = CategoryUtil.getColor(index);
		title = CategoryUtil.getTitle(index);
		month = getIntent().getIntExtra("moth", -1);// 月份
		// month and day default to -1 when the extras are missing.
		day = getIntent().getIntExtra("day",-1);
		
		// Created in onCreate, before onResume first reports action 3.
		dataModel = new ActionNotifier(getApplicationContext());
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The tag is the runtime class name, a bar and the category. For category 7 this gives
		// "com.renravan.android.activity.BaMa_Classify_Two_|7".
		dataModel.notifyAction(4, getClass().getName()
				+ "|" + categoryId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Uses the same tag as onPause, with action code 3.
		dataModel.notifyAction(3, getClass().getName()
				+ "|" + categoryId);
		// adapter stays null until the subclass's onViewChanged runs. When it exists, the list is
		// redrawn each time the screen resumes.
		if(null != adapter ){
			Logger.debug(TAG, "onResume = ");
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * A field initializer, so the handler exists before any request.
	 */
	Handler handler = new ClassifyTwoHandler(this);




}
