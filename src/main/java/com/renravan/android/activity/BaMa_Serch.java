/*
 * Searches articles by keyword for a month derived from BabyAgeUtil.ageResult. search sends the
 * text of the edit box as a SearchRequest, whose result goes to handler, and records action 20
 * with the key. An empty box shows a toast instead. loadResults copies each result's id, title and
 * board id into parallel arrays. Action 3 and action 4 are reported on resume and on pause.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renravan.android.net.ActionNotifier;
import com.renravan.android.net.ArticleItem;
import com.renravan.android.net.SearchRequest;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.ui.TopMenu;

import java.util.ArrayList;
import java.util.List;

public class BaMa_Serch extends Activity {

	String TAG = "BaMa_Serch";
	ListView listView;

	EditText searchEdit; // 编辑框

	LayoutInflater inflater;
	SearchResultAdapter adapter;

	
	RelativeLayout layout;

	
	// 请求列表数据
	int pageNo = 0;
	int categoryId = -1;
	int month = 0;
	int day=0;
	
	TopMenu presenter;

	ActionNotifier dataModel;

	long[] ids;
	String[] names;
	int[] types;

	/**
	 * items must hold only ArticleItem entries. An empty list gives empty arrays.
	 */
	public final void loadResults() {
		ids = new long[items.size()];
		names = new String[items.size()];
		types = new int[items.size()];
		for (int i = 0; i < items.size(); i++) {
			ids[i] = ((ArticleItem) items.get(i)).id;
			names[i] = ((ArticleItem) items.get(i)).title;
			// Unlike the category screens, types comes from each item's own boardId, because
			// results can span boards.
			types[i] = ((ArticleItem) items.get(i)).boardId;
		}
	}

	// 查找列表中的数据
	public final void search() {
		// 获取编辑框里面的内容
		String key = searchEdit.getText().toString();
		// 网络请求
		
		if(key != null && !key.equals("")){
			// The request uses the month computed in onCreate.
			SearchRequest request = new SearchRequest(
					getApplicationContext(), handler, month,key);
			request.search();
			
			// Sent only for a non-empty key, after the request has been started.
			dataModel.notifyAction(20, key);
			
		}else{
			Toast.makeText(getApplicationContext(),
					"请输入内容", 1000).show();
		}

		
	}

	private int pendingPage = 0;
	private int pendingSize = 0;

	// 网络请求 返回的列表
	List items;

	/**
	 * A field initializer, so the handler exists before onCreate.
	 */
	Handler handler = new BaMaSearchHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.init(this);
		items = new ArrayList();
		inflater = this.getLayoutInflater();
		// Computed once here. For example, ageResult {1, 3} gives 1 * 12 + 3 = 15.
		month = BabyAgeUtil.ageResult[0] * 12 + BabyAgeUtil.ageResult[1]; 
		
		dataModel = new ActionNotifier(getApplicationContext());

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The tag is only the runtime class name, with no category appended.
		dataModel.notifyAction(4, ""
				+ getClass().getName());
	}

	@Override
	protected void onResume() {
		super.onResume();
		dataModel.notifyAction(3, ""
				+ getClass().getName());
	}

}
