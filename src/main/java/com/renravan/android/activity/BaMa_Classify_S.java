/*
 * Lists the articles of one category for a month and day, in an XListView that can load more
 * pages. onCreate reads the cid, moth and day extras. requestPage sends a PageRequest for pageNo,
 * and its result goes to handler. extractIds copies the id and title of each loaded item into
 * parallel arrays. Pulling to load more sends another request, while a refresh only logs.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.renravan.android.net.ArticleItem;
import com.renravan.android.net.PageRequest;
import com.renravan.android.tool.Logger;
import com.renravan.android.ui.TopMenu;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class BaMa_Classify_S extends Activity implements me.maxwin.view.XListView.IXListViewListener {

	String TAG = "BaMa_Classify_S";
	XListView listView;
	LayoutInflater inflater;
	BaMaClassifyListAdapter adapter;
	TopMenu presenter;
	
	int pageNo = 0;
	int categoryId = -1;
	int month = 0;
	int day=0;
	String titleName;  //  标题名称

	private int pendingPage = 0;
	private int pendingSize = 0;

	// 重置 XListView 的状态
	static void resetListView(BaMa_Classify_S activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime("刚刚");
	}

	List items;

	// 网络请求
	public final void requestPage() {
		// -1 is the default when the intent has no cid; in that case no request is sent and a
		// toast is shown instead.
		if (categoryId != -1) {
			PageRequest request = new PageRequest(getApplicationContext(),
					handler, month, day,categoryId, pageNo);
			request.execute();
		} else {
			Toast.makeText(getApplicationContext(),"BaMa_Classify_S  cid  get ERROR", 1000)
					.show();
		}
	}

	long[] ids;
	String[] names;

	/**
	 * ids[i] and names[i] describe the same item. items must hold only ArticleItem entries, and an
	 * empty list gives empty arrays.
	 */
	public final void extractIds() { // 提取id
		ids = new long[items.size()];
		names = new String[items.size()];
		for (int i = 0; i < items.size(); i++) {
			ids[i] = ((ArticleItem) items.get(i)).id;
			names[i] = ((ArticleItem) items.get(i)).title;
		}
	}

   @Override
   public final void onRefresh() {
       Logger.debug(TAG, "onRefresh");
   }

   @Override
   public final void onLoadMore() {
       Logger.debug(TAG, "onLoadMore");
       requestPage();
   }
		

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// items starts empty, so extractIds works even before any response arrives.
		items = new ArrayList();
		inflater = this.getLayoutInflater();

		categoryId = getIntent().getIntExtra("cid", -1);
		month = getIntent().getIntExtra("moth", -1);// 月份
		day = getIntent().getIntExtra("day", -1);
	}

	/**
	 * A field initializer, so the handler exists before onCreate and before the first request.
	 */
	Handler handler = new ClassifyListHandler(this);




}
