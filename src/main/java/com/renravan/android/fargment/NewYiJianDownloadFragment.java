/*
 * Shows locally downloaded items as checkable rows and reports each check change to a Handler that
 * the host sets through setHandler. Unlike the collection list, the data is loaded in onCreate
 * from DaoManage.getDownloadLoacl(true), so downloadList is filled before any view exists. The
 * adapter builds each row once and caches it by position. A row tap toggles its checkbox, and the
 * checkbox listener sends a message carrying the item's cid.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.app.R;
import com.renravan.android.customview.FTextView;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.util.LogUtil;

import java.util.HashMap;
import java.util.List;

public class NewYiJianDownloadFragment extends Fragment {

	String logTag = "NewYiJian_1";
	ListView listView = null;
	Activity activity;
	Handler handler;
	LayoutInflater inflater;
	List<DownloadLoacl> downloadList;

	long listId = 999999909;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		inflater = activity.getLayoutInflater();
		// Loaded once per fragment instance. The list is not reloaded when the view is recreated,
		// so newly finished downloads appear only in a new instance.
		downloadList = DaoManage.GetDao(activity).getDownloadLoacl(true);
		LogUtil.E(logTag, "mdown="+downloadList.size());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The view is built only once. Later calls detach the cached ListView from its former
		// parent so it can be attached again.
		if (listView == null) {
			listView = (ListView) this.inflater.inflate(R.layout.babysee_music_yijian_new_list, null);
			// This sets the same list id on the collection DAO as NewYiJianCollectionFragment, although rows here
			// come from downloadList.
			DaoManage.GetDao(activity).getDataCollectionMusic().setListId(listId);
			DownloadListAdapter adapter = new DownloadListAdapter();
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new DownloadItemClickListener());
		} else {
			ViewGroup p = (ViewGroup) listView.getParent();
			if (p != null) p.removeView(listView);
		}

		return listView;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	class DownloadListAdapter extends BaseAdapter {

		/**
		 * Each position's row is inflated once and kept, and convertView is ignored, so each
		 * checkbox keeps its state while the list scrolls.
		 */
		HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

		@Override
		public int getCount() {
			return downloadList.size();
		}

		@Override
		public Object getItem(int i) {
			return listView.getChildAt(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup group) {
			View v;
			
			if (viewCache.get(i) == null) {
				v = inflater.inflate(R.layout.babysee_music_yijian_item_new, null);
				
				CheckBox checkBox = (CheckBox)v.findViewById(R.id.item_check);
				checkBox.setOnCheckedChangeListener(new DownloadItemCheckListener(i));
				
				TextView name = (FTextView) v.findViewById(R.id.item_name);
				name.setText(downloadList.get(i).getName());
				
				TextView time = (TextView) v.findViewById(R.id.item_time);
				// An item whose cover equals TABLE_ITEM_NULL shows no time. Otherwise the cover
				// text must be an integer string for Integer.valueOf to succeed.
				if(!downloadList.get(i).getCover().equals(DaoManage.TABLE_ITEM_NULL)){
					time.setText(AppUtils.getMusicTime(Integer.valueOf(downloadList.get(i).getCover())));
				}
				
				// The checkbox is stored as the tag so that DownloadItemClickListener can toggle
				// it from a row tap.
				v.setTag(checkBox);
				viewCache.put(i, v);
			} else {
				v = viewCache.get(i);
			}

			return v;
		}

	}

	class DownloadItemCheckListener implements CheckBox.OnCheckedChangeListener {

		int position = 0;

		public DownloadItemCheckListener(int position) {
			this.position = position;
		}

		@Override
		public void onCheckedChanged(CompoundButton checkbox, boolean hasChanged) {
			// obj is the item's cid and arg2 = 6 marks this list (NewYiJianCollectionFragment sends 5). setHandler
			// must run before any check change.
			Message msg = new Message();
			msg.obj = downloadList.get(position).getCid();
			msg.arg2 = 6;
			if (hasChanged) {
				msg.what = 276382912;
			} else {
				msg.what = 276382913;
			}
			handler.sendMessage(msg);
		}

	}

	class DownloadItemClickListener implements ListView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
			// Changing the checkbox here fires DownloadItemCheckListener, which produces the
			// handler message for this row.
			CheckBox checkBox = (CheckBox) view.getTag();
			if (checkBox.isChecked()) {
				checkBox.setChecked(false);
			} else {
				checkBox.setChecked(true);
			}
		}

	}

}
