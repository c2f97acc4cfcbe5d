/*
 * Shows downloaded items in a list. onCreate loads the items with getDownloadLoacl(true).
 * onCreateView inflates the ListView once, sets listId on the collection-music store, and attaches
 * DownloadAdapter and DownloadItemClickListener. setHandler must be called before any checkbox
 * changes, because the checked listener sends its messages through the handler.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renravan.android.R;
import com.renravan.android.sql.DaoManage;

import java.util.List;

/**
 * 本地下载列表
 */
public final class LocalDownloadFragment extends Fragment {
	String tag = "NewYiJian_1";
	Activity activity;
	LayoutInflater inflater;
	Handler handler;
	ListView listView = null;
	List items;
	/**
	 * Written to the collection-music store in onCreateView. MusicCollectionFragment uses the same
	 * value.
	 */
	long listId = 999999909L;

	public final void setHandler(Handler paramHandler) {
		this.handler = paramHandler;
	}

	@Override
	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		this.activity = getActivity();
		this.inflater = this.activity.getLayoutInflater();
		// Loaded once per fragment instance, so the list shows the downloads as they were when the
		// fragment was created.
		this.items = DaoManage.GetDao(this.activity).getDownloadLoacl(true);
	}

	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		if (this.listView == null) {
			this.listView = ((ListView) this.inflater.inflate(
					R.layout.fragment_listpage, null));
			DaoManage.GetDao(this.activity).getDataCollectionMusic()
					.setListId(this.listId);
			DownloadAdapter adapter = new DownloadAdapter(this);
	        this.listView.setAdapter(adapter);
	        this.listView.setOnItemClickListener(new DownloadItemClickListener(this));
		} else {
			// The cached ListView can still be attached to an earlier parent. Detaching it lets
			// the caller add it again.
			ViewGroup parent = ((ViewGroup) this.listView.getParent());
			if (parent != null) {
				parent.removeView(this.listView);
			}
		}
		return this.listView;
	}
}
