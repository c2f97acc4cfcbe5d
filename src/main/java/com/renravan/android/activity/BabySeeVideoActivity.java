/*
 * Shows a page of video resources as a two-column list inside a ScrollView. initViews is called
 * once the top panel is bound. It reads the "type" filter, hooks a touch listener on the scroll
 * view and starts a ResourceListRequest for pageIndex that reports to the handler. addItemView
 * appends rows for one page below any existing rows and fills them with clickable cells.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.request.ResourceItem;
import com.renravan.android.request.ResourceList;
import com.renravan.android.request.ResourceListRequest;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.ui.TopMenu;

public class BabySeeVideoActivity extends Activity {

	/**
	 * 栏目的筛选参数
	 */
	String type;

	ResourceList catalog;
	
	RelativeLayout panel;
	
	String tag = "BabySee";
	
	Handler handler = new BabySeeVideoHandler(this);
	
	/**
	 * Sent with each request; starts at 0 for the first page.
	 */
	int pageIndex = 0;
	
	ScrollView scrollView;
	LinearLayout listLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * 加载一页
	 */
	final void loadList() {
		// Integer.valueOf throws NumberFormatException if the type extra is not numeric.
		new ResourceListRequest(getApplicationContext(), handler, 
				Integer.valueOf(type), pageIndex).start();
	}
	
	/**
	 * 每两个条目添加一行布局
	 */
	static void addRows(BabySeeVideoActivity activity, LinearLayout layout, ResourceList list) {
		int count = list.size();
		// Rounds up: 5 items need (5 + 1) / 2 = 3 rows, and 0 items add none.
		for (int i = 0; i < (count + 1) / 2; i++) {
			layout.addView((LinearLayout) LayoutInflater.from(activity.getApplicationContext())
					.inflate(2130903142, null));
		}
	}
	
	/**
	 * 添加一页的条目：每行两个，点击打开与类型相符的播放器
	 */
	static void addItemView(BabySeeVideoActivity activity, LinearLayout layout, ResourceList list) {
		// Counted before addRows so this page's items land only in the rows just appended.
		int first = layout.getChildCount();
		addRows(activity, layout, list);
		for (int i = 0; i < list.size(); i++) {
			// i / 2 puts items 0 and 1 in row first and items 2 and 3 in first + 1; with 3
			// existing rows, item 4 goes to row 5.
			LinearLayout row = (LinearLayout) layout.getChildAt(first + i / 2);
			View cell = LayoutInflater.from(activity.getApplicationContext())
					.inflate(R.layout.list_item_video_detail, row, false);
			ResourceItem item = list.get(i);
			((TextView) cell.findViewById(R.id.video_name)).setText(item.name);
			// A null or empty URL leaves the cell's thumbnail as inflated.
			if (item.thumbUrl != null && item.thumbUrl.length() != 0) {
				AppUtils.loadImage(activity.getApplicationContext(),
						(ImageView) cell.findViewById(R.id.thumb), item.thumbUrl);
			}
			cell.setOnClickListener(new BabySeeVideoItemClickListener(activity, item));
			// Zero width with weight 1 splits the row evenly; the lone cell of an odd last row
			// takes the whole width.
			row.addView(cell, new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		}
	}

	/**
	 * 初始化
	 */
	public void initViews() {
		type = getIntent().getStringExtra("type");
		if (type == null) {
			// A missing extra falls back to type 2.
			type = "2";
		}
		catalog = new ResourceList();

		// 绑定滚动事件
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		scrollView.setOnTouchListener(new BabySeeVideoScrollListener(this));
		listLayout = (LinearLayout) scrollView.findViewById(R.id.list);
		
		// 加载内容
		loadList();
		
		// panel must already be set by BabySeeVideoActivity_ before initViews runs.
		TopMenu tm = new TopMenu(this, panel);
		tm.showBackButton();
		tm.showCalendarButton();
	}
}
