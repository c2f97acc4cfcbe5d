/*
 * Lists the user's collected articles. onCreate and every onResume query DaoManage for the
 * collected works and store them in collectWorks. MyArticleCollection_ attaches the list adapter
 * and the item click listener, and onResume asks that adapter to refresh. fillWorkArrays flattens
 * the current list into three parallel arrays of list id, name and classify number.
 */
package com.renravan.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.ReadWorks;
import com.renravan.android.ui.TopMenu;

import java.util.List;

public class MyArticleCollection extends Activity {

	String logTag = "MyArticleCollection";

	RelativeLayout rootLayout;

	ListView listView;

	// 收藏的文章
	List<?> collectWorks;

	/**
	 * These are parallel arrays filled by fillWorkArrays: index i in each one describes the same
	 * ReadWorks entry.
	 */
	long[] listIds;

	String[] names;

	int[] classifies;
	
	TopMenu titleHelper;

	ArticleCollectionAdapter adapter;
	LayoutInflater inflater;
	Context context;

	/**
	 * Sizes all three arrays to the current list, so an empty list gives empty arrays. Every
	 * element must be a ReadWorks, otherwise the cast throws ClassCastException.
	 */
	public final void fillWorkArrays() {
		listIds = new long[collectWorks.size()];
		names = new String[collectWorks.size()];
		classifies = new int[collectWorks.size()];

		for (int i = 0; i < collectWorks.size(); i++) {
			listIds[i] = ((ReadWorks) collectWorks.get(i)).getListid();
			names[i] = ((ReadWorks) collectWorks.get(i)).getName();
			// The classify value is converted with Integer.valueOf and unboxed into the int array.
			classifies[i] = Integer.valueOf(((ReadWorks) collectWorks.get(i)).getClassify());
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case TopMenu.BACK:
				finish();
				break;

			case TopMenu.MUSIC:
				finish();
				break;
				
			default:
				break;
			}

		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		collectWorks = DaoManage.GetDao(getApplicationContext())
				.getCollectWorks();
		inflater = getLayoutInflater();
		context = this;

	}
	
	// 在返回的时候要做的事情
	@Override
	protected void onResume(){
		
		// onResume follows onCreate, and by then the subclass has set adapter, so the refresh
		// below has an adapter to notify.
		super.onResume();
		
		// 通过查询数据库得到收藏的文章信息
		collectWorks = DaoManage.GetDao(getApplicationContext())
				.getCollectWorks();
		
		// 只要做的操作就是刷新
		adapter.notifyDataSetChanged();

	}


}
