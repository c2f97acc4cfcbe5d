/*
 * Shows the collected music list. onCreate keeps the activity and its inflater. The first
 * onCreateView inflates the ListView, sets listId on the collection-music store, fetches the list
 * from that store, and attaches MusicCollectionAdapter and MusicItemClickListener. setHandler must
 * be called before any checkbox changes, because the checked listener sends its messages through
 * the handler.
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
 * 音频收藏列表
 */
public final class MusicCollectionFragment extends Fragment {
	String tag = "NewYiJian_1";
	Activity activity;
	LayoutInflater inflater;
	Handler handler;
	ListView listView = null;
	List items;
	/**
	 * Set on the collection-music store just before the collection list is fetched from that
	 * store.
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

	}

	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		if (this.listView == null) {
			this.listView = ((ListView) this.inflater.inflate(
					R.layout.fragment_listpage, null));
			DaoManage.GetDao(this.activity).getDataCollectionMusic()
					.setListId(this.listId);
			// Loaded only when the view is first created, so the list reflects the collection at
			// that moment.
			this.items = DaoManage.GetDao(this.activity)
					.getDataCollectionMusic().getMusicCollectionList();
			MusicCollectionAdapter adapter = new MusicCollectionAdapter(this);
	        this.listView.setAdapter(adapter);
	        this.listView.setOnItemClickListener(new MusicItemClickListener(this));
		} else {
			// Detaches the cached ListView from an earlier parent so the caller can add it again.
			ViewGroup parent = ((ViewGroup) this.listView.getParent());
			if (parent != null) {
				parent.removeView(this.listView);
			}
		}
		return this.listView;
	}
}
